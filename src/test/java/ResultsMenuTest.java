/*
 * Saves one full test, then takes a second full test and walks the results menu opened by item 1
 * of the main menu: the full results, the general result with its summary details, the stress
 * change of each section and one section's own results. The change bytes copied after the first
 * save are what the section screen's texts are checked against.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ResultsMenuTest {

    @Test
    public void showsTheFullResultsTheSummaryTheProgressAndEachSection() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.takeFullTest(3);
        Midlet.select(0);
        Midlet.waitWindow(113);
        Midlet.select(0);
        Midlet.waitWindow(1);
        Midlet.finishTest(5);
        Midlet.saveResults();
        // A clone, so that later saves writing into the same array cannot alter the expected
        // values.
        byte[] change = ((byte[]) Midlet.get("defaultScores")).clone();

        Midlet.select(1);
        Midlet.waitWindow(114);
        Midlet.select(0);
        Midlet.waitWindow(6);
        List<Integer> full = Midlet.finishTest(5);
        // These follow the kinds of the pages that MakeResources.pageScript writes: general result
        // 6, progress 15, general advice 7, then the diet's 8, 15 and 9 and its factor page 3. The
        // run ends with the last factor page and the summary, 10. The six 15s are the general
        // progress page plus one for each of the five sections.
        assertEquals(Arrays.asList(6, 15, 7, 8, 15, 9, 3), full.subList(0, 7));
        assertEquals(Arrays.asList(3, 10), full.subList(full.size() - 2, full.size()));
        assertEquals(6, Collections.frequency(full, 15));
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(102);

        Midlet.select(1);
        Midlet.waitWindow(114);
        Midlet.select(1);
        Midlet.waitWindow(10);
        assertEquals("General Result: ", Midlet.item(0));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(11);
        assertEquals("Summary Details", Midlet.title());
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(10);
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(102);

        Midlet.select(1);
        Midlet.waitWindow(114);
        Midlet.select(2);
        Midlet.waitWindow(15);
        for (int section = 0; section <= 5; section++) {
            // A change is shown negated. A change of 50 gives "Stress: -50%", -12 gives "Stress:
            // +12%" and 0 gives "Stress: no change".
            String stress = change[section] == 0 ? "no change" : (change[section] < 0 ? "+" : "") + -change[section] + "%";
            assertEquals("Stress: " + stress, Midlet.item(0));
            Midlet.press(Midlet.SELECT);
        }
        Midlet.waitWindow(4);
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(102);

        Midlet.select(1);
        Midlet.waitWindow(114);
        Midlet.select(6);
        Midlet.waitWindow(8);
        assertEquals("Work", Midlet.title());
        List<Integer> work = new ArrayList<>(Arrays.asList(8, 15, 9));
        // Work's own pages 8, 15 and 9, then one factor page of kind 3 for each of its ten
        // factors, 20 to 29.
        work.addAll(Collections.nCopies(10, 3));
        assertEquals(work, Midlet.finishTest(5));
    }
}
