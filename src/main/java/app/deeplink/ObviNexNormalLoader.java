package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ObviNexNormalLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	ObviNexNormalLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		// Runs once, when getDAILY_QUESTION_NORMAL is first read, after INSTANCE is set.
		return ObviNexPatterns.INSTANCE.buildNormalPattern();
	}

	public static final ObviNexNormalLoader INSTANCE = new ObviNexNormalLoader();
}
