/*
 * Checks the byte layout of the users' record and round trips of users, results and the sound
 * setting, by calling the canvas's private static saveUser, loadUsers and loadRecord. Methods run
 * in name order because the second test rewrites the slots that the first expects empty.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The users' record in the record store "AMAStressTest", through loadUsers and saveUser. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RecordLayoutTest {

    /**
     * Starts only as far as the first-start sound question; the first test expects the record to
     * be laid out by then.
     */
    @BeforeClass
    public static void firstStart() {
        Midlet.start();
        Midlet.waitWindow(-11);
    }

    static void save(int slot, String name, String password, int what, boolean loggedIn, int resume) {
        Midlet.call("saveUser", slot, name, password, what, loggedIn, (byte) resume);
    }

    static String[] names() {
        Midlet.call("loadUsers", "", true, false);
        return ((String[]) Midlet.get("userNames")).clone();
    }

    @Test
    public void theFirstStartLaysOutThreeEmptySlots512BytesApart() throws IOException {
        byte[] record = (byte[]) Midlet.call("loadRecord");
        // There are 13 header bytes: a count, then a two-byte little-endian length and offset for
        // each slot. Adding 3 slots of 512 bytes gives 1549.
        assertEquals(1549, record.length);
        assertEquals(3, record[0]);
        for (int slot = 0; slot < 3; slot++) {
            int length = record[slot * 4 + 1] & 0xFF | (record[slot * 4 + 2] & 0xFF) << 8;
            int offset = record[slot * 4 + 3] & 0xFF | (record[slot * 4 + 4] & 0xFF) << 8;
            assertEquals(13 + 512 * slot, offset);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(record, offset, length));
            // An empty slot holds fixed strings of '$'. With two-byte UTF lengths its body is 9 +
            // 6 + 3 + 60 + 6 + 245 = 329 bytes, and available() being 0 shows that the stored
            // length matches exactly.
            assertEquals("$$$$$$$", in.readUTF());
            assertEquals("$$$$", in.readUTF());
            assertFalse(in.readBoolean());
            in.readBoolean();
            assertEquals(0, in.readByte());
            for (int i = 0; i < 5; i++) {
                assertEquals("$$$$$$$$$$", in.readUTF());
            }
            for (int i = 0; i < 6; i++) {
                assertEquals(-101, in.readByte());
            }
            in.skipBytes(35 * 7);
            assertEquals(0, in.available());
        }
    }

    @Test
    public void usersResultsAndTheSoundSettingGoInAndComeBack() {
        save(2, "eve", "pw", 1, true, 3);
        assertArrayEquals(new String[] {"", "eve", ""}, names());
        assertEquals(2, Midlet.get("currentUserIndex"));
        assertEquals("pw", Midlet.get("userPassword"));
        assertEquals((byte) 3, Midlet.get("resumePoint"));

        ((String[]) Midlet.get("sectionNames"))[0] = "05:05:2025";
        ((byte[]) Midlet.get("sectionScores"))[1] = 12;
        ((byte[][]) Midlet.get("answers"))[3][2] = 9;
        // Section data written into the live arrays is saved with the user and comes back in the
        // saved arrays once he is loaded.
        save(2, "eve", "pw", 0, true, 10);
        Midlet.call("loadUsers", "eve", false, false);
        assertEquals("05:05:2025", ((String[]) Midlet.get("defaultSectionNames"))[0]);
        assertEquals(12, ((byte[]) Midlet.get("defaultScores"))[1]);
        assertEquals(9, ((byte[][]) Midlet.get("savedAnswers"))[3][2]);
        assertEquals((byte) 10, Midlet.get("resumePoint"));

        save(1, "bob", "", 1, false, 0);
        Midlet.call("loadUsers", "bob", false, false);
        assertArrayEquals(new String[] {"bob", "eve", ""}, names());
        assertEquals("logging bob in logs eve out", "bob", Midlet.get("userName"));

        // soundOn is set, stored through the "_Sounds" call, then cleared in memory so that only
        // the reload can bring it back.
        Midlet.set("soundOn", true);
        Midlet.call("loadUsers", "_Sounds", false, true);
        Midlet.set("soundOn", false);
        names();
        assertEquals(Boolean.TRUE, Midlet.get("soundOn"));
        assertEquals("the sound setting keeps who is logged in", "bob", Midlet.get("userName"));

        // Saving an empty name frees a slot; once both are freed, no one is logged in.
        save(2, "", "", 2, false, 0);
        assertArrayEquals(new String[] {"bob", "", ""}, names());
        save(0, "", "", 3, false, 0);
        assertArrayEquals(new String[] {"", "", ""}, names());
        assertEquals(Boolean.FALSE, Midlet.get("userLoggedIn"));
    }
}
