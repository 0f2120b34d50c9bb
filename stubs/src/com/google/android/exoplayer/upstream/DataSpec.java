// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// region of data a data source is asked to open (uri, absolute stream position, length or
// C.LENGTH_UNBOUNDED).
package com.google.android.exoplayer.upstream;

import android.net.Uri;

import com.google.android.exoplayer.C;

public final class DataSpec {

    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNBOUNDED);
    }

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
