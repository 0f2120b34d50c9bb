/*
 * Builds the plain league page's deep link patterns from the "league" prefix and LeagueTab.NONE's
 * key; LeaguePatterns evaluates this INSTANCE lazily for getPATTERNS_LEAGUE.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NonePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NonePatterns INSTANCE = new NonePatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.NONE.deepLinkKey());
     }

     NonePatterns() {
         super(0);
     }
}
