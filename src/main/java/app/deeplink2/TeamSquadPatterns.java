package app.deeplink2;

import java.util.regex.Pattern;

import app.team2.TeamDetailTab;
import internal.LambdaBase;
import functions.Callback2;

/**
 * Lazy factory for PATTERNS_TEAM_SQUAD that builds the team squad-tab patterns once, on first
 * access.
 */
final class TeamSquadPatterns extends LambdaBase<Pattern[]> implements Callback2<Pattern[]> {
    public static final TeamSquadPatterns INSTANCE = new TeamSquadPatterns();

    TeamSquadPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.SQUAD.deepLinkKey());
    }
}
