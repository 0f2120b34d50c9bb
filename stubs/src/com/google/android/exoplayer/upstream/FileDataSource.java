// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// data source over a local file: it opens the file at the spec's position and reads from it,
// telling its transfer listener about the transfer.
package com.google.android.exoplayer.upstream;

import com.google.android.exoplayer.C;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements UriDataSource {

    /** An I/O failure of a file data source. */
    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final TransferListener listener;
    private RandomAccessFile file;
    private String uriString;
    private long bytesRemaining;
    private boolean opened;

    public FileDataSource() {
        this(null);
    }

    public FileDataSource(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        try {
            uriString = dataSpec.uri.toString();
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.position);
            bytesRemaining = dataSpec.length == C.LENGTH_UNBOUNDED
                    ? file.length() - dataSpec.position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        opened = true;
        if (listener != null) {
            listener.onTransferStart();
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int bytesRead;
        try {
            bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            if (listener != null) {
                listener.onBytesTransferred(bytesRead);
            }
        }
        return bytesRead;
    }

    @Override
    public String getUri() {
        return uriString;
    }

    @Override
    public void close() throws FileDataSourceException {
        uriString = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                if (listener != null) {
                    listener.onTransferEnd();
                }
            }
        }
    }
}
