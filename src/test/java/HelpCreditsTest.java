/*
 * Opens Help and then Credits from the main menu, checks that the down and up keys scroll the
 * text, and leaves each with the right soft key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpCreditsTest {

    @Test
    public void helpAndCreditsScrollAndGoBack() {
        Midlet.startToMenu();
        for (int entry = 3; entry <= 4; entry++) {
            Midlet.select(entry);
            Midlet.waitWindow(entry == 3 ? 110 : 111);
            assertEquals(entry == 3 ? "Help" : "Credits", Midlet.title());
            int top = top();
            Midlet.press(Midlet.DOWN);
            assertTrue("the text scrolls down", top() < top);
            Midlet.press(Midlet.UP);
            assertEquals(top, top());
            Midlet.press(Midlet.RIGHT_SOFT);
            Midlet.waitWindow(100);
        }
    }

    /**
     * Top row of the current screen's first item; scrolling down makes it smaller.
     */
    static int top() {
        return (Integer) Midlet.field(Midlet.field(NewUserTest.itemAt(0), "area"), "top");
    }
}
