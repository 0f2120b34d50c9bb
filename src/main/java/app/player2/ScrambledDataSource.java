/*
 * Serves an ExoPlayer read stream from a scrambled media file by handing each read to an
 * Unscrambler, which returns plain bytes for a position range. The constructor loads the file's
 * manifest once. open then sets the start position and the number of bytes left, read advances
 * both as bytes arrive, and close releases the file handle. When a TransferListener is set, it is
 * told when a transfer starts, how many bytes move and when it ends.
 */
package app.player2;

import app.scramble.Unscrambler;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.upstream.UriDataSource;

import manifest.BaseManifest;
import manifest.ManifestLoader;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ScrambledDataSource implements UriDataSource {

    RandomAccessFile randomAccessFile;
    Unscrambler unscrambler;
    TransferListener listener;
    BaseManifest manifest;

    private String uri;
    private File scrambledFile;
    private long bytesRemaining;
    private long position;
    private boolean opened;

    public ScrambledDataSource(String path,
                               TransferListener listener) throws Exception {
        this.listener = listener;
        scrambledFile = new File(path);
        // Created with no working directory; this class only calls the file-based unscramble,
        // which does not use one.
        unscrambler = Unscrambler.getInstace(null);
        manifest = ManifestLoader.read(scrambledFile);
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {

        try {
            uri = dataSpec.uri.toString();
            // The content length leaves out the manifest offset: a 10,000-byte file with offset
            // 500 gives 9,500, so opening at position 1,000 with unbounded length leaves 8,500
            // bytes to read.
            long originalFileSize = scrambledFile.length() - manifest.getManifestOffset();

            randomAccessFile = new RandomAccessFile(scrambledFile, "r");
            position = dataSpec.position;
            bytesRemaining = dataSpec.length == C.LENGTH_UNBOUNDED
                    ? originalFileSize - position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException exc) {
            throw new FileDataSource.FileDataSourceException(exc);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        opened = true;
        if (listener != null) {
            listener.onTransferStart();
        }

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Once bytesRemaining reaches zero, every later read reports end of input without touching
        // the file.
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead = 0;
        try {
            // Asks for at most bytesRemaining bytes, so a bounded DataSpec is never read past its
            // length. A non-positive result leaves position and the counters unchanged and is
            // returned as is.
            bytesRead = (int) unscrambler.unscramble(scrambledFile, randomAccessFile,
                    position,
                    (int) Math.min(bytesRemaining, readLength), buffer, offset);
        } catch (Exception exc) {
            exc.printStackTrace();

            IOException ioException = new IOException(exc.getCause());
            throw new FileDataSource.FileDataSourceException(ioException);
        }

        if (bytesRead > 0) {
            position += bytesRead;
            bytesRemaining -= bytesRead;
            if (listener != null) {
                listener.onBytesTransferred(bytesRead);
            }
        }
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        if(randomAccessFile != null) {
            randomAccessFile.close();
        }
        // Only an opened source reports onTransferEnd, so a second close does not report it again.
        if (opened) {
            opened = false;
            if (listener != null) {
                listener.onTransferEnd();
            }
        }
    }
}
