/*
 * Holds a rank string and a boolean, exposed as rank() and hasStart() under JSON keys rank and
 * star, with value equality against any StarRank2.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class ParticipantRank extends StarRank2 {

    private final String rank;
    private final boolean start;

    /**
     * Rejecting a null rank up front lets equals and hashCode call methods on it without null
     * checks.
     */
    ParticipantRank(String rank, boolean start) {
        if (rank == null) {
            throw new NullPointerException("Null rank");
        }
        this.rank = rank;
        this.start = start;
    }

    @SerializedName("rank")
    @Override
    public String rank() {
        return rank;
    }

    @SerializedName("star")
    @Override
    public boolean hasStart() {
        return start;
    }

    @Override
    public String toString() {
        return "ParticipantRank{"
                + "rank=" + rank
                + ", hasStart=" + start
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StarRank2) {
            StarRank2 that = (StarRank2) o;
            return (this.rank.equals(that.rank()))
                    && (this.start == that.hasStart());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rank.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal objects
        // always hash alike.
        h$ ^= start ? 1231 : 1237;
        return h$;
    }
}
