/*
 * Extends the titled incident row with two player views for the event's first and second players,
 * each opening that player's detail screen when tapped. The incident type is resolved once per
 * bind so a substitution can be flagged on both views, with the flag passed in a different
 * argument position for each. Both views are hidden unless the event carries at least two players,
 * and players beyond the second are not shown.
 */
package app.commentary.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import app.commentary.CommentaryEvent;
import app.commentary.IncidentType;
import app.model3.PlayerItem;

import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryPlayerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TwoPlayerViewHolder extends TitledCommentaryViewHolder {
    private final CommentaryPlayerView playerOneView;
    private final CommentaryPlayerView playerTwoView;

    public TwoPlayerViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View foundView = itemView.findViewById(R.id.player_view_one);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "itemView.findViewById(R.id.player_view_one)");
        this.playerOneView = (CommentaryPlayerView)foundView;
        foundView = itemView.findViewById(R.id.player_view_two);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "itemView.findViewById(R.id.player_view_two)");
        this.playerTwoView = (CommentaryPlayerView)foundView;
    }

    @Override
    public void bind(CommentaryEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        super.bind(event);
        // The type key is resolved to an IncidentType so it can be compared against SUBSTITUTION
        // by identity.
        IncidentType.IncidentTypeLookup companion = IncidentType.Companion;
        String type = event.type();
        Intrinsics.checkExpressionValueIsNotNull(type, "event.type()");
        IncidentType incidentType = companion.forValue(type);
        List players = event.players();
        // Zero or one player counts as no pair, so a single-player event hides both views rather
        // than showing half a pair.
        if (players != null && players.size() <= 1) {
            players = null;
        }

        if (players != null && players.size() > 1) {
            this.playerOneView.setVisibility(View.VISIBLE);
            this.playerTwoView.setVisibility(View.VISIBLE);
            CommentaryPlayerView playerView = this.playerOneView;
            boolean isSubstitution;
            if (incidentType == IncidentType.SUBSTITUTION) {
                isSubstitution = true;
            } else {
                isSubstitution = false;
            }

            Object player = players.get(0);
            Intrinsics.checkExpressionValueIsNotNull(player, "players[0]");
            // Player one gets the substitution flag as the first boolean and player two below gets
            // it as the second; for a goal both flags are false.
            playerView.bind(isSubstitution, false, (PlayerItem)player);
            playerView = this.playerTwoView;
            if (incidentType == IncidentType.SUBSTITUTION) {
                isSubstitution = true;
            } else {
                isSubstitution = false;
            }

            player = players.get(1);
            Intrinsics.checkExpressionValueIsNotNull(player, "players[1]");
            playerView.bind(false, isSubstitution, (PlayerItem)player);
            // New listeners on every bind keep recycled holders pointing at the current event's
            // players.
            this.playerOneView.setOnClickListener((OnClickListener)(new PlayerOneClickListener(players)));
            this.playerTwoView.setOnClickListener((OnClickListener)(new PlayerTwoClickListener(players)));
        } else {
            this.playerOneView.setVisibility(View.GONE);
            this.playerTwoView.setVisibility(View.GONE);
        }

    }

    static final class PlayerTwoClickListener implements OnClickListener {
        final List players;

        PlayerTwoClickListener(List players) {
            this.players = players;
        }

        @Override
        public final void onClick(View it) {
            // Index 1 is present because bind installs this listener only when the list has more
            // than one entry.
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator(((PlayerItem)this.players.get(1)).playerBasic());
        }
    }

    static final class PlayerOneClickListener implements OnClickListener {
        final List players;

        PlayerOneClickListener(List players) {
            this.players = players;
        }

        @Override
        public final void onClick(View it) {
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator(((PlayerItem)this.players.get(0)).playerBasic());
        }
    }

}
