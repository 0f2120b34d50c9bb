/*
 * Holds a lazily built pair of patterns that take a numeric id from the end of a news URL path.
 * The Lazy calls buildPatterns once, through NewsPatternsInitializer, and getPATTERN_NEWS returns
 * that cached array.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class CardSpec {
    static final kotlin.reflect.KProperty[] patternProperties = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardSpec.class),
            "PATTERN_NEWS", "getPATTERN_NEWS()[Ljava/util/regex/Pattern;"))};
    public static final CardSpec INSTANCE = new CardSpec();
    private static final Lazy patternsLazy = LazyKt.lazy(NewsPatternsInitializer.INSTANCE);

    private CardSpec() {

    }

    final Pattern[] buildPatterns() {
        // Index 0 expects a slug ending in a dash and the id. For "/news/some-title-12345/", group
        // 1 is "12345". The first id character may be any non-slash, so "a123" also fits.
        Pattern slugPattern = Pattern.compile("^.*/.*-([^/]\\d+)[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(slugPattern, "Pattern.compile(\"^.*/.*-([^/]\\\\d+)[/]?$\")");
        // Index 1 takes a bare last segment. "/news/12345" gives "12345", while "some-title-12345"
        // fails here.
        Pattern idPattern = Pattern.compile("^.*/([^/]\\d+)[/]?$");
        Intrinsics.checkExpressionValueIsNotNull(idPattern, "Pattern.compile(\"^.*/([^/]\\\\d+)[/]?$\")");
        return new Pattern[]{slugPattern, idPattern};
    }

    public final Pattern[] getPATTERN_NEWS()
    {
        Lazy lazy = patternsLazy;
        kotlin.reflect.KProperty property = patternProperties[0];
        return (Pattern[])lazy.getValue();
    }
}
