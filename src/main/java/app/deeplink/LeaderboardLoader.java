/*
 * A zero-argument function with one shared instance; QuestionOfDayPatterns uses it for its
 * score-table getter, building the "daily-question/leaderboard" patterns through CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeaderboardLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	LeaderboardLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("daily-question/leaderboard");
	}

	public static final LeaderboardLoader INSTANCE = new LeaderboardLoader();
}
