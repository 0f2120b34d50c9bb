package com.lorredex.push.config;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The push client's settings for an environment (app id, API key, broker credentials, whether
 * realtime and push notifications are on), read from the app's assets: Chabok.sandbox.json or
 * Chabok.production.json (the file AdpPushClient's messages name), a JSON object with the
 * CountsBase fields. Null when the file is missing
 * or unreadable, which AdpPushClient.configureEnvironment reports as a wrong environment.
 */
public final class ConfigProvider {

    private ConfigProvider() {
    }

    /** Needs AdpPushClient.setApplicationContext to have run (configureEnvironment checks it). */
    public static CountsBase getConfiguration(Environment environment) {
        Context context = com.lorredex.push.AdpPushClient.getContext();
        if (context == null || environment == null) return null;
        String file = "Chabok." + environment.name().toLowerCase(java.util.Locale.US) + ".json";
        try (Reader reader = new InputStreamReader(context.getAssets().open(file), "UTF-8")) {
            return new Gson().fromJson(reader, CountsBase.class);
        } catch (Exception e) {
            return null;
        }
    }
}
