/*
 * Creates "adam", logs out and deletes him from the user list. It declines the confirmation once
 * before accepting it, then checks that his slot reads as free.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteUserTest {

    @Test
    public void deletesAUserFromTheUsersMenuOnlyAfterYes() {
        Midlet.startToMenu();
        Midlet.newUser();
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        Midlet.select(1);
        Midlet.waitWindow(105);
        Midlet.select(3);
        Midlet.waitWindow(106);
        assertEquals("adam", Midlet.item(1));
        Midlet.select(1);
        Midlet.waitWindow(-2);
        assertEquals("Delete user adam?", Midlet.item(0));
        // Entry 1 declines and returns to the list with adam still in it.
        Midlet.select(1);
        Midlet.waitWindow(106);
        Midlet.select(1);
        Midlet.waitWindow(-2);
        // Entry 2 accepts; the emptied first slot is offered as a new user again.
        Midlet.select(2);
        Midlet.waitWindow(105);
        assertEquals("New user 1", Midlet.item(0));
        assertEquals("", ((String[]) Midlet.get("userNames"))[0]);
        Midlet.select(3);
        assertEquals("no user is left to delete", 105, Midlet.window());
    }
}
