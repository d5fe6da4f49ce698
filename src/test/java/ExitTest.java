/*
 * Declines the exit confirmation from the main menu once, then accepts it and waits for the
 * emulator to drop the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitsOnlyAfterYes() {
        Midlet.startToMenu();
        Object midlet = MIDletBridge.getCurrentMIDlet();
        Midlet.select(5);
        Midlet.waitWindow(-9);
        Midlet.select(1);
        Midlet.waitWindow(100);
        Midlet.select(5);
        Midlet.waitWindow(-9);
        Midlet.choose(2);
        // The key goes straight to the display instead of through press, because press's waits
        // read the canvas of the MIDlet this key destroys.
        Midlet.display().keyPressed(Midlet.SELECT);
        Midlet.waitUntil("the MIDlet is destroyed", () -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertEquals(-1, Midlet.get("phase"));
        assertNotEquals("cMIDlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}
