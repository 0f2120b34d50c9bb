package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ObviNexSpeedLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	ObviNexSpeedLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		// Runs once, when getDAILY_QUESTION_SPEED is first read, after INSTANCE is set.
		return ObviNexPatterns.INSTANCE.buildSpeedPattern();
	}

	public static final ObviNexSpeedLoader INSTANCE = new ObviNexSpeedLoader();
}
