/*
 * Loads every track of a packed resource into memory, then serves one chosen track at a time as an
 * InputStream handed to the Mobile Media API to play as MIDI. The player and the playing and
 * starting flags are static, so all instances share one player. playSound creates and starts it,
 * and playerUpdate, which receives its events, clears the player and the flags once it closes or
 * stops.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class SoundPlayer extends InputStream implements PlayerListener {

    public int trackCount;
    public int[] trackOffsets;
    public int[] trackSizes;
    public byte[][] trackData;
    public int track = 0;
    public int offset = 0;
    public InputStream source;
    private static Player player;
    public static boolean playing = false;
    public static boolean starting = false;

    // Resource layout: 16-bit track count, 32-bit little-endian offsets, then track data
    public SoundPlayer(String resourceName) {
        // Any failure, such as a missing resource leaving source null, is caught and ignored, and
        // the arrays keep whatever was filled so far.
        try {
            source = getClass().getResourceAsStream(resourceName);
            // Two bytes, low byte first, form the track count; each offset below is four bytes in
            // the same order.
            trackCount = source.read() & 0xFF;
            trackCount += (source.read() & 0xFF) << 8;
            trackOffsets = new int[trackCount];
            trackSizes = new int[trackCount];

            for (int i = 0; i < trackCount; i++) {
                trackOffsets[i] = source.read() & 0xFF;
                trackOffsets[i] += (source.read() & 0xFF) << 8;
                trackOffsets[i] += (source.read() & 0xFF) << 16;
                trackOffsets[i] += (source.read() & 0xFF) << 24;

                // Sizes are differences of consecutive offsets, so offsets {0, 300, 800} give
                // sizes {300, 500, 0}. The last entry has no successor and keeps its default 0, so
                // that track's array is empty.
                if (i != 0) {
                    trackSizes[i - 1] = trackOffsets[i] - trackOffsets[i - 1];
                }
            }

            trackData = new byte[trackCount][];

            for (int i = 0; i < trackCount; i++) {
                if (i > 0) {
                    int gap = trackOffsets[i] - trackOffsets[i - 1] - trackSizes[i - 1];
                    if (gap > 0) {
                        source.skip(gap);
                    } else if (gap < 0) {
                        source.reset();
                        source.skip(trackOffsets[i]);
                    }
                }
                trackData[i] = new byte[trackSizes[i]];
                new DataInputStream(source).readFully(trackData[i]);
            }
            source.close();
        } catch (Exception exception) {
        }
    }

    public final void setTrack(int trackIndex) throws IOException {
        if (trackIndex < 0 || trackIndex >= trackCount) {
            throw new IOException();
        }
        track = trackIndex;
        // Restarting at offset 0 lets the next player read the track from its first byte.
        offset = 0;
    }

    @Override
    public final int read() throws IOException {
        if (offset < 0 || offset >= trackData[track].length) {
            return -1;
        }

        byte value = trackData[track][offset];
        offset++;

        // Java bytes are signed, so negatives are shifted into 0..255; the byte -1 becomes 255,
        // which keeps -1 free to mean end of data.
        int result = value;
        if (value < 0) {
            result += 256;
        }
        return result;
    }

    public static final void stopPlayer() {
        try {
            // playing is not cleared here; the CLOSED event that close() sends to playerUpdate
            // does that.
            if (playing && player != null) {
                player.deallocate();
                player.close();
            }
        } catch (Exception exception) {
        }
    }

    public final void playSound(int trackIndex) {
        System.out.println("play sound " + trackIndex);
        // A request is dropped while a player exists whose start has not yet been confirmed.
        if (player != null && starting) {
            return;
        }
        if (playing) {
            stopPlayer();
        }

        try {
            setTrack(trackIndex);
            player = Manager.createPlayer(this, "audio/midi");
            player.addPlayerListener(this);
            player.realize();
            player.prefetch();
            player.start();
            // starting must be set before the call below, because that call clears it and sets
            // playing.
            starting = true;
            // start() returns with the player started; MicroEmulator's player sends no "started".
            playerUpdate(player, PlayerListener.STARTED, null);
        } catch (Exception exception) {
            if (player != null) {
                player.close();
            }
        }
    }

    public final void playerUpdate(Player p, String event, Object data) {
        // Events from any player other than the current one, such as one already replaced, are
        // ignored.
        if (p != player) {
            return;
        }

        // Closing at the end of the track produces the CLOSED event, which clears the shared state
        // below.
        if (event == PlayerListener.END_OF_MEDIA) {
            player.close();
            return;
        }

        if (event == PlayerListener.CLOSED) {
            player = null;
            System.gc();
            playing = false;
            return;
        }

        if (event == PlayerListener.STOPPED) {
            player = null;
            System.gc();
            playing = false;
            return;
        }

        if (event == PlayerListener.STARTED) {
            starting = false;
            playing = true;
        }
    }
}
