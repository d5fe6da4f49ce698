/*
 * Starts the application from nothing and waits for the loading bar to reach 12 with all images
 * loaded. It then passes the splash windows and accepts the sounds dialog with its default choice,
 * which leaves sounds off, and checks the greeting and the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadsShowsSplashesAsksForSoundsGreetsAndOpensTheMenu() {
        Midlet.start();
        Midlet.waitWindow(20);
        Midlet.waitUntil("the loading bar fills", () -> (Integer) Midlet.get("loadProgress") == 12);
        Object[] images = (Object[]) Midlet.get("images");
        // 38 is the number of images that MakeResources puts in the archive.
        for (int i = 0; i < 38; i++) {
            assertNotNull("image " + i, images[i]);
        }
        Midlet.waitWindow(21);
        Midlet.waitWindow(-11);
        assertEquals("Sounds On/Off", Midlet.title());
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(112);
        assertTrue(Midlet.item(0).startsWith("Hello there!"));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(100);
        assertEquals("New user", Midlet.item(0));
        assertEquals("Exit", Midlet.item(5));
        assertEquals(Boolean.FALSE, Midlet.get("soundOn"));
    }
}
