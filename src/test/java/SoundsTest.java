/*
 * Turns sounds on at the start dialog and checks that each screen change plays its own track to
 * the end through a new MIDI player. After sounds are switched off in settings, a screen change
 * leaves the player object unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SoundsTest {

    @Test
    public void withSoundsOnEachScreenChangePlaysItsTrackAndWithSoundsOffNone() {
        Midlet.start();
        Midlet.waitWindow(-11);
        Midlet.choose(2);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(112);
        assertEquals(Boolean.TRUE, Midlet.get("soundOn"));
        assertPlayed(16);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(100);
        Midlet.press(Midlet.RIGHT);
        assertPlayed(12);
        Midlet.choose(3);
        Midlet.press(Midlet.SELECT);
        Midlet.waitWindow(110);
        assertPlayed(16);
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        assertPlayed(0);

        Midlet.select(2);
        Midlet.waitWindow(107);
        Midlet.select(0);
        Midlet.waitWindow(-4);
        Midlet.select(2);
        Midlet.waitWindow(107);
        assertEquals(Boolean.FALSE, Midlet.get("soundOn"));
        Object player = player();
        Midlet.press(Midlet.RIGHT_SOFT);
        Midlet.waitWindow(100);
        Midlet.select(3);
        Midlet.waitWindow(110);
        assertSame("no sound with sounds off", player, player());
    }

    /**
     * The player seen by the previous assertPlayed, so each check demands a fresh one. It starts
     * null, so the first check only needs a non-null player.
     */
    private Object last;

    /** The track went through a new MIDI player of the emulator, which read all of it. */
    private void assertPlayed(int track) {
        Object soundPlayer = Midlet.get("soundPlayer");
        // A track counts as played once the sound player's offset has reached the length of that
        // track's data, which comes from the 25-entry sound bank that MakeResources writes.
        Midlet.waitUntil("track " + track + " played", () -> (Integer) Midlet.field(soundPlayer, "track") == track
            && (Integer) Midlet.field(soundPlayer, "offset") == ((byte[][]) Midlet.field(soundPlayer, "trackData"))[track].length);
        assertNotSame(last, player());
        assertEquals("javax.microedition.media.MidiAudioPlayer", player().getClass().getName());
        last = player();
    }

    private static Object player() {
        // The player is looked up on the sound player's class, with no instance given.
        return Midlet.field(Midlet.get("soundPlayer").getClass(), "player", null);
    }
}
