/*
 * Builds a fresh map of request headers on each call, holding the selected language code, theme
 * version, Android SDK level, platform name, current access token and fixed app and market ids.
 */
package com.lanravia.medal.misc;

import android.os.Build;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;

import app.session.AccessTokenManager;

import java.util.HashMap;
import java.util.Map;

public class HeadersProvider {

    public static Map<String, String> provide() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Lang", App.environment().language().getSelectedLanguage().languageCode());
        headers.put("Theme-Version", AppServices.ThemeManager.version());
        headers.put("OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("Platform", "Android");
        // The token is read at call time, so a map built after the token changes carries the new
        // value.
        headers.put("X-App-Authorization", AccessTokenManager.get(App.get()).getAccessToken());
        headers.put("X-App-Id", "1");
        headers.put("X-Market-Id", "3");
        return headers;
    }

}
