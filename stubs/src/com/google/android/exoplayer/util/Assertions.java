// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// argument check the app's subtitle and DASH classes use.
package com.google.android.exoplayer.util;

public final class Assertions {

    private Assertions() {
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
