/*
 * Immutable holder for the three match groups. It provides the accessors, plus toString, equals
 * and hashCode built from all three fields. Any field may be null, and equality and hashing treat
 * two nulls as equal.
 */
package app.match.diff;

import app.group.PageResponse;
import app.match.MatchRow;

import com.lanravia.medal.universe.ContentItem;

abstract class TeamMatchesValue extends TeamMatches {
    private final ContentItem<PageResponse<MatchRow>> upComingMatches;
    private final ContentItem<PageResponse<MatchRow>> currentMatches;
    private final ContentItem<PageResponse<MatchRow>> finishedMatches;

    TeamMatchesValue(ContentItem<PageResponse<MatchRow>> upComingMatches,
                     ContentItem<PageResponse<MatchRow>> currentMatches,
                     ContentItem<PageResponse<MatchRow>> finishedMatches) {
        this.upComingMatches = upComingMatches;
        this.currentMatches = currentMatches;
        this.finishedMatches = finishedMatches;
    }

    @com.google.gson.annotations.SerializedName("upcoming")
    @Override
    public ContentItem<PageResponse<MatchRow>> upComing() {
        return upComingMatches;
    }

    @com.google.gson.annotations.SerializedName("current")
    @Override
    public ContentItem<PageResponse<MatchRow>> current() {
        return currentMatches;
    }

    @com.google.gson.annotations.SerializedName("finished")
    @Override
    public ContentItem<PageResponse<MatchRow>> finished() {
        return finishedMatches;
    }

    @Override
    public String toString() {
        return "TeamMatches{"
                + "upComing=" + upComingMatches + ", "
                + "current=" + currentMatches + ", "
                + "finished=" + finishedMatches
                + "}";
    }

    /**
     * Compares against any TeamMatches through its accessors, so instances of different subclasses
     * with equal groups are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeamMatches) {
            TeamMatches that = (TeamMatches) o;
            return (this.upComingMatches == null ? that.upComing() == null : this.upComingMatches.equals(that.upComing()))
                    && (this.currentMatches == null ? that.current() == null : this.currentMatches.equals(that.current()))
                    && (this.finishedMatches == null ? that.finished() == null : this.finishedMatches.equals(that.finished()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1,000,003 and XORs in each field's hash, in field order. With all three
        // fields null the result is 1,000,003 cubed, wrapped to int.
        int h = 1;
        h *= 1_000_003;
        h ^= (upComingMatches == null) ? 0 : this.upComingMatches.hashCode();
        h *= 1_000_003;
        h ^= (currentMatches == null) ? 0 : this.currentMatches.hashCode();
        h *= 1_000_003;
        h ^= (finishedMatches == null) ? 0 : this.finishedMatches.hashCode();
        return h;
    }
}
