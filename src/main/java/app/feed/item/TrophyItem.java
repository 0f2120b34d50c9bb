/*
 * Wraps a LeagueCard as a TROPHY feed item and turns its nested team data into display-ready
 * values. Each getter walks the chain card, leagueTeam, team and falls back to an empty string,
 * zero, the placeholder team URL or null when a checked link is missing, so TrophyViewHolder can
 * pass the results straight to its views. The divider flag is stored separately and only read
 * back.
 */
package app.feed.item;

import app.league2.LeagueCard;
import app.target.PageElement;

import com.fenvidor.smx.misc.platform.AppServices;

public class TrophyItem implements FeedItem {

    private LeagueCard team;
    private boolean divider;

    public TrophyItem(LeagueCard team, boolean divider) {
        this.team = team;
        this.divider = divider;
    }

    public String getTitle() {
        return team != null && team.title() != null ? team.title() : "";
    }

    public String getSubtitle() {
        return team != null && team.subtitle() != null ? team.subtitle() : "";
    }

    public int getWinCount() {
        return team != null && team.leagueTeam() != null ? team.leagueTeam().wins() : 0;
    }

    public int getRunnerCount() {
        return team != null && team.leagueTeam() != null ? team.leagueTeam().runnerUps() : 0;
    }

    public String getTeamImageUrl() {
        return team != null
                && team.leagueTeam() != null
                && team.leagueTeam().team() != null ? team.leagueTeam().team().team().imageUrl() : AppServices.Placeholders.getTeamUrl();
    }

    /**
     * Prefers the short name and falls back to the full name when the short one is null; a missing
     * card, leagueTeam or team gives an empty string.
     */
    public String getTeamName() {
        return team != null
                && team.leagueTeam() != null
                && team.leagueTeam().team() != null ?
                team.leagueTeam().team().team().name().shortName() != null ?
                        team.leagueTeam().team().team().name().shortName() :
                        team.leagueTeam().team().team().name().fullName() : "";
    }

    public boolean hasDivider() {
        return divider;
    }

    @Override
    public ItemType getType() {
        return ItemType.TROPHY;
    }

    public PageElement getTarget() {
        return team != null && team.leagueTeam() != null && team.leagueTeam().team() != null
                && team.leagueTeam().team().team().target() != null
                ? team.leagueTeam().team().team().target()
                : null;
    }
}
