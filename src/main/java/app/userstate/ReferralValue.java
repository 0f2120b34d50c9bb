/*
 * Holds the four referral values as an immutable object and returns them through the
 * UserStats.Referral accessors, each getter carrying its JSON key for Gson. Equality reads the
 * other side through those accessors rather than its fields, so any Referral with the same four
 * values compares equal regardless of its concrete class. hashCode treats null fields the same way
 * equals does, so equal objects always hash the same.
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

abstract class ReferralValue extends UserStats.Referral {
    private final boolean hasReferrer;
    private final String inviteCount;
    private final String goldenFriendsPercent;
    private final String lastInviteTime;

    /**
     * No argument is checked, so any of the three strings may be null; equals and hashCode treat
     * null as an ordinary value.
     */
    ReferralValue(boolean hasReferrer, String inviteCount, String goldenFriendsPercent, String lastInviteTime) {

        this.hasReferrer = hasReferrer;
        this.inviteCount = inviteCount;
        this.goldenFriendsPercent = goldenFriendsPercent;
        this.lastInviteTime = lastInviteTime;
    }

    @SerializedName("has_referrer")
    @Override
    public boolean hasReferrer() {
        return hasReferrer;
    }

    @SerializedName("invite_count")
    @Override
    public String inviteCount() {
        return inviteCount;
    }

    @SerializedName("golden_friends_percent")
    @Override
    public String goldenFriendsPercent() {
        return goldenFriendsPercent;
    }

    @SerializedName("last_invite_time")
    @Override
    public String lastInviteTime() {
        return lastInviteTime;
    }

    @Override
    public String toString() {
        return "Referral{" +
                "hasReferrer=" + hasReferrer + ", " +
                "inviteCount=" + inviteCount + ", " +
                "goldenFriendsPercent=" + goldenFriendsPercent + ", " +
                "lastInviteTime=" + lastInviteTime +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of that, so it works against any Referral implementation,
        // not only this class.
        if (o instanceof UserStats.Referral) {
            UserStats.Referral that = (UserStats.Referral) o;
            return (this.hasReferrer == that.hasReferrer())
                    && ((this.inviteCount == null) ? (that.inviteCount() == null) : this.inviteCount.equals(that.inviteCount()))
                    && ((this.goldenFriendsPercent == null) ? (that.goldenFriendsPercent() == null) : this.goldenFriendsPercent.equals(that.goldenFriendsPercent()))
                    && ((this.lastInviteTime == null) ? (that.lastInviteTime() == null) : this.lastInviteTime.equals(that.lastInviteTime()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing the field's hash,
        // with null counting as 0, so field order matters.
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
        h ^= this.hasReferrer ? 1231 : 1237;
        h *= 1000003;
        h ^= (inviteCount == null) ? 0 : this.inviteCount.hashCode();
        h *= 1000003;
        h ^= (goldenFriendsPercent == null) ? 0 : this.goldenFriendsPercent.hashCode();
        h *= 1000003;
        h ^= (lastInviteTime == null) ? 0 : this.lastInviteTime.hashCode();
        return h;
    }
}
