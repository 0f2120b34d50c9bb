/*
 * Wraps one private preferences file that holds a phone number, a phone number key and a guest
 * flag. Every write uses apply(), so it returns before the value reaches disk. Missing strings
 * read as null and a missing guest flag reads as false. No method here clears the guest flag once
 * it is set.
 */
package com.lanravia.universe.register_sms.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RegisterPrefs {

    public static String PHONE_NUMBER = "PhoneNumber";
    public static String PHONE_NUMBER_KEY = "PhoneNumberKey";
    public static String IS_GUEST = "IsGuest";

    /**
     * Every accessor goes through this method, so all three values share the same file.
     */
    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences("com.lanravia.universe.register_sms", Context.MODE_PRIVATE);
    }

    public static void saveNumber(Context context, String phoneNumber) {
        getPref(context).edit().putString(PHONE_NUMBER, phoneNumber).apply();
    }

    public static String getPhoneNumber(Context context) {
        return getPref(context).getString(PHONE_NUMBER, null);
    }

    public static void saveNumberKey(Context context, String phoneNumberKey) {
        getPref(context).edit().putString(PHONE_NUMBER_KEY, phoneNumberKey).apply();
    }

    public static String getPhoneNumberKey(Context context) {
        return getPref(context).getString(PHONE_NUMBER_KEY, null);
    }

    public static boolean isGuest(Context context) {
        return getPref(context).getBoolean(IS_GUEST, false);
    }

    public static void setGuest(Context context) {
        getPref(context).edit().putBoolean(IS_GUEST, true).apply();
    }

}
