// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// source of bytes that is opened on a DataSpec, read from and closed.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface DataSource {

    /** Opens the region and returns its length in bytes (C.LENGTH_UNBOUNDED when unknown). */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes into buffer at offset; C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
