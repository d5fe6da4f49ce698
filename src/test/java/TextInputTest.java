/*
 * Builds single MenuItem fields and feeds them raw key masks. The tests check multi-tap letter
 * entry, caret moves and deletion, the length limit, masked input, and date entry with its
 * clamping and validation. In these tests input mode 0 is plain text, 4 is masked and 8 is a date.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Keypad text input and date entry of MenuItem, keys given as the canvas's key masks. */
public class TextInputTest {

    static final int LEFT = 4;
    static final int RIGHT = 8;
    static final int DELETE = 0x10;
    /**
     * Digits 1 to 9 are 0x100 shifted left by one less than the digit, and 0 takes the next mask
     * after 9.
     */
    static final int[] DIGIT = {0x20000, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x8000, 0x10000};
    static final int STAR = 0x40000;

    /**
     * The item is put on a form and set to editing before any key arrives, because an item that is
     * not being edited takes no key, as the last check of aFullFieldTakesNoNewLetterButStillCycles
     * shows.
     */
    static MenuItem field(String text, int maxLength, int inputMode) {
        Screen form = new Screen(new ScreenArea(0, 0, 298, 240), "", 'd', 0);
        MenuItem item = new MenuItem(new ScreenArea(100, 10, 114, 230), text, null, (char) 5, 0);
        item.maxLength = maxLength;
        item.inputMode = inputMode;
        form.addItem(item);
        item.setEditing(true);
        return item;
    }

    static void keys(MenuItem item, int... keys) {
        for (int key : keys) {
            item.handleKey(key);
        }
    }

    @Test
    public void multiTapCyclesAKeysLettersAndOtherKeysStartANewOne() {
        MenuItem name = field("", 7, 0);
        keys(name, DIGIT[2], DIGIT[2], DIGIT[2]);
        assertEquals("c", name.text());
        keys(name, DIGIT[2], DIGIT[2]);
        assertEquals("2 then back to a", "a", name.text());
        keys(name, DIGIT[3], DIGIT[0], DIGIT[1], STAR);
        assertEquals("a ' ' and '1'; '*' has no letters", "ad 1", name.text());
        // The caret starts after "ad 1", at 4. Two moves left put it at 2, and delete removes the
        // 'd' before it, leaving the caret at 1, where key 9's 'w' then goes.
        keys(name, LEFT, LEFT, DELETE);
        assertEquals("delete takes the letter before the caret", "a 1", name.text());
        keys(name, DIGIT[9]);
        assertEquals("a new letter goes in at the caret", "aw 1", name.text());
    }

    @Test
    public void aFullFieldTakesNoNewLetterButStillCycles() {
        MenuItem name = field("", 3, 0);
        keys(name, DIGIT[2], DIGIT[3], DIGIT[4], DIGIT[5]);
        assertEquals("adg", name.text());
        // Key 4 repeats the last key pressed, so it cycles 'g' to 'h' in place even though the
        // field already holds its three letters.
        keys(name, DIGIT[4]);
        assertEquals("adh", name.text());
        MenuItem password = field("", 4, 4);
        keys(password, DIGIT[2], STAR, DIGIT[3]);
        assertEquals("masked input takes no '*'", "ad", password.text());
        MenuItem idle = field("", 4, 0);
        idle.setEditing(false);
        assertEquals("an item not being edited takes no key", 3, idle.handleKey(DIGIT[2]));
    }

    @Test
    public void dateDigitsAreClampedToADayAMonthAndAYear() {
        MenuItem date = field("12:12:2026", 10, 8);
        // Eight moves left take the caret from the end of the ten characters to the first digit,
        // so the caret skips the two colons.
        keys(date, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT);
        keys(date, DIGIT[9], DIGIT[5]);
        assertEquals("39 becomes 31", "31:12:2026", date.text());
        keys(date, DIGIT[3], DIGIT[5]);
        assertEquals("35 becomes 12", "31:12:2026", date.text());
        keys(date, DIGIT[3], DIGIT[7]);
        assertEquals("the year starts 20", "31:12:2026", date.text());
        // The year's first two digits were just typed, leaving the caret on its third digit; four
        // moves left land on the month's first digit.
        keys(date, LEFT, LEFT, LEFT, LEFT, DIGIT[0], DIGIT[0]);
        assertEquals("00 becomes 01", "31:01:2026", date.text());
        keys(date, DIGIT[1], DIGIT[2]);
        assertEquals("a year of 12.. becomes 19..", "31:01:1926", date.text());
        keys(date, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, DELETE, STAR);
        assertEquals("no delete and no '*' in a date", "31:01:1926", date.text());
        // Typing 2 and 9 over the day gives 29. Back at the first digit, 3 makes 39, which stays
        // as it is until the caret moves on.
        keys(date, DIGIT[2], DIGIT[9], LEFT, LEFT, DIGIT[3]);
        assertEquals("39:01:1926", date.text());
        keys(date, RIGHT);
        assertEquals("moving right clamps the digit after a new first digit", "31:01:1926", date.text());
    }

    @Test
    public void onlyRealDatesAreValid() {
        // The valid dates cover the leap days of 2024 and 2000, the 31-day months July, August and
        // December, and the years 1900 and 2099. The invalid ones add 1900's non-leap February,
        // 30-day months, month 13, day 0, years outside 1900 to 2099, and letters.
        String[] valid = {"29:02:2024", "29:02:2000", "31:07:2026", "31:08:2026", "30:09:2026", "01:01:1900", "31:12:2099"};
        String[] invalid = {"29:02:2023", "29:02:1900", "31:04:2026", "31:09:2026", "31:11:2026", "30:02:2024",
            "12:13:2026", "01:01:1899", "01:01:2100", "00:01:2026", "ab:01:2026"};
        for (String text : valid) {
            assertFalse(text, field(text, 10, 8).isInvalidDate());
        }
        for (String text : invalid) {
            assertTrue(text, field(text, 10, 8).isInvalidDate());
        }
        assertTrue("not a date field", field("29:02:2024", 10, 0).isInvalidDate());
    }
}
