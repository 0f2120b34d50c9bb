/*
 * Immutable holder for a RewardTarget's single PageElement. The constructor rejects null, which
 * lets equals and hashCode call methods on the target without null checks. Equality accepts any
 * RewardTarget whose target is equal.
 */
package app.winner;

import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

abstract class RewardTargetValue extends RewardItem.RewardTarget {
    private final PageElement target;

    RewardTargetValue(PageElement target) {
        if (target == null) {
            throw new NullPointerException("Null target");
        }
        this.target = target;
    }

    @SerializedName("target")
    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "Social{"
                + "target=" + target
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through that.target(), so any RewardTarget implementation with an equal target
        // is equal.
        if (o instanceof RewardItem.RewardTarget) {
            RewardItem.RewardTarget that = (RewardItem.RewardTarget) o;
            return (this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme as the other value classes, here over one field, giving
        // 1000003 XOR target.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.target.hashCode();
        return h;
    }
}
