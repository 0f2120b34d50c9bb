/*
 * Holds one required result string as the videoVisit value of a view-count response, with equality
 * and hashing based only on that string.
 */
package com.lanravia.universe.video;

import com.google.gson.annotations.SerializedName;

abstract class AparatResponse extends ViewCountTracker.Response {
    private final String result;

    /**
     * A null result throws here, so videoVisit, equals and hashCode can use it without null
     * checks.
     */
    AparatResponse(String result) {
        if (result == null) {
            throw new NullPointerException("Null result");
        }
        this.result = result;
    }

    @SerializedName(alternate = {"videovisit"}, value = "v")
    @Override
    String videoVisit() {
        return result;
    }

    @Override
    public String toString() {
        return "AparatResponse{"
                + "result=" + result
                + "}";
    }

    /**
     * Equal to any ViewCountTracker.Response whose videoVisit matches, not only to other
     * AparatResponse instances.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ViewCountTracker.Response) {
            ViewCountTracker.Response that = (ViewCountTracker.Response) o;
            return (this.result.equals(that.videoVisit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For result a, whose hash is 97: 1 times 1000003 gives 1000003, and XOR with 97 gives
        // 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= result.hashCode();
        return h$;
    }
}
