/*
 * Creates a user on the keypad, checking that an empty name, password entries that differ and a
 * name already taken are each refused.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NewUserTest {

    @Test
    public void createsAUserByKeypadAndRefusesEmptyOrTakenNamesAndDifferingPasswords() {
        Midlet.startToMenu();
        Midlet.select(0);
        Midlet.waitWindow(103);
        Midlet.press(Midlet.SELECT);
        assertEquals("an empty name is refused", 103, Midlet.window());
        // Multi-tap: 2 2 within a second gives 'b'; a then d, a, m on other keys.
        Midlet.press(50, 50);
        assertEquals("b", Midlet.item(1));
        // The left soft key erases the "b". Since no key repeats back to back, 2, 3, 2, 6 each
        // give their first letter: a, d, a, m.
        Midlet.press(Midlet.LEFT_SOFT, 50, 51, 50, 54);
        assertEquals("adam", Midlet.item(1));
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(104);
        assertEquals(4, Midlet.field(itemAt(1), "inputMode"));
        assertEquals(4, Midlet.field(itemAt(3), "inputMode"));
        // The password "adgj" and its confirmation "adgm" differ, so the error window follows.
        Midlet.press(50, 51, 52, 53, Midlet.SELECT, 50, 51, 52, 54, Midlet.SELECT);
        Midlet.waitWindow(-1);
        assertEquals("ERROR", Midlet.title());
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(104);
        // The left soft key then 53 make the two entries match, and the user is created and logged
        // in at window 102.
        Midlet.press(Midlet.LEFT_SOFT, 53, Midlet.SELECT);
        Midlet.waitWindow(102);
        assertEquals("adam", Midlet.get("userName"));
        assertEquals("adgj", Midlet.get("userPassword"));

        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        assertEquals("adam", Midlet.item(0));
        Midlet.select(1);
        Midlet.waitWindow(105);
        Midlet.select(1);
        Midlet.waitWindow(103);
        Midlet.press(50, 51, 50, 54, Midlet.SELECT);
        assertEquals("a taken name is refused", 103, Midlet.window());
    }

    static Object itemAt(int i) {
        return ((Object[]) Midlet.field(Midlet.screen(), "items"))[i];
    }
}
