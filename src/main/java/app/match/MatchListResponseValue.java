/*
 * Immutable value holding a non-null list of match rows and a non-null pull trigger, with equality
 * and hashing based on those two parts. The constructor rejects null for either with a
 * NullPointerException naming the field, which lets equals and hashCode call methods on both
 * without null checks.
 */
package app.match;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class MatchListResponseValue extends MatchList {
    private final List<MatchRow> matchRowList;
    private final PullTrigger pullingTrigger;

    MatchListResponseValue(List<MatchRow> matchRowList, PullTrigger pullingTrigger) {
        if (matchRowList == null) {
            throw new NullPointerException("Null matchRowList");
        } else {
            this.matchRowList = matchRowList;
            if (pullingTrigger == null) {
                throw new NullPointerException("Null pullingTrigger");
            } else {
                this.pullingTrigger = pullingTrigger;
            }
        }
    }

    @Override
    @SerializedName("elements")
    public List<MatchRow> matchRowList() {
        return this.matchRowList;
    }

    @Override
    @SerializedName("pull_trigger")
    public PullTrigger pullingTrigger() {
        return this.pullingTrigger;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("MatchListResponse{").append("matchRowList=").append(this.matchRowList).append(", ").append("pullingTrigger=").append(this.pullingTrigger).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            // Any MatchList with an equal row list and trigger counts as equal, whatever its
            // concrete class.
            if (o instanceof MatchList) {
                MatchList other = (MatchList) o;
                if (this.matchRowList.equals(other.matchRowList()) && this.pullingTrigger.equals(other.pullingTrigger())) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both hashes as ((rows ^ 1000003) * 1000003) ^ trigger, since * binds tighter than
        // ^; the multiplication wraps on int overflow.
        return (this.matchRowList.hashCode() ^ 1000003) * 1000003 ^ this.pullingTrigger.hashCode();
    }
}
