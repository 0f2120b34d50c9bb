/*
 * Holds a map of named server prefixes as static data and resolves short address forms into full
 * URLs. getUrl leaves empty, bare and http or https addresses as they are, and joins a
 * leading-slash path to ApiClient's base URL. For a form like "name/rest", it looks up "name" in
 * the stored prefixes and puts that server before "rest".
 */
package app.staticdata;

import com.google.gson.annotations.SerializedName;
import app.net.ApiClient;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public class PrefixConfig extends StaticDataStore {

    public synchronized static PrefixConfig get(Context context) {
        return (PrefixConfig) meta.getInstance(context);
    }

    private static boolean startsWithSlash(String url) {
        return (url.length() > 0 && url.substring(0, 1).toString().equals("/"));
    }

    private static String prependBaseUrl(String url) {
        if (ApiClient.getBaseUrl() == null) {
            throw new RuntimeException("No Base url is set");
        }
        String baseUrl = ApiClient.getBaseUrl().url().toString();
        // A base URL ending in a slash loses that slash first, so joining it to a path that starts
        // with one yields a single slash.
        if (baseUrl.substring(baseUrl.length() - 1).toString().equals("/")) {
            return baseUrl.substring(0, baseUrl.length() - 1) + url;
        } else {
            return baseUrl + url;
        }
    }

    public static String getUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (startsWithSlash(url)) {
            return prependBaseUrl(url);
        }

        // For example, "api/users" gives delim 3 and key "api", and the result is that key's
        // server followed by "users"; "users" has no slash and comes back unchanged.
        int delim = url.indexOf("/");
        if (delim == -1) {
            return url;
        }

        String substring = url.substring(0, delim);

        if (substring.length() == 0) {
            return url.substring(delim + 1);
        }
        if (substring.equals("http:") || substring.equals("https:")) {
            return url;
        }

        final PrefixConfig prefixConfig = get(context);
        if (prefixConfig == null) {
            throw new RuntimeException("No ResPrefix");
        }
        String prefix = prefixConfig.getServer(substring);
        return prefix + url.substring(delim + 1);
    }

    public static final StaticDataMeta meta = new PrefixMeta();

    private static class PrefixMeta extends StaticDataMeta {

        @Override
        public Gson getGson() {
            return new Gson();
        }

        @Override
        public String getKey() {
            return "Prefixes";
        }

        @Override
        public Class<? extends StaticDataStore> getClazz() {
            return PrefixConfig.class;
        }
    }

    /**
     * The map is read from JSON under "p", or under the alternate name "prefixes".
     */
    @SerializedName(value = "p", alternate = {"prefixes"})
    private HashMap<String, String> prefixes;

    public String getServer(String key) {
        String server;
        if (prefixes == null) {
            return null;
        }
        server = prefixes.get(key);
        // A key missing from the map, or mapped to an empty string, throws instead of returning.
        if (TextUtils.isEmpty(server)) {
            throw new RuntimeException("server address can't be null or empty (for now)");
        }
        return server;
    }

    @Override
    protected StaticDataMeta getMeta() {
        return meta;
    }
}
