/*
 * Holds one process-wide map from provider keys to factories that parse a JSON object into a
 * concrete AdLoader with Gson. AdsDeserializer looks factories up here. Because getStorage returns
 * the live LinkedHashMap, callers can add or replace entries at run time.
 */
package ads6;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.ads4.AdLoader;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdsRegistry {
    public static final AdsRegistry INSTANCE;
    private static final Map<String, Function1<JsonElement, AdLoader>> storage;

    static {
        INSTANCE = new AdsRegistry();
        storage = new LinkedHashMap<>();

        // Each factory builds a fresh Gson and maps the whole object onto the target class. A
        // non-object element makes getAsJsonObject throw.
        storage.put("google_banner", new Function1<JsonElement, AdLoader>() {
            @Override
            public AdLoader invoke(JsonElement it) {
                return (AdLoader)(new Gson()).fromJson(it.getAsJsonObject(), GoogleBannerAds.class);
            }
        });

        // "google" alone resolves to the same banner class as "google_banner", so a google type
        // with no ads_type still loads a banner.
        storage.put("google", new Function1<JsonElement, AdLoader>() {
            @Override
            public AdLoader invoke(JsonElement it) {
                return (AdLoader)(new Gson()).fromJson(it.getAsJsonObject(), GoogleBannerAds.class);
            }
        });

        storage.put("google_interstitial", new Function1<JsonElement, AdLoader>() {
            @Override
            public AdLoader invoke(JsonElement it) {
                return (AdLoader)(new Gson()).fromJson(it.getAsJsonObject(), InterstitialAd.class);
            }
        });

        storage.put("tapsell_banner", new Function1<JsonElement, AdLoader>() {
            @Override
            public AdLoader invoke(JsonElement it) {
                return (AdLoader)(new Gson()).fromJson(it.getAsJsonObject(), TapsellBannerAds.class);
            }
        });

    }

    public final Map<String, Function1<JsonElement, AdLoader>> getStorage() {
        return storage;
    }

    private AdsRegistry() {
    }
}
