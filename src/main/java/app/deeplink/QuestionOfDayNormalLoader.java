/*
 * A zero-argument function that QuestionOfDayPatterns runs once for its normal getter; it calls
 * buildNormalPattern on the singleton, which is assigned before any loader can run.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionOfDayNormalLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	QuestionOfDayNormalLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return QuestionOfDayPatterns.INSTANCE.buildNormalPattern();
	}

	public static final QuestionOfDayNormalLoader INSTANCE = new QuestionOfDayNormalLoader();
}
