/*
 * Binds one season row inside an expanded title header. The row is either a column header that
 * labels the season and opponent columns, or a data row with the season and the opposing team's
 * logo and name. In a data row, tapping the opponent logs the selection and opens that team's
 * detail page. It goes there directly when enough team data is present, or else through a
 * navigator resolved from the team's target. The isWinner flag sets the opponent's role: in a
 * winners list the opponent is the runner-up, and the other way round.
 */
package app.teamtrophies;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.ViewUtils;

import app.model3.TeamItem;
import app.model3.PlayerBasic;

import team.ui.BaseTeamDetailHolder;

import app.theme.AndroidUtils;

import app.navigation2.Navigator;

import app.atom.Universe;

public final class TrophyEntryViewHolder extends BaseTeamDetailHolder<SMTeamLeagueSeasonTrophy> {
    private final Context context;
    private final android.content.res.Resources resources;
    private final RtlTextView oppTeamName, seasonTitle;
    private final ImageView oppTeamLogo;
    private final View divider;
    private final LinearLayout oppTeamLayout;

    public TrophyEntryViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.resources = this.context.getResources();
        this.divider = ViewUtils.findRequired(itemView, R.id.v_divider);
        this.oppTeamLayout = (LinearLayout) ViewUtils.findRequired(itemView, R.id.ll_opp_team);
        this.oppTeamLogo = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_season_opp_logo);
        this.oppTeamName = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_season_opp_team);
        this.seasonTitle = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_season_title);
    }


    /**
     * The base-class entry point always shows the divider; callers that need to hide it use the
     * two-argument form.
     */
    @Override
    public void bindData(final SMTeamLeagueSeasonTrophy smTeamLeagueSeasonTrophy) {
        bindData(smTeamLeagueSeasonTrophy, true);
    }

    public void bindData(final SMTeamLeagueSeasonTrophy smTeamLeagueSeasonTrophy, boolean isDividerVisible) {
        // Header rows get secondary colours, fixed labels, no logo and no click listener. Data
        // rows get primary colours and the team's data.
        if (smTeamLeagueSeasonTrophy.isHeader()) {
            // The header row labels the opponent column, so a winners list shows "runner up" there
            setViewVisibility(oppTeamLogo, View.GONE);
            oppTeamName.setText(smTeamLeagueSeasonTrophy.isWinner() ? App.get().getString(R.string.mdl_st_common_runner_up) : App.get().getString(R.string.mdl_st_common_winner));
            oppTeamName.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary));
            seasonTitle.setText(App.get().getString(R.string.mdl_st_common_season));
            // Only the header branch sets the opponent label to 16sp.
            oppTeamName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            seasonTitle.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary));
        } else {
            // A missing team or team link falls back to the team placeholder image, and the name
            // is then set to null text.
            loadTeamLogo(smTeamLeagueSeasonTrophy.getTeam() != null && smTeamLeagueSeasonTrophy.getTeam().team() != null ? smTeamLeagueSeasonTrophy.getTeam().team().imageUrl() : null);
            oppTeamName.setText(smTeamLeagueSeasonTrophy.getTeam() != null && smTeamLeagueSeasonTrophy.getTeam().team() != null && smTeamLeagueSeasonTrophy.getTeam().team().name() != null ?
                    smTeamLeagueSeasonTrophy.getTeam().team().name().shortNameOrFullName() : null);
            oppTeamName.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorPrimary));
            seasonTitle.setText(smTeamLeagueSeasonTrophy.getSeason());
            seasonTitle.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorPrimary));
            // The listener sits on the opponent block rather than the whole row. It is set anew on
            // every bind so it holds the current trophy.
            oppTeamLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamItem item = smTeamLeagueSeasonTrophy.getTeam();
                    if (item != null) {
                        PlayerBasic team = item.team();
                        if (team != null) {
                            // The selection is logged whenever a team exists, before the code
                            // decides how to navigate.
                            trackTeamSelection(smTeamLeagueSeasonTrophy, team);
                            // Direct navigation needs a target, a non-empty image URL and a
                            // non-empty display name, because all three are passed to the team
                            // detail navigator. Otherwise a target alone falls back to the
                            // navigator from Universe.
                            final boolean hasDirectAction = team.target() != null && team.imageUrl() != null &&
                                    team.imageUrl().length() > 0 && team.name() != null && team.name().shortNameOrFullName().length() > 0;
                            if (hasDirectAction) {
                                AppNavigation.TeamDetailNavigation.teamDetailNavigator(team.target(), team.imageUrl(), team.name().shortNameOrFullName());
                                return;
                            }
                            if (team.target() != null) {
                                Navigator navigator = Universe.navigator(team.target());
                                if (navigator != null)
                                    navigator.navigate();
                            }
                        }
                    }
                }
            });
        }
        // Divider visibility applies to both kinds of row.
        setViewVisibility(divider, isDividerVisible ? View.VISIBLE : View.GONE);
    }

    private void trackTeamSelection(SMTeamLeagueSeasonTrophy smTeamLeagueSeasonTrophy, PlayerBasic team) {
        // A winner row's opponent is the runner-up, so selecting it is tracked as a runner team
        // selection. A runner-up row's opponent is tracked as a winner.
        if (smTeamLeagueSeasonTrophy.isWinner())
            App.environment().analytics().team().teamTrophiesTab().runnerTeamSelectionInTrophies(team.id());
        else
            App.environment().analytics().team().teamTrophiesTab().winnerTeamSelectionInTrophies(team.id());
    }

    private void loadTeamLogo(String logoUrl) {
        // Uses the team placeholder both as the URL for a null logoUrl and as the fallback image
        // argument.
        AppUtils.setImageBinder(logoUrl == null ? AppServices.Placeholders.getTeamUrl() : logoUrl, itemView, oppTeamLogo, AppServices.Placeholders.getTeam(), 0);
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
