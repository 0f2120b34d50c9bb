/*
 * A zero-argument function with one shared instance; QuestionOfDayPatterns runs it once for its
 * winners getter, building the "daily-question/winners" patterns through CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionOfDayWinnersLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	QuestionOfDayWinnersLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("daily-question/winners");
	}

	public static final QuestionOfDayWinnersLoader INSTANCE = new QuestionOfDayWinnersLoader();
}
