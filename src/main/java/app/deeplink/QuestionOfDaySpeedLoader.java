/*
 * A zero-argument function that QuestionOfDayPatterns runs once for its speed getter; it calls
 * buildSpeedPattern on the singleton, which is assigned before the lazies exist.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionOfDaySpeedLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	QuestionOfDaySpeedLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return QuestionOfDayPatterns.INSTANCE.buildSpeedPattern();
	}

	public static final QuestionOfDaySpeedLoader INSTANCE = new QuestionOfDaySpeedLoader();
}
