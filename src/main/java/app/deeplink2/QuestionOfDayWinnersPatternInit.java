/*
 * Zero-argument lambda singleton behind getDAILY_QUESTION_WINNERS; the slash inside
 * "daily-question/winners" is literal in the regex, so only paths ending in exactly those two
 * segments match.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class QuestionOfDayWinnersPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final QuestionOfDayWinnersPatternInit INSTANCE = new QuestionOfDayWinnersPatternInit();

    QuestionOfDayWinnersPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("daily-question/winners");
    }
}
