/*
 * Binds one player card in a team-detail list: photo, current team logo, ranking badge, name, a
 * subtitle pair and a stat pair, and opens the participant's target on tap. A null player or null
 * participant returns before any view is touched, so a recycled card keeps whatever it showed
 * before. Otherwise each field is set on every bind, with empty text or a hidden view standing in
 * for missing data.
 */
package app.team3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.league2.Player;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.MedalRankingView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.ChannelItem;
import team.ui.BaseTeamDetailHolder;

public class ParticipantHolder extends BaseTeamDetailHolder<Player> {
    private TextView nameText;
    private ImageView teamLogo;
    private MedalRankingView rankingView;
    private TextView matchesText;
    private TextView matchesTitle;
    private ImageView imageView;
    private TextView goalScoreTitle;
    private TextView goalScoreText;

    public ParticipantHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_image);
        teamLogo = itemView.findViewById(R.id.iv_team);
        rankingView = itemView.findViewById(R.id.v_ranking);
        nameText = itemView.findViewById(R.id.tv_name);
        matchesTitle = itemView.findViewById(R.id.tv_matches_title);
        matchesText = itemView.findViewById(R.id.tv_matches);
        goalScoreText = itemView.findViewById(R.id.tv_goal_score);
        goalScoreTitle = itemView.findViewById(R.id.tv_goal_score_title);
    }

    @Override
    public void bindData(Player entity) {
        // Returning early also skips the click listener, so any listener from an earlier bind
        // stays attached.
        if (entity == null) {
            return;
        }
        ChannelItem participant = entity.participant();
        if (participant == null) {
            return;
        }

        bindImage(participant);
        bindTeamLogo(participant);
        bindRanking(participant);

        // A null name becomes empty text instead of leaving the previous card's name.
        nameText.setText(participant.name() != null ? participant.name() : "");
        bindSubTitle(entity);
        bindStat(entity);
        itemView.setOnClickListener(view -> onItemClicked(entity, view));
    }

    private static void onItemClicked(Player s, View view) {
        // A participant without a target gives the tap no action.
        if (s.participant().target() != null) {
            Universe.navigator(s.participant().target()).navigate();
        }
    }

    private void bindSubTitle(Player s) {
        // Both texts are cleared when there is no subtitle, so a recycled card drops the old
        // values.
        if (s.getSubTitle() != null) {
            matchesTitle.setText(s.getSubTitle().title());
            matchesText.setText(s.getSubTitle().value());
        } else {
            matchesTitle.setText("");
            matchesText.setText("");
        }
    }

    private void bindStat(Player s) {
        if (s.getStat() != null) {
            goalScoreTitle.setText(s.getStat().title());
            goalScoreText.setText(s.getStat().value());
        } else {
            goalScoreTitle.setText("");
            goalScoreText.setText("");
        }
    }

    private void bindRanking(ChannelItem participant) {
        // Null properties or a null rank hide the ranking view.
        if (participant.properties() == null) {
            rankingView.setVisibility(View.GONE);
            return;
        }
        if (participant.properties().participantRank() == null) {
            rankingView.setVisibility(View.GONE);
        } else {
            rankingView.bind(participant.properties().participantRank());
            rankingView.setVisibility(View.VISIBLE);
        }
    }

    private void bindTeamLogo(ChannelItem participant) {
        // VISIBLE is set again explicitly because a recycled card may have hidden the logo for a
        // player with no current team.
        if (participant.currentTeam() != null) {
            AppUtils.setImageBinder(
                    participant.currentTeam().logo(),
                    itemView,
                    teamLogo,
                    AppServices.Placeholders.getTeam(),
                    0);
            teamLogo.setVisibility(View.VISIBLE);
        } else {
            teamLogo.setVisibility(View.GONE);
        }
    }

    private void bindImage(ChannelItem data) {
        ImageViewBinder binder = ImageViewBinder.builder()
                .view(itemView)
                .ivImage(imageView)
                .build();

        // Starts from the placeholder user URL and switches to the participant's own image when
        // one is present, so a player without an image shows the placeholder.
        String image = AppServices.Placeholders.getUserUrl();
        if (data.imageUrl() != null) {
            image = data.imageUrl();
        }
        // This check runs only when Java assertions are enabled.
        assert image != null;
        binder.bind(ImageSpec
                .builder()
                .atom(Universe.atom("Image"))
                .url(image)
                .transform(1)
                .build());
    }
}
