/*
 * Builds the league about tab's deep link patterns from the "league" prefix and LeagueTab.ABOUT's
 * key; LeaguePatterns runs the shared INSTANCE once through a Lazy.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AboutPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final AboutPatterns INSTANCE = new AboutPatterns();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createDetailPagePatterns("league", LeagueTab.ABOUT.deepLinkKey());
     }

     AboutPatterns() {
         super(0);
     }
}
