// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// binary searches over sorted long arrays that the app's subtitles use to find cue times.
package com.google.android.exoplayer.util;

import java.util.Arrays;

public final class Util {

    private Util() {
    }

    /**
     * Index of the largest element below value (or equal to it when inclusive; the first of equal
     * elements). -1 when there is none, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] a, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(a, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && a[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Index of the smallest element above value (or equal to it when inclusive; the last of equal
     * elements). a.length when there is none, or a.length - 1 when stayInBounds.
     */
    public static int binarySearchCeil(long[] a, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(a, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (index < a.length - 1 && a[index + 1] == value) {
                index++;
            }
            if (!inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.min(a.length - 1, index) : index;
    }
}
