/*
 * After a full test, takes only Your Health from the test choice list and checks the screens it
 * passes. It then discards that section's results at the overwrite question, so the saved answers
 * of the full test remain.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SectionTestTest {

    @Test
    public void afterAFullTestOneSectionCanBeTakenAndEndsWithItsResults() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.takeFullTest(3);
        assertEquals("Start Test", Midlet.item(0));
        Midlet.select(0);
        Midlet.waitWindow(113);
        assertEquals("Full Test", Midlet.item(0));
        assertEquals("Your Health", Midlet.item(2));
        Midlet.select(2);
        Midlet.waitWindow(1);
        assertEquals("Your Health", Midlet.title());

        // 1 for the section's opening page, then one 2 for each of Your Health's 28 statements (6
        // + 3 + 6 + 3 + 3 + 4 + 3 over factors 1 to 7). After those come its result pages 8, 15
        // and 9 and one page of kind 3 per factor.
        List<Integer> expected = new ArrayList<>(Collections.nCopies(29, 2));
        expected.set(0, 1);
        expected.addAll(Arrays.asList(8, 15, 9));
        expected.addAll(Collections.nCopies(7, 3));
        assertEquals(expected, Midlet.finishTest(5));

        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(-8);
        assertEquals("Do you want to overwrite the previous results?", Midlet.item(0));
        Midlet.select(2);
        Midlet.waitWindow(102);
        assertEquals("discarded: the saved answers stay", 5, ((byte[][]) Midlet.get("savedAnswers"))[1][0]);
    }
}
