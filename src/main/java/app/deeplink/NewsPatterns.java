/*
 * Builds the league news tab's deep link patterns from the "league" prefix and LeagueTab.NEWS's
 * key; LeaguePatterns evaluates this INSTANCE lazily for getPATTERNS_LEAGUE_NEWS.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewsPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NewsPatterns INSTANCE = new NewsPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.NEWS.deepLinkKey());
     }

     NewsPatterns() {
         super(0);
     }
}
