/*
 * Presents a list of class-path resources as one byte sequence with a single running offset, each
 * resource being a segment bounded by its declared length. The constructor turns the lengths into
 * cumulative bounds and opens the first resource. readByte, readBytes and skip move the offset
 * forward and switch to later resources through openSegment, which keeps at most one stream open.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads several resources in sequence as one continuous stream
public final class ResourceArchive {

    public String[] resourceNames;
    /**
     * These are absolute offsets, with segment i covering segmentStarts[i] inclusive to
     * segmentEnds[i] exclusive. For example, lengths {10, 20, 5} give starts {0, 10, 30} and ends
     * {10, 30, 35}.
     */
    public long[] segmentStarts;
    public long[] segmentEnds;
    public InputStream stream = null;
    public int segmentIndex = 0;
    /**
     * Holds the segment the open stream belongs to, or -1 for none. openSegment compares it with
     * segmentIndex to decide whether to reopen.
     */
    public int loadedIndex = -1;
    public long position;

    /**
     * Returns false when the segment is already loaded. Otherwise it closes the old stream
     * before opening the next one, and throws when segmentIndex is outside
     * resourceNames.
     */
    private final boolean openSegment() throws IOException {
        if (segmentIndex == loadedIndex) {
            return false;
        }

        loadedIndex = segmentIndex;

        if (stream != null) {
            stream.close();
            stream = null;
            System.gc();
        }

        if (segmentIndex >= 0 && segmentIndex < resourceNames.length) {
            stream = getClass().getResourceAsStream(resourceNames[segmentIndex]);
            return true;
        }

        throw new IOException();
    }

    public ResourceArchive(String[] resources, long[] lengths) {
        resourceNames = resources;
        segmentEnds = new long[lengths.length];

        for (int i = 0; i < lengths.length; i++) {
            if (i > 0) {
                segmentEnds[i] = lengths[i] + segmentEnds[i - 1];
            } else {
                segmentEnds[i] = lengths[i];
            }
        }

        segmentStarts = new long[segmentEnds.length];
        segmentStarts[0] = 0;

        for (int i = 1; i < segmentStarts.length; i++) {
            segmentStarts[i] = segmentEnds[i - 1];
        }

        try {
            openSegment();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        position = 0;
    }

    public final int readByte() throws IOException {
        // The search starts at the current segment and only goes forward. With ends {10, 30, 35},
        // position 10 and segmentIndex 0, it settles on segment 1, which openSegment then opens.
        for (int i = segmentIndex; i < resourceNames.length; i++) {
            if (position >= segmentStarts[i] && position < segmentEnds[i]) {
                segmentIndex = i;
                break;
            }
        }

        openSegment();

        int value = stream.read();
        position++;
        return value;
    }

    public final int readBytes(byte[] buffer) throws IOException {
        int remaining = buffer.length;
        int offset = 0;

        while (position + remaining > segmentEnds[segmentIndex]) {
            byte[] temp = new byte[(int) (segmentEnds[segmentIndex] - position)];
            System.gc();
            remaining -= segmentEnds[segmentIndex] - position;
            new DataInputStream(stream).readFully(temp);
            System.arraycopy(temp, 0, buffer, offset, (int) (segmentEnds[segmentIndex] - position));
            offset += segmentEnds[segmentIndex] - position;
            segmentIndex++;
            position = segmentStarts[segmentIndex];
            openSegment();
        }

        byte[] temp = new byte[remaining];
        new DataInputStream(stream).readFully(temp);
        System.arraycopy(temp, 0, buffer, offset, remaining);
        offset += remaining;
        System.gc();
        position += remaining;
        return offset;
    }

    public final long skip(long count) throws IOException {
        long totalSkipped = count;
        long remaining = count;

        // Segments passed over are never opened; only the final one is. Since its new stream
        // begins at its own start, the leftover count is skipped from there.
        while (position + remaining > segmentEnds[segmentIndex]) {
            remaining -= segmentEnds[segmentIndex] - position;
            segmentIndex++;

            if (segmentIndex >= segmentStarts.length) {
                segmentIndex--;
                position = segmentEnds[segmentIndex] - 1;
                break;
            } else {
                position = segmentStarts[segmentIndex];
            }
        }

        openSegment();
        stream.skip(remaining);
        position += remaining;
        return totalSkipped;
    }

    public final void close() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
            System.gc();
        }
    }

    public final void reset() throws IOException {
        // Clearing loadedIndex makes openSegment reopen segment 0 even when it is already the open
        // one, so reading restarts at its first byte.
        loadedIndex = -1;
        segmentIndex = 0;
        position = 0;
        openSegment();
    }
}
