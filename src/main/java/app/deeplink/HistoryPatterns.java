/*
 * Builds the league history tab's deep link patterns from the "league" prefix and
 * LeagueTab.HISTORY's key; LeaguePatterns evaluates this INSTANCE lazily for
 * getPATTERNS_LEAGUE_HISTORY.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HistoryPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final HistoryPatterns INSTANCE = new HistoryPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.HISTORY.deepLinkKey());
     }

     HistoryPatterns() {
         super(0);
     }
}
