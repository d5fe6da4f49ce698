/*
 * Gives "adam" a saved first section, then uses the options window 108 to erase his history,
 * change his password and finally delete him.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OptionsTest {

    @Test
    public void erasesTheHistoryChangesThePasswordAndDeletesTheUser() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.saveFirstSection();
        assertEquals("Resume Test", Midlet.item(0));

        Midlet.select(2);
        Midlet.waitWindow(108);
        Midlet.select(0);
        Midlet.waitWindow(-6);
        // Accepting the erase resets the resume point and the saved answers.
        Midlet.select(2);
        Midlet.waitWindow(108);
        assertEquals((byte) 0, Midlet.get("resumePoint"));
        assertEquals(0, ((byte[][]) Midlet.get("savedAnswers"))[0][0]);

        Midlet.select(1);
        Midlet.waitWindow(109);
        // Keys 7, 6, 8 and 9 give p, m, t and w, typed once and then again to confirm.
        Midlet.press(55, 54, 56, 57, Midlet.SELECT, 55, 54, 56, 57, Midlet.SELECT);
        Midlet.waitWindow(108);
        assertEquals("pmtw", Midlet.get("userPassword"));
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(102);
        assertEquals("Start Test", Midlet.item(0));

        Midlet.select(2);
        Midlet.waitWindow(108);
        Midlet.select(2);
        Midlet.waitWindow(-3);
        // Accepting the deletion returns to the main menu with the slot free.
        Midlet.select(2);
        Midlet.waitWindow(100);
        assertEquals("New user", Midlet.item(0));
        assertEquals("", ((String[]) Midlet.get("userNames"))[0]);
    }
}
