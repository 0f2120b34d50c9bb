// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// buffer allocator a sample source is given.
package com.google.android.exoplayer.upstream;

public interface Allocator {

    /** The size of each buffer piece handed out, in bytes. */
    int getIndividualAllocationLength();
}
