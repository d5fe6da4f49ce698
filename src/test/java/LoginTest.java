/*
 * Logs "adam" back in from the user list after a wrong password is refused.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTest {

    @Test
    public void logsInFromTheUsersMenuAndRefusesAWrongPassword() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        Midlet.select(1);
        Midlet.waitWindow(105);
        assertEquals("adam", Midlet.item(0));
        assertEquals("New user 2", Midlet.item(1));
        Midlet.select(0);
        Midlet.waitWindow(101);
        assertEquals("Login", Midlet.title());
        // Keys 2, 3, 4 and 6 type "adgm", one letter off the password "adgj".
        Midlet.press(50, 51, 52, 54, Midlet.SELECT);
        Midlet.waitWindow(-1);
        assertEquals("Incorrect password. Please try again.", Midlet.item(0));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(101);
        // The left soft key removes the last letter, and 53 types the j that completes "adgj".
        Midlet.press(Midlet.LEFT_SOFT, 53, Midlet.SELECT);
        Midlet.waitWindow(102);
        assertEquals(Boolean.TRUE, Midlet.get("userLoggedIn"));
    }
}
