/*
 * Groups the general deep-link regex sets behind a singleton with eight getters, and each getter
 * returns a kotlin Lazy value that is computed on the first call and then cached. The static block
 * sets INSTANCE first and then wraps one loader per getter. The package-landing, search and
 * live-action loaders call back into this class's build methods, so INSTANCE must already be
 * assigned when those lazies first evaluate. The remaining loaders build their arrays through
 * CommentHelper. Every build method returns a one-element array holding one compiled pattern.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RoutePatterns {
	// The forecast packages path is fixed; the argument does not change the pattern.
	final Pattern[] buildForecastPattern(String pathType) {
		Pattern[] patternArr = new Pattern[1];
		// Example: "/app/forecast/packages/gold/123/" captures "gold" in group 1. The last segment
		// must be non-empty, but group 1 may be empty, so "/forecast/packages//123" still matches.
		Pattern compile = Pattern.compile("^.*/forecast[/]packages/([^/.]*)/[^/.]+[/]?$");
		Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/for\u2026es/([^/.]*)/[^/.]+[/]?$\")");
		patternArr[0] = compile;
		return patternArr;
	}

	final Pattern[] buildSearchPattern() {
		Pattern[] patternArr = new Pattern[1];
		// [?] matches a literal question mark, so "/search?keyword=shoes" captures "shoes"; a
		// keyword that contains a dot or a slash does not match.
		Pattern compile = Pattern.compile("^.*/search[?]keyword=([^/.]+)/?$");
		Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/sea\u2026h[?]keyword=([^/.]+)/?$\")");
		patternArr[0] = compile;
		return patternArr;
	}

	final Pattern[] buildTypePattern(String pathType) {
		Pattern[] patternArr = new Pattern[1];
		// pathType is appended unquoted, so any regex metacharacters in it act as syntax. With
		// "widget/live-action", the path "/app/widget/live-action/abc/seg/42/" captures "abc" and
		// "42", and the middle segment is required but not captured.
		String prefix = "^.*/";
		Pattern compile = Pattern.compile(new StringBuilder(String.valueOf(prefix)).append(pathType)
														 .append("/([^/.]*)/[^/.]+/([^/.]+)[/]?$")
														 .toString());
		Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/$ty\u2026*)/[^/.]+/([^/.]+)[/]?$\")");
		patternArr[0] = compile;
		return patternArr;
	}

	public final Pattern[] getFAQ() {
		return (Pattern[]) faqLazy.getValue();
	}

	/**
	 * Backed by LiveActionLoader, which passes "widget/live-action" to buildTypePattern.
	 */
	public final Pattern[] getLIVE_ACTION() {
		return (Pattern[]) liveActionLazy.getValue();
	}

	/**
	 * Built by PackagesLoader through CommentHelper, whereas PATTERNS_PACKAGE_LANDING uses
	 * buildForecastPattern for the same "forecast/packages" path.
	 */
	public final Pattern[] getPATTERNS_PACKAGE() {
		return (Pattern[]) patternsPackageLazy.getValue();
	}

	public final Pattern[] getPATTERNS_PACKAGE_LANDING() {
		return (Pattern[]) patternsLandingLazy.getValue();
	}

	public final Pattern[] getSEARCH() {
		return (Pattern[]) searchLazy.getValue();
	}

	/**
	 * Backed by SubscribeLoader, which builds from the segment "subscribeToDataModelChange".
	 */
	public final Pattern[] getSUBSCRIBE_PAGE() {
		return (Pattern[]) subscribeLazy.getValue();
	}

	public final Pattern[] getUSER_PROFILE() {
		return (Pattern[]) userProfileLazy.getValue();
	}

	/**
	 * Backed by WinnersListLoader, which uses the bare "winners" segment rather than the
	 * daily-question one.
	 */
	public final Pattern[] getWINNERS_LIST() {
		return (Pattern[]) winnersListLazy.getValue();
	}

	private RoutePatterns() {
	}

	static {
		// Property references for the lazily delegated pattern getters
		KProperty[] propertyArr = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "PATTERNS_PACKAGE", "getPATTERNS_PACKAGE()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "PATTERNS_PACKAGE_LANDING", "getPATTERNS_PACKAGE_LANDING()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "FAQ", "getFAQ()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "SUBSCRIBE_PAGE", "getSUBSCRIBE_PAGE()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "USER_PROFILE", "getUSER_PROFILE()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "WINNERS_LIST", "getWINNERS_LIST()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "SEARCH", "getSEARCH()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoutePatterns.class), "LIVE_ACTION", "getLIVE_ACTION()[Ljava/util/regex/Pattern;"))};
		properties = propertyArr;
		RoutePatterns routePatterns = new RoutePatterns();
		INSTANCE = routePatterns;
		Function0 initializer = PackagesLoader.INSTANCE;
		patternsPackageLazy = LazyKt.lazy(initializer);
		initializer = PackagesLandingLoader.INSTANCE;
		patternsLandingLazy = LazyKt.lazy(initializer);
		initializer = FaqLoader.INSTANCE;
		faqLazy = LazyKt.lazy(initializer);
		initializer = SubscribeLoader.INSTANCE;
		subscribeLazy = LazyKt.lazy(initializer);
		initializer = UserProfileLoader.INSTANCE;
		userProfileLazy = LazyKt.lazy(initializer);
		initializer = WinnersListLoader.INSTANCE;
		winnersListLazy = LazyKt.lazy(initializer);
		initializer = SearchLoader.INSTANCE;
		searchLazy = LazyKt.lazy(initializer);
		initializer = LiveActionLoader.INSTANCE;
		liveActionLazy = LazyKt.lazy(initializer);
	}

	/**
	 * Property references in the order PACKAGE, LANDING, FAQ, SUBSCRIBE, USER_PROFILE,
	 * WINNERS_LIST, SEARCH, LIVE_ACTION, which matches the order in which the lazies are created.
	 */
	static final KProperty[] properties;
	public static final RoutePatterns INSTANCE;
	private static final kotlin.Lazy patternsPackageLazy;
	private static final kotlin.Lazy patternsLandingLazy;
	private static final kotlin.Lazy faqLazy;
	private static final kotlin.Lazy subscribeLazy;
	private static final kotlin.Lazy userProfileLazy;
	private static final kotlin.Lazy winnersListLazy;
	private static final kotlin.Lazy searchLazy;
	private static final kotlin.Lazy liveActionLazy;
}
