/*
 * Binds a TopPlayerItem into a player card: photo, current team logo, optional rank badge, name, a
 * subtitle pair and a stat pair, and wires a tap that logs analytics and opens player detail. bind
 * stops early, leaving every view as it was, when the item is null, of another type, or lacks a
 * Player or its ChannelItem participant. Past that point each helper either fills its views or
 * clears or hides them for missing data, so a reused row does not keep the previous player's
 * values.
 */
package app.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.feed.item.FeedItem;
import app.feed.item.TopPlayerItem;
import app.league2.Player;
import app.leaguedetail.LeagueDetailViewHolder;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.MedalRankingView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.ChannelItem;

public class PlayerViewHolder extends LeagueDetailViewHolder {


    private ImageView photo;
    private ImageView teamLogo;
    private MedalRankingView rankingView;
    private TextView nameText;
    private TextView matchesTitle;
    private TextView matchesText;
    private TextView goalScore;
    private TextView goalScoreTitle;

    public PlayerViewHolder(View itemView) {
        super(itemView);
        photo = itemView.findViewById(R.id.iv_image);
        teamLogo = itemView.findViewById(R.id.iv_team);
        rankingView = itemView.findViewById(R.id.v_ranking);
        nameText = itemView.findViewById(R.id.tv_name);
        matchesTitle = itemView.findViewById(R.id.tv_matches_title);
        matchesText = itemView.findViewById(R.id.tv_matches);
        goalScore = itemView.findViewById(R.id.tv_goal_score);
        goalScoreTitle = itemView.findViewById(R.id.tv_goal_score_title);
    }

    @Override
    public void bind(FeedItem item) {

        if (item == null) {
            return;
        }

        if (!(item instanceof TopPlayerItem)) {
            return;
        }

        Player topPlayer = ((TopPlayerItem) item).getStatParticipant();
        if (topPlayer == null) {
            return;
        }

        ChannelItem player = topPlayer.participant();
        if (player == null) {
            return;
        }

        bindPhoto(player);
        bindTeamLogo(player);
        bindRanking(player);

        nameText.setText(player.name() != null ? player.name() : "");
        bindSubtitle(topPlayer);
        bindStat(topPlayer);

        // The lambda captures this player, so each bind replaces the listener with one tied to the
        // current data.
        itemView.setOnClickListener(v -> onPlayerClicked(player, v));
    }

    /**
     * Analytics is logged on every tap, even when the player has no target and no navigation
     * happens.
     */
    private static void onPlayerClicked(ChannelItem player, View view) {
        App.environment()
                .analytics()
                .league()
                .leagueAboutTab()
                .playerSelectedInAboutTab(player.id());


        if (player.target() != null) {
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator(player);
        }
    }

    /**
     * Both halves of the title and value pair are set or cleared together, so the row never shows
     * a label without its value.
     */
    private void bindSubtitle(Player topPlayer) {
        if (topPlayer.getSubTitle() != null) {
            matchesTitle.setText(topPlayer.getSubTitle().title());
            matchesText.setText(topPlayer.getSubTitle().value());
        } else {
            matchesTitle.setText("");
            matchesText.setText("");
        }
    }

    /**
     * Same pattern as bindSubtitle, applied to the stat pair shown in the goal score views.
     */
    private void bindStat(Player topPlayer) {
        if (topPlayer.getStat() != null) {
            goalScoreTitle.setText(topPlayer.getStat().title());
            goalScore.setText(topPlayer.getStat().value());
        } else {
            goalScoreTitle.setText("");
            goalScore.setText("");
        }
    }

    /**
     * Missing properties or a missing rank hide the ranking view.
     */
    private void bindRanking(ChannelItem player) {
        if (player.properties() == null) {
            rankingView.setVisibility(View.GONE);
            return;
        }
        if (player.properties().participantRank() == null) {
            rankingView.setVisibility(View.GONE);
            return;
        }

        // Visibility is restored here after binding, re-showing the view if an earlier player had
        // hidden it.
        rankingView.bind(player.properties().participantRank());
        rankingView.setVisibility(View.VISIBLE);
    }

    /**
     * With a current team the team placeholder serves as fallback image; with no team the logo is
     * removed from the layout with GONE.
     */
    private void bindTeamLogo(ChannelItem player) {
        if (player.currentTeam() != null) {
            AppUtils.setImageBinder(player.currentTeam().logo(),
                    itemView,
                    teamLogo,
                    AppServices.Placeholders.getTeam(), 0);
            teamLogo.setVisibility(View.VISIBLE);
        } else {
            teamLogo.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a fresh binder on each call. The URL defaults to the user placeholder URL and is
     * replaced by the player's own URL when present, while the player placeholder image is set as
     * the spec's placeholder; a player target is attached only when non-null, via toBuilder so the
     * other spec fields are kept.
     */
    private void bindPhoto(ChannelItem player) {
        ImageViewBinder binder = ImageViewBinder.builder().view(itemView).ivImage(photo).build();
        String imageUrl = AppServices.Placeholders.getUserUrl();
        if (player.imageUrl() != null) {
            imageUrl = player.imageUrl();
        }
        assert imageUrl != null;
        ImageSpec imageSpec = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .placeHolder(AppServices.Placeholders.getPlayer())
                .url(imageUrl)
                .transform(1)
                .build();
        if (player.target() != null) {
            imageSpec = imageSpec.toBuilder().target(player.target()).build();
        }
        binder.bind(imageSpec);
    }
}
