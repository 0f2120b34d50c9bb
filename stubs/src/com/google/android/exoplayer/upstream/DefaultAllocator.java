// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// allocator that hands out buffers in pieces of a fixed size. The stand-in player allocates none.
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator implements Allocator {

    private final int individualAllocationSize;

    public DefaultAllocator(int individualAllocationSize) {
        if (individualAllocationSize <= 0) {
            throw new IllegalArgumentException("allocation size must be positive");
        }
        this.individualAllocationSize = individualAllocationSize;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }
}
