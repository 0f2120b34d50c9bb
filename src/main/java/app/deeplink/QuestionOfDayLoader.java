/*
 * A zero-argument function with one shared instance; QuestionOfDayPatterns runs it once to build
 * the "daily-question" patterns through CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionOfDayLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	QuestionOfDayLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("daily-question");
	}

	public static final QuestionOfDayLoader INSTANCE = new QuestionOfDayLoader();
}
