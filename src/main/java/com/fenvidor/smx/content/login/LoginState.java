/*
 * Gson-mapped holder for the user plus flags for showing the quick setting and referral pages and
 * for whether migration is done. Each field maps to the JSON key named in its SerializedName.
 */
package com.fenvidor.smx.content.login;

import com.lanravia.medal.misc.user.AppUser;

public class LoginState {
    @com.google.gson.annotations.SerializedName("navigate_quick_setting")
    public boolean shouldSeeQuickSetting;
    @com.google.gson.annotations.SerializedName("referral_navigate")
    public boolean shouldSeeReferralPage;
    @com.google.gson.annotations.SerializedName("user")
    public AppUser user;
    @com.google.gson.annotations.SerializedName("isMigrationDone")
    public boolean isMigrationDone;
}
