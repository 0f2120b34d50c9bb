package net.melsafen.jhub.util;

/**
 * The signed-in store account of the SDK, kept in the SDK's preference file: the account (sent
 * with bank payments) and the session ticket the store API calls are authorised with.
 * removeAccount forgets both, so the next purchase signs in again.
 */
public final class AccountUtil {

    private static final String PREFS_ACCOUNT = "PREFS_ACCOUNT";
    private static final String PREFS_TICKET = "PREFS_TICKET";

    private AccountUtil() {
    }

    /** Null when no account is stored. */
    public static String getAccount() {
        return PrefsUtil.getString(PREFS_ACCOUNT, null);
    }

    /** Null when not signed in. */
    public static String getTicket() {
        return PrefsUtil.getString(PREFS_TICKET, null);
    }

    public static void setTicket(String ticket) {
        PrefsUtil.putString(PREFS_TICKET, ticket);
    }

    public static void removeAccount() {
        // A null value removes the key from SharedPreferences.
        PrefsUtil.putString(PREFS_ACCOUNT, null);
        PrefsUtil.putString(PREFS_TICKET, null);
    }
}
