package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeaguePlayerStatPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LeaguePlayerStatPatterns INSTANCE = new LeaguePlayerStatPatterns();

    
     @Override
     public final Pattern[] invoke() {
         // Builds the league detail-page patterns for the player-stat tab; LeaguePatterns caches
         // the result once.
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYER_STAT.deepLinkKey());
     }

     LeaguePlayerStatPatterns() {
         super(0);
     }
}
