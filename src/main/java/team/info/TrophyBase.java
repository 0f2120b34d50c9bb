/*
 * Holds a trophy's league and stat list and gives value semantics through toString, equals and
 * hashCode.
 */
package team.info;

import app.geo.ChannelItem;
import com.google.gson.annotations.SerializedName;
import app.teamdetail.StatItem;

import java.util.List;

abstract class TrophyBase extends Trophy {

    private final ChannelItem league;
    private final List<StatItem> info;

    TrophyBase(ChannelItem league, List<StatItem> info) {
        // Both fields are required: a null league or info throws NullPointerException here, so
        // every instance has non-null fields and the methods below use them without null checks.
        if (league == null) {
            throw new NullPointerException("Null league");
        }
        this.league = league;
        if (info == null) {
            throw new NullPointerException("Null info");
        }
        this.info = info;
    }

    @SerializedName("league")
    @Override
    public ChannelItem league() {
        return league;
    }

    @SerializedName("favorableItems")
    @Override
    public List<StatItem> info() {
        return info;
    }

    @Override
    public String toString() {
        return "Trophy{"
                + "league=" + league + ", "
                + "info=" + info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Trophy qualifies; fields are compared through the other object's accessors.
        if (o instanceof Trophy) {
            Trophy that = (Trophy) o;
            return (this.league.equals(that.league()))
                    && (this.info.equals(that.info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as TeamInfo: multiply by 1000003 and XOR in each field's hash, with int
        // overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.league.hashCode();
        h *= 1000003;
        h ^= this.info.hashCode();
        return h;
    }

}
