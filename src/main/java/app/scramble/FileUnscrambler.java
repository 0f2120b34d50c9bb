/*
 * Rebuilds the plain content of a scrambled file from the segment list in its manifest. Each entry
 * point reads the relevant segments through a RandomAccessFile, starting just after the manifest
 * offset, collects the resulting chunks, sorts them by index and joins them. The joined bytes go
 * into a file, into a byte array, or, for the ranged read used during playback, into a caller's
 * buffer trimmed to the requested window. The byte-array variant writes its input to a temp file
 * in the working directory and then takes the whole-file path.
 */
package app.scramble;

import com.google.android.exoplayer.C;

import manifest.BaseManifest;
import manifest.ManifestLoader;

import scramble.model.ScrambleSegment;
import scramble.util.ScrambledChunk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class FileUnscrambler extends Unscrambler {
    /**
     * Filled by readManifest from the first file it sees, then reused for every later call
     * whatever file is passed.
     */
    BaseManifest manifest;
    String workingDir;

    FileUnscrambler(String workingDir) {
        this.workingDir = workingDir;
    }

    @Override
    public boolean unscramble(File scrambledFile, File unscrambledFile) {
        List<ScrambledChunk> unscrambledChunks = null;
        RandomAccessFile randomAccessFile = null;
        FileOutputStream outputStream = null;
        try {
            // The list starts sized to the segment count; collectScrambledBytes fills and sorts it
            // before the chunks are written out in that order.
            unscrambledChunks = new ArrayList(
                    readManifest(scrambledFile).getShuffledScramblers().size());
            randomAccessFile = new RandomAccessFile(scrambledFile, "r");
            collectScrambledBytes(scrambledFile, randomAccessFile, unscrambledChunks);

            outputStream = new FileOutputStream(unscrambledFile);
            for (ScrambledChunk chunk : unscrambledChunks) {
                outputStream.write(chunk.getBytes());
                outputStream.flush();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            // Any failure returns false once both handles are closed, and the output file may
            // already hold some chunks.
            return false;
        } finally {
            closeQuietly(outputStream, randomAccessFile);
        }
        return true;
    }

    @Override
    public byte[] unscramble(File scrambledFile) {
        List<ScrambledChunk> unscrambledChunks = null;

        RandomAccessFile randomAccessFile = null;
        ByteArrayOutputStream outputStream = null;
        try {
            unscrambledChunks = new ArrayList(
                    readManifest(scrambledFile).getShuffledScramblers().size());
            randomAccessFile = new RandomAccessFile(scrambledFile, "r");
            collectScrambledBytes(scrambledFile, randomAccessFile, unscrambledChunks);
            outputStream = new ByteArrayOutputStream();

            for (ScrambledChunk chunk : unscrambledChunks) {
                outputStream.write(chunk.getBytes());
            }
            return outputStream.toByteArray();
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            closeQuietly(randomAccessFile, outputStream);
        }
        // Reached only after a caught exception, so null means the read failed.
        return null;
    }

    @Override
    public byte[] unscramble(byte[] data) {
        byte[] bytes = null;
        File file = null;
        try {
            // A null working directory, or one that names an existing file, is rejected before the
            // temp file is created.
            if (workingDir == null) {
                throw new RuntimeException("Working directory cannot be null");
            }
            File dir = new File(workingDir);
            if (dir.isFile()) {
                throw new RuntimeException(
                        "provided path for working directory points to a file: " + workingDir);
            }
            // The temp file has a fixed name, so each call overwrites it. The finally block
            // deletes it even when unscrambling fails.
            file = new File(dir, "unscrambler-temp-input.dat");
            FileOutputStream tempOut = null;
            try {
                tempOut = new FileOutputStream(file);
                tempOut.write(data);
            } catch (IOException exc) {
                throw new RuntimeException(exc);
            } finally {
                closeQuietly(tempOut);
            }
            bytes = unscramble(file);

        } finally {
            if (file != null) {
                file.delete();
            }
        }
        return bytes;
    }


    /**
     * Fills out from index position with the unscrambled bytes for offset up to offset + length,
     * and returns how many were placed, or end of input when none were. Segments wholly outside
     * the range are not read but still move preOffset on by their range, so later segments are
     * read from the right place in the scrambled file.
     */
    @Override
    public long unscramble(File scrambledFile, RandomAccessFile randomAccessFile, long offset, int length, byte[] out, int position) {
        // Offset inside the first chunk where the requested range begins
        long syncOffset = -1;
        // Number of bytes to drop from the end of the last chunk
        long replayFrom = -1;

        long fromP = offset;
        long toP = offset + length;
        long availableBytes = 0;

        try {
            List<ScrambledChunk> unscrambledChunks = new ArrayList(
                    readManifest(scrambledFile).getShuffledScramblers().size());

            long preOffset = readManifest(scrambledFile).getManifestOffset();

            List<ScrambleSegment> segments = readManifest(scrambledFile).getShuffledScramblers();
            for (int i = 0; i < segments.size(); i++) {
                ScrambleSegment segment = segments.get(i);
                // Both tests are strict, so a segment that starts exactly at toP or ends exactly
                // at fromP is still read.
                if (segment.getStartOffset() > toP) {
                    preOffset += segment.getRange();
                    continue;
                }
                if (segment.getEnd() < fromP) {
                    preOffset += segment.getRange();
                    continue;
                }
                // Only the first segment holding fromP sets syncOffset, and every branch gives
                // fromP minus the segment start, e.g. 50 for fromP 150 in a segment starting at
                // 100.
                if (syncOffset < 0
                        && segment.getStartOffset() <= fromP
                        && fromP <= segment.getEnd()) {
                    if (segment.getStartOffset() == fromP && segment.getRange() < fromP) {
                        syncOffset = fromP - segment.getStartOffset();
                    } else if (fromP == segment.getRange()) {
                        syncOffset = fromP - segment.getStartOffset();
                    } else {
                        syncOffset = fromP - segment.getStartOffset();
                    }
                }

                // The first segment reaching toP sets replayFrom: with toP 250 and a segment
                // ending at 300, it drops 50 bytes from the last chunk.
                if (replayFrom < 0 && segment.getEnd() >= toP) {
                    replayFrom = segment.getEnd() - toP;
                }

                // getUnScrambledBytes is given the list to fill, and its return value moves
                // preOffset past the bytes it took from the scrambled file.
                preOffset += segment.getUnScrambledBytes(randomAccessFile, unscrambledChunks, preOffset);
            }

            // Puts the chunks back in index order, which the loop below relies on to treat the
            // first and last chunk as the edges of the range.
            Collections.sort(unscrambledChunks, new Comparator<ScrambledChunk>() {
                @Override
                public int compare(ScrambledChunk o1, ScrambledChunk o2) {
                    if (o1.getIndex() > o2.getIndex()) {
                        return 1;
                    }
                    return -1;
                }
            });

            // For fromP 150, toP 250 and two 100-byte chunks from segments 100 to 200 and 200 to
            // 300, the first chunk is copied from index 50 to its end and the last gives its first
            // 50 bytes, 100 in total.
            for (int chunkPos = 0; chunkPos < unscrambledChunks.size(); chunkPos++) {
                if (chunkPos == 0) {
                    // With a single chunk both edges fall inside it, so it is trimmed by
                    // syncOffset at the front and replayFrom at the back; if neither was set,
                    // nothing is copied.
                    if (unscrambledChunks.size() == 1) {

                        byte[] bytes = unscrambledChunks.get(chunkPos).getBytes();
                        int firstPos = 0;
                        int lastPos = bytes.length;
                        int windowSize = 0;

                        if (syncOffset >= 0 && replayFrom >= 0) {
                            lastPos = (int) (bytes.length - replayFrom);

                            firstPos = (int) (syncOffset);

                            windowSize = lastPos - firstPos;
                            availableBytes += windowSize;

                            position = copyBytes(out, position, bytes, firstPos, windowSize);

                        } else if (syncOffset >= 0) {
                            windowSize = lastPos - (int) (syncOffset);
                            availableBytes += (bytes.length - syncOffset);

                            position = copyBytes(out, position, bytes, (int) syncOffset, windowSize);
                        } else if (replayFrom >= 0) {
                            firstPos = 0;
                            lastPos = (int) (bytes.length - replayFrom);
                            windowSize = lastPos - firstPos;
                            availableBytes += windowSize;
                            position = copyBytes(out, position, bytes, firstPos, windowSize);
                        }

                    } else {
                        byte[] bytes = unscrambledChunks.get(chunkPos).getBytes();
                        availableBytes += (bytes.length - syncOffset);
                        position = copyBytes(out, position, bytes,
                                (int) syncOffset, (int) (bytes.length - syncOffset));
                    }
                } else if (chunkPos == unscrambledChunks.size() - 1) {
                    byte[] bytes = unscrambledChunks.get(chunkPos).getBytes();
                    availableBytes += (bytes.length - replayFrom);
                    position = copyBytes(out, position, bytes, 0, (int) (bytes.length - replayFrom));
                } else {
                    // Chunks between the first and last lie wholly inside the range and are copied
                    // whole.
                    availableBytes += unscrambledChunks.get(chunkPos).getBytes().length;
                    position = copyBytes(out, position,
                            unscrambledChunks.get(chunkPos).getBytes(), 0, unscrambledChunks.get(chunkPos).getBytes().length);
                }
            }
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }

        // A count of zero is reported as end of input, which makes the data source's read return
        // that value.
        if (availableBytes == 0) {
            return C.RESULT_END_OF_INPUT;
        } else {
            return availableBytes;
        }
    }


    private BaseManifest readManifest(File scrambledFile) {
        if (manifest == null) {
            manifest = ManifestLoader.read(scrambledFile);
        }
        return manifest;
    }

    private void collectScrambledBytes(
            File scrambledFile, RandomAccessFile randomAccessFile,
            List<ScrambledChunk> unscrambledChunks) throws Exception {

        // Reading starts right after the manifest offset, and each segment moves the position on
        // by what it took, so segments have to be handled in manifest order.
        long preOffset = readManifest(scrambledFile).getManifestOffset();

        List<ScrambleSegment> segments = readManifest(scrambledFile).getShuffledScramblers();
        for (ScrambleSegment segment : segments) {
            preOffset += segment.getUnScrambledBytes(randomAccessFile, unscrambledChunks, preOffset);
        }

        Collections.sort(unscrambledChunks, new Comparator<ScrambledChunk>() {
            @Override
            public int compare(ScrambledChunk o1, ScrambledChunk o2) {
                if (o1.getIndex() > o2.getIndex()) {
                    return 1;
                }
                return -1;
            }
        });
    }

    /**
     * Copies up to windowSize bytes starting at bytes[firstPos] into out from position, stops
     * early at the end of out, and returns position plus windowSize whether or not they all fit.
     */
    private int copyBytes(byte[] out, int position, byte[] bytes,
                          int firstPos, int windowSize) {
        int j = 0;
        for (int c = position; c < out.length; c++) {
            if (windowSize <= j) {
                break;
            }
            out[c] = bytes[firstPos + j];
            j++;
        }

        position += windowSize;
        return position;
    }

    /**
     * Closes each non-null handle and prints any IOException instead of throwing it, so one failed
     * close does not stop the rest.
     */
    private void closeQuietly(Closeable... closeable) {
        if (closeable == null) {
            return;
        }
        for (Closeable ca : closeable) {
            if (ca == null) {
                continue;
            }
            try {
                ca.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }

    }
}
