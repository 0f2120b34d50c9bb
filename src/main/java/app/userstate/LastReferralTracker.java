/*
 * Keeps the last referral invite time from user stats and reports it, after
 * DateUtils.convertToDate, under the key "Last_referal_time".
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager;
import kotlin.jvm.internal.Intrinsics;

public final class LastReferralTracker extends PropertyHandler {
    public static final LastReferralTracker INSTANCE = new LastReferralTracker();

    private LastReferralTracker() {
    }

    @Override 
    public void updateProperties(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        UserStats.Referral referral = userProperties.referral();
        // With no referral section nothing is stored and any earlier time is kept.
        if (referral != null) {
            INSTANCE.storeProperty(UserPropertiesManager.PropertyGroup.LAST_REFERRAL.toString(), referral.lastInviteTime());
        }
    }

    @Override 
    public String propertyKey() {
        return "Last_referal_time";
    }

    @Override 
    public void handle() {
        // A missing stored time falls back to "0" before conversion; a null conversion result
        // throws a NullPointerException instead of being sent.
        String convertToDate = DateUtils.convertToDate(restoreProperty(UserPropertiesManager.PropertyGroup.LAST_REFERRAL.toString(), "0"));
        if (convertToDate == null) {
            Intrinsics.throwNpe();
        }
        sendProperty(convertToDate);
    }

    /**
     * Nothing is cleared, so the stored time outlives a reset.
     */
    @Override 
    public void resetParams() {
    }
}
