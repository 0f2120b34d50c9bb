/*
 * Abstract model pairing a user, read from the JSON key "friend", with that user's referral codes;
 * Gson builds instances through the adapter returned by adapter(gson).
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

public abstract class ChildrenCodes {
    @SerializedName("friend")
    public abstract AppUser user();

    @SerializedName("codes")
    public abstract List<ReferralCode> codes();

    public static TypeAdapter<ChildrenCodes> adapter(Gson gson) {
        return new ChildrenCodesValue.ChildrenCodesTypeAdapter(gson);
    }
}
