/*
 * Builds URL path regexes by splicing a type segment, and optionally a section, into fixed pattern
 * text. The text is not escaped, so regex metacharacters in either argument act as regex syntax.
 * Also exposes one fixed forecast pattern as a plain string.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CommentHelper {
    public static final CommentHelper INSTANCE = new CommentHelper();
    /**
     * Shape /forecast/packages/<id>/<page>. For "/x/forecast/packages/abc/def/", group 1 is "abc".
     * Neither segment may contain a slash or a dot.
     */
    private static String matchTab = "^.*/forecast[/]packages/([^/.]*)/[^/.]+[/]?$";

    private CommentHelper() {

    }

    public final String getMatchTab() {
        return matchTab;
    }

    public final Pattern[] createSimplePattern(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // For type "match", this matches a path that ends in "/match", with or without a trailing
        // slash.
        Pattern pattern = Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(pattern, "Pattern.compile(\"^.*/?([A-Za-z-_]*)/$type[/]?$\")");
        return new Pattern[]{pattern};
    }

    // Patterns for a detail page: the item itself, any sub page of it, and the given section.
    public final Pattern[] createDetailPagePatterns(String type, String section) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(section, "section");
        // For type "match", "/en/match/abc-123/" gives group 2 "abc-123". Group 2 may be empty, so
        // "/en/match/" also matches.
        Pattern detailPattern = Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]*)[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(detailPattern, "Pattern.compile(\"^.*/?([\u2026]*)/$type/([^/.]*)[/]?$\")");
        // Sub page: exactly one more segment after the id, as in "/match/abc/xyz". That segment
        // cannot contain '/', '.' or '*'.
        Pattern subPagePattern = Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]+)/[^/.*]+[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(subPagePattern, "Pattern.compile(\"^.*/?([\u2026e/([^/.]+)/[^/.*]+[/]?$\")");
        // With section "s", "/match/abc/xyz/s/" matches and group 2 is "abc".
        Pattern sectionPattern = Pattern.compile("^.*/?([A-Za-z-_]*)/" + type + "/([^/.]*)/[^/.*]+/" + section + "[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(sectionPattern, "Pattern.compile(\"^.*/?([\u2026)/[^/.*]+/$section[/]?$\")");
        return new Pattern[]{detailPattern, subPagePattern, sectionPattern};
    }

}
