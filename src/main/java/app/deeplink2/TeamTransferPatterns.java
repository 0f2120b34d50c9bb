/*
 * Produces the team Transfer tab's URL patterns from the "team" segment and
 * TeamDetailTab.TRANSFER's deep-link key. Its single INSTANCE is the initializer TeamPatterns
 * gives to transferLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.team2.TeamDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TeamTransferPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final TeamTransferPatterns INSTANCE = new TeamTransferPatterns();

    TeamTransferPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.TRANSFER.deepLinkKey());
    }
}
