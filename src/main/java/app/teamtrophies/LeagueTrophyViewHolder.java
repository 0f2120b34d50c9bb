/*
 * Binds one league trophy row of a team's trophies list. It loads the league logo and trophy icon,
 * and shows the league name, the season of the last title and the number of wins. A tap logs the
 * league selection and then opens that league. Data comes in only through bindData, which the base
 * holder drives. View references are resolved once in the constructor, so rebinding only updates
 * their contents.
 */
package app.teamtrophies;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import app.model3.League;

import team.ui.BaseTeamDetailHolder;

import app.navigation2.Navigator;

import app.atom.Universe;

public final class LeagueTrophyViewHolder extends BaseTeamDetailHolder<SmTeamTrophy> {
    private final Context context;
    private final Resources resources;
    private final ImageView leagueLogo, trophyIcon;
    private final RtlTextView leagueTitle, titlesCount, lastTitleSeason;


    /**
     * Resolves the five child views by id once, so each later bind only changes their content.
     */
    public LeagueTrophyViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.resources = this.context.getResources();
        this.leagueLogo = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_league_logo);
        this.trophyIcon = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_league_trophy_icon);
        this.leagueTitle = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_league_title);
        this.lastTitleSeason = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_last_title_season);
        this.titlesCount = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_titles_count);
    }

    @Override
    public void bindData(final SmTeamTrophy smTeamTrophy) {
        // A null trophy leaves the row as it was, including any click listener set by an earlier
        // bind.
        if (smTeamTrophy != null) {

            League trophyLeague = smTeamTrophy.getLeague();
            // The logo and the icon each fall back to the league placeholder URL when any link in
            // the chain is null, so loadLeagueLogo is always given a URL.
            loadLeagueLogo(trophyLeague != null && trophyLeague.league() != null ? trophyLeague.league().imageUrl() : null, leagueLogo);
            loadLeagueLogo(trophyLeague != null ? trophyLeague.trophyIcon() : null, trophyIcon);
            lastTitleSeason.setText(smTeamTrophy.getLastTitle(smTeamTrophy));
            // The title is set only when the league, its inner league, the name and the name
            // string are all present; otherwise the previous text stays in place.
            if (trophyLeague != null && trophyLeague.league() != null)
                if (smTeamTrophy.getLeague().league().name() != null && smTeamTrophy.getLeague().league().name().getName() != null) {
                    leagueTitle.setText(smTeamTrophy.getLeague().league().name().getName());
                    // Selecting the text view lets a long name scroll when the layout uses marquee
                    // ellipsizing.
                    leagueTitle.setSelected(true);
                }
            // The count is the size of the wins list, so three wins show "3"; a missing list shows
            // "0".
            titlesCount.setText(smTeamTrophy.getWins() != null ? String.valueOf(smTeamTrophy.getWins().size()) : "0");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is logged before any navigation, with the league id the trophy
                    // provides, even when no navigation follows.
                    App.environment().analytics().team().teamTrophiesTab().leagueSelectionInTrophies(smTeamTrophy.provideLeagueId());
                    League league = smTeamTrophy.getLeague();
                    // With a target, the league detail navigator opens it directly; otherwise the
                    // code falls back to Universe.navigator and navigates only if that returns
                    // one.
                    if (league != null)
                        if (league.league() != null)
                            if (league.league().target() != null)
                                AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(league.league().target(), null);
                            else {
                                Navigator navigator = Universe.navigator(league.league().target());
                                if (navigator != null)
                                    navigator.navigate();
                            }
                }
            });
        }
    }

    /**
     * The league placeholder serves both as the URL when logoUrl is null and as the fallback image
     * argument to the shared image binder.
     */
    private void loadLeagueLogo(String logoUrl, ImageView logoImageView) {
        AppUtils.setImageBinder(logoUrl == null ? AppServices.Placeholders.getLeagueUrl() : logoUrl, itemView, logoImageView, AppServices.Placeholders.getLeague(), 0);
    }


}
