/*
 * Immutable holder behind ChildrenCodes that rejects null fields when built and compares by value
 * against any ChildrenCodes. The concrete subclass and its JSON adapter create it, so a parsed
 * object always has both a user and a list.
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

abstract class ChildrenCodesBase extends ChildrenCodes {
    private final AppUser user;
    private final List<ReferralCode> codes;

    /**
     * Both fields are required. A null in either throws NullPointerException, so later accessors
     * and equals need no null checks. The list is stored by reference as passed.
     */
    ChildrenCodesBase(AppUser user, List<ReferralCode> codes) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (codes == null) {
            throw new NullPointerException("Null codes");
        }
        this.codes = codes;
    }

    @SerializedName("friend")
    @Override
    public AppUser user() {
        return user;
    }

    @SerializedName("codes")
    @Override
    public List<ReferralCode> codes() {
        return codes;
    }

    @Override
    public String toString() {
        return "ChildrenCodes{"
                + "user=" + user + ", "
                + "codes=" + codes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChildrenCodes) {
            ChildrenCodes that = (ChildrenCodes) o;
            // Compares through the other object's accessors, so any ChildrenCodes with equal user
            // and equal codes list counts as equal, whatever its concrete class.
            return (this.user.equals(that.user()))
                    && (this.codes.equals(that.codes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each field hash in turn, so objects that are equal under
        // equals get the same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.user.hashCode();
        h$ *= 1000003;
        h$ ^= this.codes.hashCode();
        return h$;
    }
}
