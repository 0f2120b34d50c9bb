// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// shared constants the app's data source and unscrambler use.
package com.google.android.exoplayer;

public final class C {

    /** A length or position that runs to the end of the input. */
    public static final int LENGTH_UNBOUNDED = -1;

    /** What a read returns once the input has ended. */
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
