/*
 * Opens the settings list from the main menu and turns sounds on, then off, through the same
 * dialog. It then resets the application and checks that the first user name is empty again.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsTest {

    @Test
    public void switchesSoundsAndResetsTheApplication() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        Midlet.select(2);
        Midlet.waitWindow(107);
        // Item 0 of the settings list opens the sounds dialog; picking its item 1 turns sounds on
        // and its item 2 turns them off.
        Midlet.select(0);
        Midlet.waitWindow(-4);
        assertEquals("Yes", Midlet.item(1));
        Midlet.select(1);
        Midlet.waitWindow(107);
        assertEquals(Boolean.TRUE, Midlet.get("soundOn"));
        Midlet.select(0);
        Midlet.waitWindow(-4);
        Midlet.select(2);
        Midlet.waitWindow(107);
        assertEquals(Boolean.FALSE, Midlet.get("soundOn"));

        // Item 1 opens the reset dialog, and its item 2 confirms, which empties the stored user
        // names.
        Midlet.select(1);
        Midlet.waitWindow(-5);
        Midlet.select(2);
        Midlet.waitWindow(107);
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        assertEquals("New user", Midlet.item(0));
        assertEquals("", ((String[]) Midlet.get("userNames"))[0]);
    }
}
