/*
 * Extends the titled incident row with one player view that shows the event's first player and
 * opens that player's detail screen when tapped. The player view is hidden whenever the event has
 * no players.
 */
package app.commentary.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import app.commentary.CommentaryEvent;
import app.model3.PlayerItem;

import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.livetracker.commentary.CommentaryPlayerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SinglePlayerViewHolder extends TitledCommentaryViewHolder {

    private final CommentaryPlayerView playerView;

    public SinglePlayerViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View foundView = itemView.findViewById(R.id.player_view);
        Intrinsics.checkExpressionValueIsNotNull(foundView, "itemView.findViewById(R.id.player_view)");
        this.playerView = (CommentaryPlayerView)foundView;
    }

    @Override
    public void bind(CommentaryEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        super.bind(event);
        List players = event.players();
        // An empty list is treated like a missing one, so both end in the GONE branch below.
        if (players != null && players.size() <= 0) {
            players = null;
        }

        if (players != null && players.size() > 0) {
            this.playerView.setVisibility(View.VISIBLE);
            CommentaryPlayerView view = this.playerView;
            Object player = players.get(0);
            Intrinsics.checkExpressionValueIsNotNull(player, "players[0]");
            view.bind(false, false, (PlayerItem)player);
            // The listener is replaced on every bind, so a recycled holder never opens the player
            // of an earlier event.
            this.playerView.setOnClickListener((OnClickListener)(new PlayerClickListener(players)));
        } else {
            this.playerView.setVisibility(View.GONE);
        }

    }

    static final class PlayerClickListener implements OnClickListener {
        final List players;

        PlayerClickListener(List players) {
            this.players = players;
        }

        @Override
        public final void onClick(View it) {
            // Reads index 0 at tap time from the list captured during bind; bind only installs
            // this listener for a non-empty list.
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator(((PlayerItem)this.players.get(0)).playerBasic());
        }
    }

}
