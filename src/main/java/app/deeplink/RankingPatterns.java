/*
 * Builds the league ranking tab's deep link patterns from the "league" prefix and
 * LeagueTab.RANKING's key; LeaguePatterns evaluates this INSTANCE lazily for
 * getPATTERNS_LEAGUE_RANKING.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RankingPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final RankingPatterns INSTANCE = new RankingPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.RANKING.deepLinkKey());
     }

     RankingPatterns() {
         super(0);
     }
}
