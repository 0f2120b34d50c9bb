/*
 * Zero-argument lambda singleton behind getDAILY_QUESTION; its pattern matches
 * ".../daily-question" or ".../daily-question/" but not ".../daily-question/winners", which has
 * its own pattern.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class QuestionOfDayPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final QuestionOfDayPatternInit INSTANCE = new QuestionOfDayPatternInit();

    QuestionOfDayPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("daily-question");
    }
}
