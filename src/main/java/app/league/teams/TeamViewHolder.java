/*
 * Binds one team's standing to a list row: name, logo, win and runner-up counts, a favorite
 * toggle, and a row tap that opens the team's detail. bind stores the standing in a field that the
 * favorite handlers read later. Name, logo and favorite are bound only when the standing has a
 * team, but the counts are always set. A row tap records analytics, then navigates when a target
 * exists. A star tap swaps the icon at once and sends a favorite or unfavorite request.
 */
package app.league.teams;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.favorite.data.SubscriptionFactory;

import app.league.LeagueDetailController;

import app.model3.TeamItem;

import app.league2.TeamStandings;

import app.sports.ChannelSubscription;

public class TeamViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView winsView;
    private RtlTextView runnerUpsView;
    private ImageViewBinder imageBinder;
    private ImageView teamLogoView;
    private RtlTextView teamNameView;
    private ImageView favoriteLogoView;
    private TeamStandings item;
    private View rootView;

    public TeamViewHolder(View itemView) {
        super(itemView);

        teamNameView = (RtlTextView) itemView.findViewById(R.id.teamName);
        teamLogoView = (ImageView) itemView.findViewById(R.id.teamLogo);
        favoriteLogoView = (ImageView) itemView.findViewById(R.id.favLogo);
        winsView = (RtlTextView) itemView.findViewById(R.id.tv_teamWins);
        runnerUpsView = (RtlTextView) itemView.findViewById(R.id.tv_teamRunnerUps);
        imageBinder = ImageViewBinder.builder().ivImage(teamLogoView).view(itemView).build();
        rootView = itemView;
    }

    public void bind(TeamStandings item) {

        // A null item leaves the row showing whatever was bound before, including its listeners.
        if(item==null){

            return;
        }
        this.item=item;
        TeamItem team = item.team();
        if (team != null) {
            // The display name prefers a non-empty short name, then a non-empty full name, and is
            // otherwise empty.
            teamNameView.setText(getTeamDisplayName(team));
            bindTeamName(team);
            bindLogo(team);
            bindFavorite(team);
        }

        // Concatenating with an empty string turns the int count into text.
        winsView.setText(""+item.wins());
        runnerUpsView.setText(""+item.runnerUps());

        // The lambda captures this standing; each bind replaces the listener so a recycled row
        // opens the right team.
        rootView.setOnClickListener(v -> openTeamDetail(item,v));
    }

    private void openTeamDetail(TeamStandings itemStanding, View v) {

        // With no team, neither analytics nor navigation happens.
        if(itemStanding.team()==null){
            return;
        }
        App.environment()
                .analytics()
                .league()
                .leagueTeamsTab()
                .teamSelectedInTeamTab(itemStanding.team().team().id());
        // The selection is logged even when there is no target, but navigation needs one.
        if (itemStanding.team().team().target() != null) {
            AppNavigation.TeamDetailNavigation.teamDetailNavigator(itemStanding.team().team().target(), itemStanding.team().team().imageUrl(), getTeamDisplayName(itemStanding.team()));
        }
    }

    private void bindTeamName(TeamItem team) {
        // An empty short name falls through: a short name of "" with a full name of "Rovers" shows
        // "Rovers".
        if (team.team().name().shortName() != null && !"".equals(team.team().name().shortName())) {
            teamNameView.setText(team.team().name().shortName());
        } else if (team.team().name().fullName() != null && !"".equals(team.team().name().fullName())) {
            teamNameView.setText(team.team().name().fullName());
        } else {
            teamNameView.setText("");
        }
    }

    private String getTeamDisplayName(TeamItem team) {
        if (team.team().name().shortName() != null && !"".equals(team.team().name().shortName())) {
            return (team.team().name().shortName());
        } else if (team.team().name().fullName() != null && !"".equals(team.team().name().fullName())) {
            return (team.team().name().fullName());
        } else {
            return "";
        }
    }

    private void bindLogo(TeamItem team) {
        // A null or empty URL falls back to the placeholder team URL; the placeholder drawable is
        // set on the spec in both cases.
        String url = (team.team().imageUrl() == null || "".equals(team.team().imageUrl())) ? AppServices.Placeholders.getTeamUrl() : team.team().imageUrl();
        ImageSpec imageSpec = AppUtils.getImageByUrl(url, null)
                .toBuilder()
                .placeHolder(AppServices.Placeholders.getTeam())
                .build();

        // The target is attached to the image spec only when the team has one.
        if (team.team().target() != null) {
            imageSpec = imageSpec.toBuilder().target(team.team().target()).build();
        }

        imageBinder.bind(imageSpec);
    }

    private void bindFavorite(TeamItem team) {
        updateFavoriteIcon();
        // Re-registered on every bind; the handler acts on the item field, which always holds the
        // last bound standing.
        favoriteLogoView.setOnClickListener((View v) -> onFavoriteClick(v));
    }

    private void onFavoriteClick(View v) {
        toggleFavorite();
    }

    private void toggleFavorite() {
        final ChannelSubscription chan = new ChannelSubscription(true, null);
        if (item.team().team().subscription() != null) {
            chan.setSelected(!item.team().team().subscription().isSelected());
        }

        // isFavorite reads the stored subscription, which this method does not change, so the
        // check here and the one below agree. The icon shows the state after the toggle.
        favoriteLogoView.setImageDrawable(isFavorite() ? AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()) : AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext()));

        // A current favorite becomes an unfavorite request, otherwise a favorite request; the
        // analytics event is sent first.
        if (isFavorite()) {
            trackFavoriteAnalytics(false);
            App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.INSTANCE.create(item.team(), false), null);
        } else {
            trackFavoriteAnalytics(true);
            App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(item.team(), true), null);
        }
    }

    private void trackFavoriteAnalytics(boolean isFavorite) {
        // Any exception, such as a ClassCastException when the current controller is not a
        // LeagueDetailController, is dropped so the favorite request below still goes out.
        try {
            if (isFavorite) {
                App.environment().analytics().favorite().favoriteTeam().favoriteTeamInLeaguePage(
                        item.team().team().id(),
                        ((LeagueDetailController)AppServices.ControllerHolder.getCurrentController()).leagueDetail.leagueInfo().league().id());
            } else {
                App.environment().analytics().favorite().favoriteTeam().unFavoriteTeamInLeaguePage(
                        item.team().team().id(),
                        ((LeagueDetailController)AppServices.ControllerHolder.getCurrentController()).leagueDetail.leagueInfo().league().id());
            }
        } catch (Exception ignored) {

        }
    }

    private boolean isFavorite() {
        // A standing without a team counts as not favorite.
        ChannelSubscription subscription = item.team() != null ? item.team().team().subscription() : null;
        return subscription != null && subscription.isSelected();
    }

    /**
     * Shows the filled favorite icon only when the subscription exists and is selected.
     */
    private void updateFavoriteIcon() {
        if (isFavorite()) {
            favoriteLogoView.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext()));
        } else {
            favoriteLogoView.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()));
        }
    }
}
