/*
 * Immutable holder behind ReferralCode that requires a non-null code and compares by code text and
 * winner flag against any ReferralCode. Instances come from the concrete subclass and its JSON
 * adapter.
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.annotations.SerializedName;

abstract class ReferralCodeBase extends ReferralCode {
    private final String code;
    private final boolean winner;

    /**
     * A null code throws NullPointerException. The winner flag is a primitive, so it always has a
     * value.
     */
    ReferralCodeBase(String code, boolean isWinner) {
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.winner = isWinner;
    }

    @SerializedName("code")
    @Override
    public String code() {
        return code;
    }

    @SerializedName("winner")
    @Override
    public boolean isWinner() {
        return winner;
    }

    @Override
    public String toString() {
        return "Code{"
                + "code=" + code + ", "
                + "isWinner=" + winner
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReferralCode) {
            ReferralCode that = (ReferralCode) o;
            // Matches any ReferralCode with the same code string and flag, whatever its concrete
            // class.
            return (this.code.equals(that.code()))
                    && (this.winner == that.isWinner());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.code.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. For example, a
        // winner code XORs 1231 into the hash.
        h$ ^= this.winner ? 1231 : 1237;
        return h$;
    }
}
