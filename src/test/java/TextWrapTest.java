/*
 * Checks how a MenuItem splits its text into rows using the style-0 glyph widths. Words wrap while
 * a row stays narrower than the area, line breaks start new rows, over-long words are cut, and the
 * item's area grows with each extra row.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** MenuItem's word wrapping, with the glyph widths of style 0 ('a' is 7 pixels, a space 2). */
public class TextWrapTest {

    @BeforeClass
    public static void glyphs() {
        // Loads the glyph widths once for the whole class; wrapping measures text with them.
        StressTestCanvas.initGlyphTables();
    }

    static MenuItem text(String text, int width) {
        return new MenuItem(new ScreenArea(0, 0, 14, width), text, null, (char) 4, 0);
    }

    static String[] rows(MenuItem item) {
        return Arrays.copyOf(item.lines, item.lineCount);
    }

    @Test
    public void wordsFlowOntoRowsNarrowerThanTheArea() {
        // "aa aa " is 7 + 7 + 2 + 7 + 7 + 2 = 32 pixels, under 40, and adding "aaaa" at 28 pixels
        // would pass it.
        assertArrayEquals(new String[] {"aa aa ", "aaaa "}, rows(text("aa aa aaaa", 40)));
        assertArrayEquals("a row must stay narrower than the area", new String[] {"aa ", "aa "},
            rows(text("aa aa", 30)));
        assertArrayEquals("the space after a row's last word is left out when it does not fit",
            new String[] {"aa aa"}, rows(text("aa aa", 31)));
        MenuItem item = text("aaaa aaaa aaaa", 40);
        assertEquals(3, item.lineCount);
        assertEquals("the area grows by 14 a row", 14 + 2 * 14, item.area.bottom);
    }

    @Test
    public void lineBreaksEndARowAndLongWordsAreCut() {
        // An empty line between two line breaks still becomes a row, holding one space.
        assertArrayEquals(new String[] {"aa ", " ", "aa "}, rows(text("aa\r\n\r\naa", 100)));
        // Five 'a's are 35 pixels and a sixth would make 42, over the 40-pixel area, so the word
        // is cut after five.
        assertArrayEquals(new String[] {"aaaaa", "aaaaa "}, rows(text("aaaaaaaaaa", 40)));
        assertArrayEquals(new String[] {" "}, rows(text("", 40)));
    }
}
