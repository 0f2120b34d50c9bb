/*
 * Produces the team Ranking tab's URL patterns by passing the "team" segment and
 * TeamDetailTab.RANKING's deep-link key to UrlPatternFactory. TeamPatterns caches the result in
 * rankingLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.team2.TeamDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TeamRankingPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final TeamRankingPatterns INSTANCE = new TeamRankingPatterns();

    TeamRankingPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.RANKING.deepLinkKey());
    }
}
