/*
 * Keeps one static table from three fixed keys to Adjust event tokens; each map method overwrites
 * the entry for its key, and getMapping wraps a stored non-empty value in a new AdjustEvent.
 */
package com.lanravia.universe.register_sms;

import java.util.HashMap;
import java.util.Map;

public class RegisterSmsMapping {

    /**
     * Static, so one set of entries is shared by all callers in the process; a later map call
     * replaces the earlier value for the same key.
     */
    private static final Map<String, String> mappings = new HashMap<>();


    public static final String SUBSCRIBE = "subscribe";
    public static final String REGISTER = "register";
    public static final String PURCHASE = "purchase";


    public static void mapSubscribe(String value) {
        mappings.put(SUBSCRIBE, value);
    }

    public static void mapRegister(String value) {
        mappings.put(REGISTER, value);
    }

    public static void mapPurchase(String value) {
        mappings.put(PURCHASE, value);
    }


    /**
     * Builds a new AdjustEvent on each call, and any key other than the three constants returns
     * null.
     */
    public static com.adjust.sdk.AdjustEvent getMapping(String key) {
        String mapping = mappings.get(key);
        // An unset or empty value yields null rather than an AdjustEvent.
        if (mapping == null || "".equals(mapping)) {
            return null;
        }
        return new com.adjust.sdk.AdjustEvent(mapping);
    }

}
