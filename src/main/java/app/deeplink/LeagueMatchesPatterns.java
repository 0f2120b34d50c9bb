/*
 * Builds the league matches tab's deep link patterns from the "league" prefix and
 * LeagueTab.MATCHES's key; LeaguePatterns evaluates this INSTANCE lazily for
 * getPATTERNS_LEAGUE_MATCHES.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueMatchesPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LeagueMatchesPatterns INSTANCE = new LeagueMatchesPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.MATCHES.deepLinkKey());
     }

     LeagueMatchesPatterns() {
         super(0);
     }
}
