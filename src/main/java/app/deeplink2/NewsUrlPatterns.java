/*
 * Holds four regular expressions that recognise news URLs: an article, an embedded article, a tag
 * listing and a sport path. createNewsPatterns compiles them into a fresh array each call, but
 * callers reach them through getPATTERN_NEWS, which goes through a Lazy wrapping
 * NewsUrlPatternsProvider, so compilation happens once and the cached array is shared afterwards.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class NewsUrlPatterns {
    static final KProperty[] newsPatternDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsUrlPatterns.class), "PATTERN_NEWS", "getPATTERN_NEWS()[Ljava/util/regex/Pattern;"))};
    public static final NewsUrlPatterns INSTANCE = new NewsUrlPatterns();

    /**
     * Declared after INSTANCE, so when the provider calls back into NewsUrlPatterns.INSTANCE the
     * object already exists.
     */
    private static final Lazy newsPatternsLazy = LazyKt.lazy(NewsUrlPatternsProvider.INSTANCE);

    private NewsUrlPatterns() {
    }

    final Pattern[] createNewsPatterns() {
        // news/{name}-{id}
        Pattern[] patterns = new Pattern[4];
        // For ".../en/news/ab12-some-title" the greedy ".*" backs up to the segment before
        // "/news/", giving groups "en", "news", "ab12"; group 3 stops at the first hyphen because
        // it admits only letters and digits.
        Pattern newsPattern = Pattern.compile("^.*/([A-Za-z-_]*)/(news)/([A-Za-z0-9]+)-.*$");
        Intrinsics.checkExpressionValueIsNotNull(newsPattern, "Pattern.compile(\"^.*/([A…ews)/([A-Za-z0-9]+)-.*$\")");
        patterns[0] = newsPattern;
        // news/embed/{name}-{id}
        Pattern embedPattern = Pattern.compile("^.*/([A-Za-z-_]*)/news/(embed)/([A-Za-z0-9]+)-.*$");
        Intrinsics.checkExpressionValueIsNotNull(embedPattern, "Pattern.compile(\"^.*/([A…bed)/([A-Za-z0-9]+)-.*$\")");
        patterns[1] = embedPattern;
        // news/tag/{name of topic}
        Pattern tagPattern = Pattern.compile("^.*/([A-Za-z-_]*)/news/(tag)/(.*)$");
        Intrinsics.checkExpressionValueIsNotNull(tagPattern, "Pattern.compile(\"^.*/([A…z-_]*)/news/(tag)/(.*)$\")");
        patterns[2] = tagPattern;
        // sport/{sport name}/{sub sport name}/{word}
        Pattern sportPattern = Pattern.compile("^.*/([A-Za-z-_]*)/(sport)/([A-Za-z0-9]+)/([A-Za-z0-9 -]+)/(\\w+)$");
        Intrinsics.checkExpressionValueIsNotNull(sportPattern, "Pattern.compile(\"^.*/([A…[A-Za-z0-9 -]+)/(\\\\w+)$\")");
        patterns[3] = sportPattern;
        return patterns;
    }

    public final Pattern[] getPATTERN_NEWS() {
        Lazy lazy = newsPatternsLazy;
        KProperty delegate = newsPatternDelegates[0];
        return (Pattern[]) lazy.getValue();
    }
}
