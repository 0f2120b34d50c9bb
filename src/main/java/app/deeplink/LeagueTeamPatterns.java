package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueTeamPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LeagueTeamPatterns INSTANCE = new LeagueTeamPatterns();

    
     @Override
     public final Pattern[] invoke() {
         // Builds the league detail-page patterns for the team tab; cached once by LeaguePatterns.
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.TEAM.deepLinkKey());
     }

     LeagueTeamPatterns() {
         super(0);
     }
}
