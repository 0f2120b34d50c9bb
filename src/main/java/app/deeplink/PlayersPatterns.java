/*
 * Builds the league players tab's deep link patterns from the "league" prefix and
 * LeagueTab.PLAYERS's key; LeaguePatterns evaluates this INSTANCE lazily for
 * getPATTERNS_LEAGUE_PLAYERS.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayersPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayersPatterns INSTANCE = new PlayersPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYERS.deepLinkKey());
     }

     PlayersPatterns() {
         super(0);
     }
}
