/*
 * Abstract model of one referral code and its winner flag, read from JSON keys "code" and
 * "winner", with its Gson adapter supplied by adapter(gson).
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ReferralCode {
    @SerializedName("code")
    public abstract String code();

    @SerializedName("winner")
    public abstract boolean isWinner();

    public static TypeAdapter<ReferralCode> adapter(Gson gson) {
        return new ReferralCodeValue.ReferralCodeTypeAdapter(gson);
    }
}
