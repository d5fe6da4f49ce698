/*
 * Checks the scoring statics of StressTestCanvas with no screen involved. It covers the percentage
 * and result code of a range of factors, the general score over all 35 factors, the list of
 * summary codes for low sections and factors, and the dates and score changes that recordAnswer
 * stores. Every input is a 35-by-7 answer table. setUp resets all the statics these methods read
 * and write, because they keep their values from one test to the next.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The scoring rules of StressTestCanvas, called directly on its statics. */
public class ScoringTest {

    @Before
    public void setUp() {
        StressTestCanvas.resultCodes = new int[50];
        StressTestCanvas.answers = answers(0);
        StressTestCanvas.savedAnswers = answers(0);
        StressTestCanvas.sectionScores = new byte[6];
        StressTestCanvas.defaultScores = new byte[6];
        // -101 in both score arrays is the value the save test reads as no change recorded;
        // recordAnswer leaves it in place when no saved test exists.
        Arrays.fill(StressTestCanvas.sectionScores, (byte) -101);
        Arrays.fill(StressTestCanvas.defaultScores, (byte) -101);
        // Five name slots. The first default slot holds the date that a single-section save keeps,
        // as the last case of savingRecordsTheDateAndTheChangeSinceTheSavedTest shows.
        StressTestCanvas.sectionNames = new String[] {"", "", "", "", ""};
        StressTestCanvas.defaultSectionNames = new String[] {"01:01:2020", "", "", "", ""};
        StressTestCanvas.stepsLeft = 0;
        StressTestCanvas.resumePoint = 0;
    }

    /** Answers of the given value for every question of every factor. */
    static byte[][] answers(int value) {
        // Seven slots per factor, the diet's statement count. Slots past a factor's optionCounts
        // stay 0, which the scoring treats as no answer.
        byte[][] answers = new byte[35][7];
        for (int factor = 0; factor < 35; factor++) {
            Arrays.fill(answers[factor], 0, QuestionData.optionCounts[factor], (byte) value);
        }
        return answers;
    }

    @Test
    public void aRangeScoresFromZeroToAHundredWithItsCode() {
        assertFalse("no answers, no score", StressTestCanvas.scoreRange(1, 8, StressTestCanvas.answers));
        // Each case is {answer value, expected score, expected code}. scoreRange(1, 8, …) scores
        // factors 1 to 7, Your Health, and these cases give the range codes 0 to 3.
        int[][] cases = {{9, 100, 0}, {5, 50, 2}, {4, 25, 3}, {1, 0, 3}};
        for (int[] c : cases) {
            assertTrue(StressTestCanvas.scoreRange(1, 8, answers(c[0])));
            assertEquals("answers " + c[0], c[1], StressTestCanvas.totalScore);
            assertEquals("code for answers " + c[0], c[2], StressTestCanvas.resultCodes[0]);
        }
        // The diet's seven answers of 6 make 62% before the scale: 74, which shows as 75.
        StressTestCanvas.scoreRange(0, 1, answers(6));
        assertEquals(75, StressTestCanvas.totalScore);
        assertEquals(1, StressTestCanvas.resultCodes[0]);
        // Past 12 points from the middle the scale flattens: three 6 and four 9 make 83%, so 89.
        byte[][] mixed = answers(9);
        Arrays.fill(mixed[0], 0, 3, (byte) 6);
        StressTestCanvas.scoreRange(0, 1, mixed);
        assertEquals(89, StressTestCanvas.totalScore);
    }

    @Test
    public void theGeneralScoreAveragesTheSectionsWithSixCodes() {
        // Over the whole test the codes reach 5 and not 3, so the same score of 50 gets code 3
        // here but code 2 for a single range.
        int[][] cases = {{9, 100, 0}, {8, 91, 1}, {5, 50, 3}, {1, 0, 5}};
        for (int[] c : cases) {
            StressTestCanvas.scoreRange(0, 35, answers(c[0]));
            assertEquals("answers " + c[0], c[1], StressTestCanvas.totalScore);
            assertEquals("code for answers " + c[0], c[2], StressTestCanvas.resultCodes[0]);
        }
    }

    @Test
    public void theSummaryListsEachLowSectionWithItsLowFactors() {
        int[] scores = new int[6];
        StressTestCanvas.answers = answers(9);
        // computeResults fills the general score first, then the five sections in order, diet
        // first. With every answer at 9 no code goes into the list, so the list starts with its -1
        // end mark.
        StressTestCanvas.computeResults(scores);
        assertArrayEquals(new int[] {100, 100, 100, 100, 100, 100}, scores);
        assertEquals(-1, StressTestCanvas.resultCodes[0]);

        StressTestCanvas.answers = answers(1);
        StressTestCanvas.computeResults(scores);
        // With every answer at 1, every section and every factor is low, so the list holds each of
        // the 46 codes in order. They match the 46 Summary entries that MakeResources writes: one
        // heading per section, seven diet items and one line for each other factor.
        for (int code = 0; code < 46; code++) {
            assertEquals(code, StressTestCanvas.resultCodes[code]);
        }

        // Work at 40 (45 or less is low), with only its third factor, Workplace, below half.
        StressTestCanvas.answers = answers(9);
        for (int factor = 20; factor < 30; factor++) {
            Arrays.fill(StressTestCanvas.answers[factor], 0, QuestionData.optionCounts[factor], (byte) 5);
        }
        Arrays.fill(StressTestCanvas.answers[22], 0, 3, (byte) 1);
        StressTestCanvas.computeResults(scores);
        assertArrayEquals(new int[] {88, 100, 100, 100, 40, 100}, scores);
        // Work's heading is entry 29, after the diet's 8 entries, Your Health's 8 and State of
        // Mind's 13. Its third factor, Workplace, is entry 29 + 3 = 32, and -1 ends the list.
        assertEquals(29, StressTestCanvas.resultCodes[0]);
        assertEquals(32, StressTestCanvas.resultCodes[1]);
        assertEquals(-1, StressTestCanvas.resultCodes[2]);
    }

    @Test
    public void savingRecordsTheDateAndTheChangeSinceTheSavedTest() {
        StressTestCanvas.recordAnswer(0, "02:02:2022");
        assertArrayEquals("no saved test: no change", new byte[] {-101, -101, -101, -101, -101, -101},
            StressTestCanvas.sectionScores);
        assertEquals("02:02:2022", StressTestCanvas.sectionNames[4]);

        // Saved answers of 5 score 50 and new answers of 9 score 100, so each of the six changes
        // is 100 - 50 = 50.
        StressTestCanvas.savedAnswers = answers(5);
        StressTestCanvas.answers = answers(9);
        StressTestCanvas.resumePoint = 10;
        StressTestCanvas.recordAnswer(0, "03:03:2023");
        assertArrayEquals(new byte[] {50, 50, 50, 50, 50, 50}, StressTestCanvas.sectionScores);

        // One section after a full test: only its date and change are new.
        setUp();
        StressTestCanvas.savedAnswers = answers(5);
        StressTestCanvas.answers = answers(1);
        StressTestCanvas.defaultScores[1] = 7;
        StressTestCanvas.stepsLeft = 2;
        StressTestCanvas.resumePoint = 10;
        // With stepsLeft at 2, recordAnswer(2, …) keeps the default first date and stores the new
        // date in slot 1. It copies defaultScores[1] = 7 unchanged and sets slots 0 and 2 to 0 -
        // 50 = -50, because answers of 1 score 0 against the saved 50.
        StressTestCanvas.recordAnswer(2, "04:04:2024");
        assertEquals("01:01:2020", StressTestCanvas.sectionNames[0]);
        assertEquals("04:04:2024", StressTestCanvas.sectionNames[1]);
        assertEquals(7, StressTestCanvas.sectionScores[1]);
        assertEquals(-50, StressTestCanvas.sectionScores[2]);
        assertEquals(-50, StressTestCanvas.sectionScores[0]);
    }
}
