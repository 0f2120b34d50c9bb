/*
 * Saves three referral fields from user stats as strings under ReferralField keys. handle reads
 * them back under the same keys and parses them. It then sends the code RangeCodeEncoder builds
 * from them under "Referal_state".
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralStateTracker extends PropertyHandler {
    public static final ReferralStateTracker INSTANCE = new ReferralStateTracker();

    private ReferralStateTracker() {
    }

    @Override 
    public void updateProperties(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        UserStats.Referral referral = userProperties.referral();
        // A null referral section stores nothing, leaving earlier values in place.
        if (referral != null) {
            // The flag is stored as "true" or "false"; invite count and percent are stored as
            // received.
            INSTANCE.storeProperty(UserPropertiesManager.ActionTypes.ReferralField.HAS_REFERRER.toString(), String.valueOf(referral.hasReferrer()));
            INSTANCE.storeProperty(UserPropertiesManager.ActionTypes.ReferralField.INVITE_COUNT.toString(), referral.inviteCount());
            INSTANCE.storeProperty(UserPropertiesManager.ActionTypes.ReferralField.GOLDEN_FRIENDS_PERCENT.toString(), referral.goldenFriendsPercent());
        }
    }

    @Override 
    public String propertyKey() {
        return "Referal_state";
    }

    @Override 
    public void handle() {
        // Fields never stored read as "false", "0" and "0", so handle works before any update.
        String it = restoreProperty(UserPropertiesManager.ActionTypes.ReferralField.HAS_REFERRER.toString(), "false");
        if (it == null) {
            Intrinsics.throwNpe();
        }
        // Any text other than "true", in any letter case, parses as false.
        boolean hasReference = Boolean.parseBoolean(it);
        String it2 = restoreProperty(UserPropertiesManager.ActionTypes.ReferralField.INVITE_COUNT.toString(), "0");
        if (it2 == null) {
            Intrinsics.throwNpe();
        }
        // Both numbers must be plain integers; a stored value such as "12.5" makes parseInt throw
        // before anything is sent.
        int inviteCount = Integer.parseInt(it2);
        String it3 = restoreProperty(UserPropertiesManager.ActionTypes.ReferralField.GOLDEN_FRIENDS_PERCENT.toString(), "0");
        if (it3 == null) {
            Intrinsics.throwNpe();
        }
        int goldenFriendsPercent = Integer.parseInt(it3);
        sendProperty(RangeCodeEncoder.INSTANCE.getProperty(hasReference, inviteCount, goldenFriendsPercent));
    }

    /**
     * Nothing is cleared, so stored referral fields persist across a reset.
     */
    @Override 
    public void resetParams() {
    }
}
