/*
 * Binds one player row of the stats list. bind takes the Player from a PlayerStatRow, then its
 * participant, and fills the name, stat value, rank badge, photo, team logo and country flag with
 * subtitle. The player and participant are kept in fields so the click listener set at the end of
 * bind reads the same player later. A tap logs an analytics event chosen by the current
 * controller's class and then opens the player's detail page.
 */
package league.stats;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.atom.Universe;
import app.league.LeagueDetailController;
import app.league2.Player;
import app.player.statdetail.PlayerStatDetailHolder;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.MedalRankingView;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.ChannelItem;

public class PlayerStatViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView nameView;
    private RtlTextView subtitleView;
    private RtlTextView statView;
    private SMImageView teamLogoView;
    private ImageView countryFlagView;
    private SMImageView playerImageView;
    private MedalRankingView rankingView;
    /**
     * Set on each bind and read by PlayerClickListener at click time.
     */
    private Player playerStat;
    private ChannelItem participant;

    public PlayerStatViewHolder(View itemView) {
        super(itemView);
        nameView = (RtlTextView) itemView.findViewById(R.id.tv_name);
        subtitleView = (RtlTextView) itemView.findViewById(R.id.tv_subtitle);
        statView = (RtlTextView) itemView.findViewById(R.id.tv_stat);
        teamLogoView = (SMImageView) itemView.findViewById(R.id.iv_team_logo);
        countryFlagView = (ImageView) itemView.findViewById(R.id.iv_country);
        playerImageView = (SMImageView) itemView.findViewById(R.id.imgPlayer);
        rankingView = (MedalRankingView) itemView.findViewById(R.id.v_ranking);
    }

    /**
     * The cast holds because the adapter creates this holder only for view type 1, which only
     * PlayerStatRow returns. Each early return leaves the views showing whatever an earlier bind
     * of this recycled holder put there.
     */
    public void bind(StatRow current) {
        if (current == null) {
            return;
        }
        PlayerStatRow row = ((PlayerStatRow) current);
        playerStat = row.getPlayerStatParticipant();
        if (playerStat == null) {
            return;
        }
        participant = playerStat.participant();
        if (participant == null) {
            return;
        }
        nameView.setText(getDisplayName(participant));
        bindStat();
        bindRanking(participant);
        bindPlayerImage(participant);
        bindTeamLogo(participant);
        bindCountry(participant);
        itemView.setOnClickListener(new PlayerClickListener());
    }


    /**
     * Prefers a non-empty short name, then a non-empty full name, else "-". For example, short
     * name "" and name "Ali" gives "Ali".
     */
    private String getDisplayName(ChannelItem channelItem) {
        return (channelItem.shortName() != null && !channelItem.shortName().equals(
                "")) ? channelItem.shortName() : ((channelItem.name() != null
                && !channelItem.name().equals("")) ? channelItem.name() : "-");
    }

    private void bindCountry(ChannelItem player) {
        // With a country, the flag loads with a flag placeholder and the subtitle shows the
        // country name, or empty text when the name is null. Without a country, both are cleared
        // and the flag is removed from layout.
        if (player.country() != null) {
            AppUtils.setImageBinder(player.country().imageUrl(), itemView,
                    countryFlagView, AppServices.Placeholders.getFlag(), 0);
            subtitleView
                    .setText((player.country().name() != null) ? player.country().name() :
                            "");
            countryFlagView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setText("");
            countryFlagView.setVisibility(View.GONE);
        }
    }

    private void bindStat() {
        // A missing stat shows empty text, so a recycled row does not keep another player's value.
        if (playerStat.getStat() != null) {
            statView.setText(playerStat.getStat().value());
        } else {
            statView.setText("");
        }
    }

    private void bindRanking(ChannelItem player) {
        // Without properties the rank view keeps whatever visibility it had. A null rank hides it
        // with INVISIBLE, which keeps its space so rows stay aligned.
        if (player.properties() == null) {
            return;
        }
        if (player.properties().participantRank() == null) {
            rankingView.setVisibility(View.INVISIBLE);
        } else {
            rankingView.setVisibility(View.VISIBLE);
            rankingView.bind(player.properties().participantRank());
        }
    }

    private void bindTeamLogo(ChannelItem player) {
        // GONE drops the logo from layout when there is no team or no logo.
        if (player.currentTeam() == null || player.currentTeam().logo() == null) {
            teamLogoView.setVisibility(View.GONE);
            return;
        }
        AppUtils.setImageBinder(player.currentTeam().logo(),
                itemView, teamLogoView,
                AppServices.Placeholders.getTeam(), 0);
        teamLogoView.setVisibility(View.VISIBLE);
    }

    private void bindPlayerImage(ChannelItem player) {
        ImageViewBinder binder = ImageViewBinder.builder()
                .view(itemView)
                .ivImage(playerImageView)
                .build();
        // Starts from the placeholder user URL and switches to the player's own image URL only
        // when that is non-null.
        String imageUrl = AppServices.Placeholders.getUserUrl();
        if (player.imageUrl() != null) {
            imageUrl = player.imageUrl();
        }
        assert imageUrl != null;
        ImageSpec spec = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .placeHolder(AppServices.Placeholders.getPlayer())
                .url(imageUrl)
                .transform(1)
                .build();
        // When the player has a target, the spec is copied with that target added; otherwise the
        // plain spec is bound.
        binder.bind(player.target() != null ? spec.toBuilder().target(player.target()).build() : spec);
    }

    class PlayerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A missing player, participant or target stops the click, so only players with a
            // detail target log and navigate.
            if (playerStat == null) {
                return;
            }
            if (playerStat.participant() == null) {
                return;
            }
            if (playerStat.participant().target() == null) {
                return;
            }
            Controller currentController = AppServices
                    .ControllerHolder
                    .getCurrentController();
            // The analytics event depends on the host screen: league detail or the show-more
            // screen. Any other controller logs nothing but still navigates.
            if(currentController instanceof LeagueDetailController){
                App.environment().analytics().league().leaguePlayerStatisticsTab()
                        .playerStatPlayerSelected(participant.id());
            }else if(currentController instanceof PlayerStatDetailHolder){
                App.environment().analytics().league().leaguePlayerStatisticsTab()
                        .playerStatPlayerSelectedInShowMore(participant.id());
            }
            if (playerStat.participant() != null) {
                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(playerStat.participant());
            }
        }
    }
}
