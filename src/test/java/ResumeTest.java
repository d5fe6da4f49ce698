/*
 * Leaves a test part way through, twice. The first time is inside the first section, where nothing
 * is kept. The second is inside the second section, where saving keeps the finished diet section
 * and sets a resume point. Resuming then opens at the second section's first page and not at the
 * start of the test.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResumeTest {

    @Test
    public void backToMenuKeepsFinishedSectionsDropsTheRestAndResumesAtTheNextSection() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.select(0);
        Midlet.waitWindow(1);
        // The two SELECTs pass the introduction and the diet's opening page, in the order
        // pageScript writes them.
        Midlet.press(Midlet.SELECT, Midlet.SELECT);
        Midlet.answer(5);
        // Part of an unfinished section: after Yes nothing is kept.
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(-7);
        Midlet.select(2);
        Midlet.waitWindow(102);
        assertEquals("Start Test", Midlet.item(0));
        assertEquals(0, ((byte[][]) Midlet.get("savedAnswers"))[0][0]);

        Midlet.select(0);
        Midlet.waitWindow(1);
        Midlet.press(Midlet.SELECT, Midlet.SELECT);
        // Seven answers, one for each diet statement, finish the section.
        for (int i = 0; i < 7; i++) {
            Midlet.answer(5);
        }
        Midlet.waitWindow(12);
        // The three SELECTs pass the diet's closing pages, of kinds 12 and 13, and Your Health's
        // opening page.
        Midlet.press(Midlet.SELECT, Midlet.SELECT, Midlet.SELECT);
        Midlet.waitWindow(2);
        assertEquals("Tiredness", Midlet.title());
        Midlet.answer(5);
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(-8);
        assertEquals("Do you want to save the results for the completed sections?", Midlet.item(0));
        Midlet.select(1);
        Midlet.waitWindow(-10);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(102);
        // The resume point is 1 after one finished section, and the resumed test below opens at
        // Your Health.
        assertEquals((byte) 1, Midlet.get("resumePoint"));
        assertEquals("Resume Test", Midlet.item(0));
        byte[][] saved = (byte[][]) Midlet.get("savedAnswers");
        assertEquals(9, saved[0][0]);
        assertEquals("the unfinished section is dropped", 0, saved[1][0]);

        Midlet.select(0);
        Midlet.waitWindow(1);
        assertEquals("Your Health", Midlet.title());
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(2);
        assertEquals("Tiredness", Midlet.title());
        assertEquals("I wake up feeling rested.", Midlet.item(0));
    }
}
