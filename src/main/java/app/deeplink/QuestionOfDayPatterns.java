/*
 * Holds the daily-question deep-link regex sets in one singleton with five getters, and each
 * getter reads a kotlin Lazy that computes its array on first access and then caches it. The
 * static block assigns INSTANCE before it creates the lazies. The normal and speed loaders call
 * back into INSTANCE's build methods, so this order ensures the singleton is set by the time a
 * getter first runs. The other three loaders get their arrays from CommentHelper. Each build
 * method compiles one pattern and returns it in a one-element array.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class QuestionOfDayPatterns {

	/**
	 * Example: "/daily-question/normal/7/3/" captures "7", "3" and "/". Because the slash after
	 * "normal" is optional, "/daily-question/normal42" also matches, with group 1 set to "42".
	 */
	final Pattern[] buildNormalPattern() {
		Pattern[] patternArr = new Pattern[1];
		Pattern compile = Pattern.compile("^.*/daily-question[/]normal/?([^/.]*)/?([^/.]*)?(/)?$");
		Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/dai\u2026[^/.]*)/?([^/.]*)?(/)?$\")");
		patternArr[0] = compile;
		return patternArr;
	}

	/**
	 * Has the same shape as the normal pattern, with "speedy" in place of "normal", so
	 * "/daily-question/speedy/5" captures "5" in group 1.
	 */
	final Pattern[] buildSpeedPattern() {
		Pattern[] patternArr = new Pattern[1];
		Pattern compile = Pattern.compile("^.*/daily-question[/]speedy/?([^/.]*)/?([^/.]*)?(/)?$");
		Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/dai\u2026[^/.]*)/?([^/.]*)?(/)?$\")");
		patternArr[0] = compile;
		return patternArr;
	}

	public final Pattern[] getDAILY_QUESTION() {
		// Computed once by QuestionOfDayLoader; the same array then comes back on each call.
		return (Pattern[]) questionOfDayLazy.getValue();
	}

	public final Pattern[] getDAILY_QUESTION_NORMAL() {
		return (Pattern[]) normalLazy.getValue();
	}

	/**
	 * Backed by LeaderboardLoader, so these are the "daily-question/leaderboard" patterns and not
	 * a separate score-table path.
	 */
	public final Pattern[] getDAILY_QUESTION_SCORE_TABLE() {
		return (Pattern[]) scoreTableLazy.getValue();
	}

	public final Pattern[] getDAILY_QUESTION_SPEED() {
		return (Pattern[]) speedLazy.getValue();
	}

	public final Pattern[] getDAILY_QUESTION_WINNERS() {
		return (Pattern[]) winnersLazy.getValue();
	}

	private QuestionOfDayPatterns() {
	}

	static {
		// Property references for the lazily delegated pattern getters
		KProperty[] propertyArr = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionOfDayPatterns.class), "DAILY_QUESTION", "getDAILY_QUESTION()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionOfDayPatterns.class), "DAILY_QUESTION_WINNERS", "getDAILY_QUESTION_WINNERS()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionOfDayPatterns.class), "DAILY_QUESTION_SCORE_TABLE", "getDAILY_QUESTION_SCORE_TABLE()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionOfDayPatterns.class), "DAILY_QUESTION_NORMAL", "getDAILY_QUESTION_NORMAL()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionOfDayPatterns.class), "DAILY_QUESTION_SPEED", "getDAILY_QUESTION_SPEED()[Ljava/util/regex/Pattern;"))};
		properties = propertyArr;
		QuestionOfDayPatterns questionOfDayPatterns = new QuestionOfDayPatterns();
		INSTANCE = questionOfDayPatterns;
		Function0 initializer = QuestionOfDayLoader.INSTANCE;
		questionOfDayLazy = LazyKt.lazy(initializer);
		initializer = QuestionOfDayWinnersLoader.INSTANCE;
		winnersLazy = LazyKt.lazy(initializer);
		initializer = LeaderboardLoader.INSTANCE;
		scoreTableLazy = LazyKt.lazy(initializer);
		initializer = QuestionOfDayNormalLoader.INSTANCE;
		normalLazy = LazyKt.lazy(initializer);
		initializer = QuestionOfDaySpeedLoader.INSTANCE;
		speedLazy = LazyKt.lazy(initializer);
	}

	/**
	 * Property references in the order DAILY_QUESTION, WINNERS, SCORE_TABLE, NORMAL, SPEED, which
	 * is the order in which the static block creates the lazies.
	 */
	static final KProperty[] properties;
	public static final QuestionOfDayPatterns INSTANCE;
	private static final kotlin.Lazy questionOfDayLazy;
	private static final kotlin.Lazy winnersLazy;
	private static final kotlin.Lazy scoreTableLazy;
	private static final kotlin.Lazy normalLazy;
	private static final kotlin.Lazy speedLazy;
}
