/*
 * Checks ResourceArchive, which reads r_1 to r_5 as one stream, and SoundPlayer, which splits the
 * bank snd into MIDI tracks. Both are checked against bytes read straight from the build output.
 * One test runs the archive on this JVM's class loader; the others build both classes through the
 * MIDlet's class loader and call them by reflection.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** ResourceArchive and SoundPlayer reading the MIDlet's resources, through the emulator and on this JVM. */
public class ResourcesTest {

    /**
     * r_1 to r_5 joined in order, so byte n here is byte n of the archive's stream.
     */
    static byte[] images;
    static final Class<?>[] BYTES = {byte[].class};
    static final Class<?>[] LONG = {long.class};
    static final String[] NAMES = {"/r_1", "/r_2", "/r_3", "/r_4", "/r_5"};
    /**
     * Sizes of the five files. Segment boundaries fall at 10705, 21410, 32115 and 42820, and the
     * stream ends at 53528.
     */
    static final long[] SIZES = {10705, 10705, 10705, 10705, 10708};

    @BeforeClass
    public static void start() throws IOException {
        Midlet.start();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 1; i <= 5; i++) {
            all.write(Files.readAllBytes(new File("target/classes/r_" + i).toPath()));
        }
        images = all.toByteArray();
    }

    static Object archive() {
        return Midlet.construct("ResourceArchive", new Class<?>[] {String[].class, long[].class}, NAMES, SIZES);
    }

    /** Outside the emulator, on this JVM's own class loader; the first segment gives at most 1000 bytes a read. */
    @Test
    public void theResourcesOpenOnThisRuntimeAndShortReadsAreFilled() throws IOException {
        ResourceArchive archive = new ResourceArchive(NAMES, SIZES);
        // Each underlying read is capped at 1000 bytes. The 12000 bytes, which cross from r_1 into
        // r_2 at 10705, therefore arrive only if readBytes keeps reading until the buffer is full.
        archive.stream = new FilterInputStream(archive.stream) {
            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return super.read(buffer, offset, Math.min(length, 1000));
            }
        };
        byte[] across = new byte[12000];
        assertEquals(12000, archive.readBytes(across));
        assertArrayEquals(Arrays.copyOfRange(images, 0, 12000), across);
        assertEquals(26, new SoundPlayer("/snd").trackCount);
    }

    @Test
    public void theArchiveReadsAndSkipsAcrossItsSegments() throws Exception {
        Object archive = archive();
        // Reading 20 bytes from 10700 crosses the first boundary at 10705: five bytes come from
        // r_1 and fifteen from r_2.
        Midlet.invoke(archive, "skip", LONG, 10700L);
        byte[] across = new byte[20];
        assertEquals(20, Midlet.invoke(archive, "readBytes", BYTES, (Object) across));
        assertArrayEquals(Arrays.copyOfRange(images, 10700, 10720), across);
        assertEquals(images[10720] & 0xFF, Midlet.invoke(archive, "readByte", null));

        Midlet.invoke(archive, "reset", null);
        // Bytes 10000 to 22000 span r_1, r_2 and the start of r_3, so the zero-based segmentIndex
        // ends at 2.
        Midlet.invoke(archive, "skip", LONG, 10000L);
        byte[] threeSegments = new byte[12000];
        Midlet.invoke(archive, "readBytes", BYTES, (Object) threeSegments);
        assertArrayEquals(Arrays.copyOfRange(images, 10000, 22000), threeSegments);
        assertEquals(2, Midlet.field(archive, "segmentIndex"));

        // Skipping 20000 from 22000 lands at 42000, inside r_4, which runs from 32115 to 42820.
        Midlet.invoke(archive, "skip", LONG, 20000L);
        assertEquals(42000L, Midlet.field(archive, "position"));
        assertEquals(images[42000] & 0xFF, Midlet.invoke(archive, "readByte", null));
        Midlet.invoke(archive, "close", null);
    }

    @Test
    public void theSoundBankSplitsIntoItsMidiTracks() throws Exception {
        byte[] bank = Files.readAllBytes(new File("target/classes/snd").toPath());
        Object player = Midlet.construct("SoundPlayer", new Class<?>[] {String.class}, "/snd");
        assertEquals(26, Midlet.field(player, "trackCount"));
        byte[][] tracks = (byte[][]) Midlet.field(player, "trackData");
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < 25; i++) {
            // Each of the first 25 tracks begins with the standard MIDI file header.
            assertEquals("MThd", new String(tracks[i], 0, 4, "US-ASCII"));
            joined.write(tracks[i]);
        }
        assertEquals("the last offset only marks the end", 0, tracks[25].length);
        // The tracks follow a two-byte field and 26 four-byte offsets, so they start at byte 106
        // and together make up the rest of the bank.
        assertArrayEquals(Arrays.copyOfRange(bank, 2 + 4 * 26, bank.length), joined.toByteArray());

        Midlet.invoke(player, "setTrack", new Class<?>[] {int.class}, 3);
        for (byte b : tracks[3]) {
            assertEquals(b & 0xFF, Midlet.invoke(player, "read", null));
        }
        assertEquals(-1, Midlet.invoke(player, "read", null));
        try {
            Midlet.invoke(player, "setTrack", new Class<?>[] {int.class}, 26);
            throw new AssertionError("track 26 does not exist");
        } catch (InvocationTargetException e) {
            // Tracks are numbered 0 to 25, so asking for 26 is rejected with an IOException.
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
