package com.fenvidor.smx.content.login;

import com.lanravia.medal.misc.user.AppUser;

/**
 * Each field is bound to the key in its annotation; key casing differs between fields.
 */
public class LoginState {
    @UDK.OJW_2("navigate_quick_setting")
    public boolean shouldSeeQuickSetting;
    @UDK.OJW_2("referral_navigate")
    public boolean shouldSeeReferralPage;
    @UDK.OJW_2("user")
    public AppUser user;
    @UDK.OJW_2("isMigrationDone")
    public boolean isMigrationDone;
}
