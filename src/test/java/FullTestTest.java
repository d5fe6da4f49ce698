/*
 * Walks a new user through the whole test. The first section is answered by hand, with the slider
 * checked on screen pixels, and the rest goes through finishTest, whose list of window ids is
 * counted by kind. Then come the result views and a save that rejects an impossible date before
 * taking a corrected one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

public class FullTestTest {

    @Test
    public void takesTheWholeTestSeesTheResultsAndSavesItWithAValidDate() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.select(0);
        Midlet.waitWindow(1);
        assertEquals("Introduction", Midlet.title());
        Midlet.press(Midlet.SELECT, Midlet.SELECT);
        Midlet.waitWindow(2);
        assertEquals("I eat breakfast every morning.", Midlet.item(0));
        Midlet.waitUntil("the diet's background", () -> shown(150, 100) == 0xFFCFA0);
        // The slider's dark handle shows on its light track and the left and right keys move it.
        Midlet.press(Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, Midlet.LEFT);
        Midlet.waitUntil("the handle at the left end",
            () -> shown(8, 275) == 0x333333 && shown(232, 275) == 0xC8C8C8);
        Midlet.press(Midlet.RIGHT, Midlet.RIGHT, Midlet.RIGHT, Midlet.RIGHT);
        Midlet.waitUntil("the handle at the right end",
            () -> shown(8, 275) == 0xC8C8C8 && shown(232, 275) == 0x333333);
        // answer steps the slider one key press at a time until its value reads 5, then SELECT
        // moves on to the next question.
        Midlet.answer(5);
        assertEquals("I eat fruit or vegetables every day.", Midlet.item(0));
        Midlet.press(Midlet.RIGHT_SOFT);
        assertEquals("back at the first question", "I eat breakfast every morning.", Midlet.item(0));
        assertEquals("its answer is kept", 5, Midlet.field(NewUserTest.itemAt(1), "value"));
        Midlet.answer(1);
        byte[][] answers = (byte[][]) Midlet.get("answers");
        assertEquals(1, answers[0][0]);
        for (int i = 1; i < 7; i++) {
            Midlet.answer(1);
        }
        Midlet.waitWindow(12);
        Object dial = Midlet.screen();
        // The dial's percent is the complement of totalScore, so a score of 30 would show 70.
        assertEquals(100 - (Integer) Midlet.get("totalScore"), Midlet.field(dial, "percent"));
        Midlet.waitUntil("the needle settles", () -> !(Boolean) Midlet.field(dial, "animating"));
        assertEquals("the needle's length", 49.0, Math.hypot((Integer) Midlet.field(dial, "dialX"),
            (Integer) Midlet.field(dial, "dialY")), 2.0);

        // finishTest starts from the first section's dial, so these counts cover only the pages
        // after it; it stops on window 4 without recording it.
        List<Integer> windows = Midlet.finishTest(1);
        assertEquals(122, Collections.frequency(windows, 2));
        assertEquals(4, Collections.frequency(windows, 1));
        for (int kind : new int[] {12, 13, 8, 9}) {
            assertEquals("pages of kind " + kind, 5, Collections.frequency(windows, kind));
        }
        assertEquals(35, Collections.frequency(windows, 3));
        assertEquals("no earlier test, no progress page", 0, Collections.frequency(windows, 15));
        // The result pages 5 to 8 come as one run, and the last two pages before window 4 are 14
        // and then 10.
        int results = windows.indexOf(5);
        assertEquals(Arrays.asList(5, 6, 7, 8), windows.subList(results, results + 4));
        assertEquals(Arrays.asList(14, 10), windows.subList(windows.size() - 2, windows.size()));

        // From window 4 the right soft key opens window 10, where the left soft key opens the
        // details view and SELECT returns to 4.
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(10);
        assertTrue(Midlet.item(12).startsWith("Improve your diet:"));
        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(11);
        assertEquals("Summary Details", Midlet.title());
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(10);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(4);

        Midlet.press(Midlet.LEFT_SOFT);
        Midlet.waitWindow(-8);
        Midlet.select(1);
        Midlet.waitWindow(-10);
        // The date reads day:month:year, so the text after its first six characters is the year,
        // whatever day the test runs.
        String year = Midlet.item(1).substring(6);
        Midlet.waitUntil("the blinking caret after the date", () -> shown(84, 130) == 0x333333);
        // Eight steps left put the caret on the day; 3 1 then 0 2 make 31:02, which is no date.
        Midlet.press(Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, Midlet.LEFT,
            Midlet.LEFT, Midlet.LEFT, 51, 49, 48, 50);
        assertEquals("31:02:" + year, Midlet.item(1));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(-1);
        assertEquals("Invalid date. Please try again.", Midlet.item(0));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(-10);
        // Back in the editor the typed date is kept, and keys 50 and 56 type 2 and 8 over the day,
        // giving 28:02, which is valid in every year.
        Midlet.press(Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, Midlet.LEFT, 50, 56, Midlet.SELECT);
        Midlet.waitWindow(102);
        // The save records resume point 10, the date as the first saved section's name, and the
        // first answer as last given.
        assertEquals((byte) 10, Midlet.get("resumePoint"));
        assertEquals("28:02:" + year, ((String[]) Midlet.get("defaultSectionNames"))[0]);
        assertEquals(1, ((byte[][]) Midlet.get("savedAnswers"))[0][0]);
    }

    /** The colour of the emulator's display at (x, y). */
    private static int shown(int x, int y) {
        J2SEMutableImage display = (J2SEMutableImage) ((J2SEDeviceDisplay) DeviceFactory.getDevice()
            .getDeviceDisplay()).getDisplayImage();
        // getRGB returns ARGB; masking off the alpha byte lets the result compare with six-digit
        // colour constants.
        return ((BufferedImage) display.getImage()).getRGB(x, y) & 0xFFFFFF;
    }
}
