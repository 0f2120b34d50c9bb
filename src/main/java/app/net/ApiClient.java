/*
 * Builds OkHttp URLs and requests from a base URL and context that init stores in static fields.
 * Relative addresses go through PrefixConfig.getUrl, which may join them to this base URL, so init
 * must run before any other method here.
 */
package app.net;

import android.content.Context;

import okhttp3.Request;
import okhttp3.HttpUrl;
import app.staticdata.PrefixConfig;

public final class ApiClient {

    private static HttpUrl baseUrl;
    private static Context appContext;

    public static void init(Context appContext, String baseUrl) {
        ApiClient.appContext = appContext;
        ApiClient.baseUrl = HttpUrl.parse(baseUrl);
    }

    /**
     * addPathSegment appends exactly one encoded segment, so a slash inside relativeStart is
     * escaped instead of starting a new segment.
     */
    public static HttpUrl.Builder staticUrl(String relativeStart) {
        return baseUrl.newBuilder()
                .addPathSegment(relativeStart);
    }

    /**
     * If the resolved string is not an absolute http or https URL, HttpUrl.parse returns null and
     * newBuilder throws a NullPointerException.
     */
    public static HttpUrl.Builder newUrl(String url) {
        return HttpUrl.parse(getUrl(url)).newBuilder();
    }

    @Deprecated
    public static Request.Builder newRequest() {
        return new Request.Builder();
    }

    public static Request.Builder newRequest(String url) {
        return new Request.Builder().url(getUrl(url));
    }

    public static Request getRequest(String url) {
        return newRequest(url)
                .get()
                .build();
    }

    public static String getUrl(String url) {
        return PrefixConfig.getUrl(appContext, url);
    }

    public static String setQueryParameter(String url, String... parameters) {
        int i = 0;
        HttpUrl.Builder builder = newUrl(url);
        // parameters are consumed as name/value pairs
        for (; i < parameters.length; i += 2) {
            builder.setQueryParameter(parameters[i], parameters[i + 1]);
        }
        return builder.build().toString();
    }

    public static HttpUrl getBaseUrl() {
        return baseUrl;
    }
}
