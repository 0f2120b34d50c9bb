/*
 * Builds the regex arrays for URLs whose path ends in a given keyword, optionally followed by
 * detail segments, and keeps one raw search-pattern string that is not compiled.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class UrlPatternFactory {
    public static final UrlPatternFactory INSTANCE = new UrlPatternFactory();
    private static String matchTabPattern = "^.*/?([A-Za-z-_]*)/search[?]keyword=([^/.]+)/?$";

    private UrlPatternFactory() {
    }

    public final String getMatchTab() {
        return matchTabPattern;
    }

    public final Pattern[] createSimplePattern(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // type is spliced in unquoted; for "faq", ".../en/faq/" matches but ".../faq/x" does not.
        return new Pattern[]{Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "[/]?$")};
    }

    public final Pattern[] createDetailPagePatterns(String type, String section) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(section, "section");
        // For type "match" and section "stats", ".../match/42", ".../match/42/x" and
        // ".../match/42/x/stats" each match exactly one of the three patterns, with group 2 =
        // "42".
        return new Pattern[]{Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]*)[/]?$"), Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]+)/[^/.*]+[/]?$"), Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]*)/[^/.*]+/" + section + "[/]?$")};
    }

    static {
        matchTabPattern = "^.*/?([A-Za-z-_]*)/search[?]keyword=([^/.]+)/?$";
    }
}
