/*
 * Fills one player row from a channel item: name, photo, current team logo, ranking and country,
 * plus a favorite toggle. Tapping the row logs a selection and opens the player detail. Tapping
 * the star flips the item's subscription, updates the icon, reports the new item through the
 * optional refresh listener, calls the favorite service and logs analytics for the team or league
 * page currently shown. The favorite state is read from the item's subscription, which bind stores
 * and the toggle replaces.
 */
package app.leagueplayers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sports.ChannelItem;
import app.sports.ChannelSubscription;
import app.channels2.SubscribableItem;
import app.favorite.data.SubscriptionFactory;
import app.atom.Universe;
import app.league.LeagueDetailController;
import app.team2.TeamDetailController;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.MedalRankingView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;


public class PlayerViewHolder extends RecyclerView.ViewHolder {

    private ImageView teamLogo, image, favoriteButton,countryFlag;
    private LinearLayout countryContainer;
    private MedalRankingView rankingView;
    private TextView nameText,countryText;
    /**
     * The item last bound; both click listeners read it, and the favorite toggle replaces it with
     * a rebuilt copy.
     */
    private ChannelItem item;
    private Context context;
    /**
     * May be null, in which case favorite toggles are not reported.
     */
    private OnRefreshListener listener;

    public PlayerViewHolder(View itemView, OnRefreshListener listener) {
        super(itemView);
        context = itemView.getContext();
        image = itemView.findViewById(R.id.iv_image);
        teamLogo = itemView.findViewById(R.id.iv_team);
        rankingView = itemView.findViewById(R.id.v_ranking);
        nameText = itemView.findViewById(R.id.tv_name);
        countryText = itemView.findViewById(R.id.tv_country);
        favoriteButton = itemView.findViewById(R.id.iv_favorite);
        countryFlag = itemView.findViewById(R.id.iv_country);
        countryContainer = itemView.findViewById(R.id.countryContainer);
        this.listener = listener;
    }

    public void bind(ChannelItem item) {
        if (item == null)
            return;
        this.item = item;
        sports.model.ChannelItem player = item.participant();
        // A missing participant returns after the item is stored but before any view is filled, so
        // the row keeps its previous content.
        if (player == null)
            return;

        nameText.setText(playerName(player));
        // The icon follows the subscription's selection, not the favorite flag: a player matched
        // by the merger with no channels shows the unfavorite icon.
        updateFavoriteIcon(isFavorite());
        bindImage(player);
        bindTeam(player);
        bindRanking(player);
        bindCountry(player);
        favoriteButton.setOnClickListener(new FavoriteClickListener());
        itemView.setOnClickListener(new PlayerClickListener());
    }

    private String playerName(sports.model.ChannelItem player) {
        // Prefers the short name, then the full name, and shows a dash when both are null or
        // empty; an empty short name with a non-empty name gives the name.
        if (player.shortName() != null && !player.shortName().equals(""))
            return player.shortName();
        else if (player.name() != null && !player.name().equals(""))
            return player.name();
        else
            return "-";
    }

    private void bindCountry(sports.model.ChannelItem player) {
        // Invisible rather than gone keeps the row's layout the same with or without a country.
        if (player.country() != null) {
            countryContainer.setVisibility(View.VISIBLE);
            countryText.setText(player.country().name());

            AppUtils.setImageBinder(player.country().imageUrl(),
                    itemView,
                    countryFlag,
                    AppServices.Placeholders.getFlag(), 0);

        } else
            countryContainer.setVisibility(View.INVISIBLE);

    }

    /**
     * With no properties or no rank the ranking view is hidden.
     */
    private void bindRanking(sports.model.ChannelItem player) {
        // Both a null properties object and a null rank hide the view, so an earlier bound rank
        // never stays visible.
        if (player.properties() != null) {
            if (player.properties().participantRank() != null) {
                rankingView.bind(player.properties().participantRank());
                rankingView.setVisibility(View.VISIBLE);
            } else
                rankingView.setVisibility(View.INVISIBLE);
        } else
            rankingView.setVisibility(View.INVISIBLE);
    }

    private void bindTeam(sports.model.ChannelItem player) {
        if (player.currentTeam() != null) {
            AppUtils.setImageBinder(player.currentTeam().logo(),
                    itemView,
                    teamLogo,
                    AppServices.Placeholders.getTeam(), 0);
            teamLogo.setVisibility(View.VISIBLE);

        } else {
            // Unlike the country, the team logo is removed from layout when there is no current
            // team.
            teamLogo.setVisibility(View.GONE);
        }
    }

    private void bindImage(sports.model.ChannelItem player) {

        ImageViewBinder imageBinder = ImageViewBinder.builder()
                .view(itemView)
                .ivImage(image)
                .build();

        String imageUrl = null;

        if (player.imageUrl() != null) {
            imageUrl = player.imageUrl();
        } else {
            // Without a photo url a bundled resource url is used, so the spec is always given a
            // url.
            imageUrl = "res://medal_user_guest_profile_picture";
        }
        assert imageUrl != null;
        ImageSpec imageSpec = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .placeHolder(AppServices.Placeholders.getPlayer())
                .url(imageUrl)
                .transform(1)
                .build();
        // When the participant has a target, it is copied into the spec through its builder;
        // otherwise the plain spec is bound.
        imageBinder.bind(player.target() != null ? imageSpec.toBuilder().target(player.target()).build() : imageSpec);

    }

    class PlayerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(item==null) return;
            if(item.participant() == null)  return;
            // A row whose participant has no target does nothing on tap, and no analytics are
            // logged.
            if(item.participant().target() == null) return;

            App.environment().analytics().team().teamSquadTab().teamSquadItemSelect(item.participant().id());

            if (item.participant() != null) {
                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(item.participant());
            }

        }
    }

    class FavoriteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            boolean isSelected = isFavorite();
            // The copy's subscription is flipped with no channels, so a newly favorited item
            // carries a null channel list.
            ChannelItem temp = item.toBuilder()
                    .subscription(new ChannelSubscription(!isSelected, null))
                    .build();
            // Returning here, before item is replaced, leaves a row without a participant
            // unchanged.
            if(item.participant()==null)return;
            item = temp;
            // The factory gets the new state; a null result still leaves the item replaced and the
            // icon flipped but skips the listener, the service call and analytics.
            SubscribableItem favoriteData = SubscriptionFactory.INSTANCE.create(item, !isSelected);
            updateFavoriteIcon(!isSelected);
            if (favoriteData == null)
                return;
            // The listener is only told while the holder has an adapter position.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && listener != null) {
                listener.onRefresh(getAdapterPosition(), temp);
            }
            // isSelected is the state before the tap, so true means this tap removes the favorite.
            if (isSelected) {
                App.environment().favoriteService().favoriteIO().doUnFavorite(favoriteData, null);
                notifyAnalytics(false);
            } else {
                App.environment().favoriteService().favoriteIO().doFavorite(favoriteData, null);
                notifyAnalytics(true);
            }
        }

        private void notifyAnalytics(boolean type) {
            // Analytics are sent only when the current controller is a team or league detail page,
            // along with that page's team or league id; other pages send nothing.
            Controller controller = AppServices.ControllerHolder.getCurrentController();
            if (controller instanceof TeamDetailController) {
                if (type) {
                    App.environment().analytics().favorite().favoritePlayer().favoritePlayerInTeamPage(
                            item.participant().id()
                            , ((TeamDetailController) controller).getCache().teamInfo().team().id());
                } else {
                    App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInTeamPage(
                            item.participant().id()
                            , ((TeamDetailController) controller).getCache().teamInfo().team().id());
                }
            } else if (controller instanceof LeagueDetailController) {
                if (type) {
                    App.environment().analytics().favorite().favoritePlayer().favoritePlayerInLeaguePage(
                            item.participant().id()
                            , ((LeagueDetailController) controller).getCache().leagueInfo().league().id());
                } else {
                    App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInLeaguePage(
                            item.participant().id()
                            , ((LeagueDetailController) controller).getCache().leagueInfo().league().id());
                }
            }
        }
    }

    private void updateFavoriteIcon(boolean selected) {
        if (selected) {
            favoriteButton.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(context));
        } else {
            favoriteButton.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(context));
        }
    }

    private boolean isFavorite() {
        ChannelSubscription sub = item.subscription();
        // A missing subscription counts as not favorite.
        return sub != null && sub.isSelected();
    }

    public interface OnRefreshListener {
        /**
         * Receives the adapter position and the rebuilt item after a favorite toggle.
         */
        void onRefresh(int pos, ChannelItem listItem);
    }
}
