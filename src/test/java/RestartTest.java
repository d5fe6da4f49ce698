/*
 * Runs the MIDlet twice in one JVM. The first run turns sounds on, creates "adam", saves his first
 * section and exits; the second run must find all of it in the file record store.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class RestartTest {

    @Test
    public void usersPasswordsSoundsAndResultsOutlastARestart() {
        Midlet.start();
        Midlet.waitWindow(-11);
        // Entry 2 of the first-start sound question turns sounds on, as the check after the
        // restart shows.
        Midlet.choose(2);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(112);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(100);
        Midlet.newUser();
        Midlet.saveFirstSection();
        String date = ((String[]) Midlet.get("defaultSectionNames"))[0];
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        Object first = MIDletBridge.getCurrentMIDlet();
        Midlet.select(5);
        Midlet.waitWindow(-9);
        Midlet.choose(2);
        Midlet.display().keyPressed(Midlet.SELECT);
        Midlet.waitUntil("the MIDlet is destroyed", () -> MIDletBridge.getCurrentMIDlet() != first);

        Midlet.start();
        // With the setting stored, the second start skips the sound question and opens on window
        // 112.
        Midlet.waitWindow(112);
        assertEquals("the sound setting is kept", Boolean.TRUE, Midlet.get("soundOn"));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(100);
        assertEquals("adam", Midlet.item(0));
        Midlet.select(0);
        Midlet.waitWindow(101);
        Midlet.press(Midlet.PASSWORD);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(102);
        assertEquals("Resume Test", Midlet.item(0));
        assertEquals(9, ((byte[][]) Midlet.get("savedAnswers"))[0][0]);
        assertEquals(date, ((String[]) Midlet.get("defaultSectionNames"))[0]);
    }
}
