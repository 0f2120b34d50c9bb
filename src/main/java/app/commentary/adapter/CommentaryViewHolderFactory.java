/*
 * Maps a commentary event to an integer view type and inflates the matching row holder for that
 * type. viewType decides from the event's type key first: a substitution gives 5, card, goal,
 * penalty and own-goal keys give 4, and an assist gives 3. Any other key falls back on the size of
 * the players list. create then turns each number into one of four holders: 4 and 6 share the
 * single-player layout, 5 and 7 share the two-player layout, and every unlisted number, including
 * -1 and 1, gets the fact layout.
 */
package app.commentary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.commentary.CommentaryEvent;
import app.commentary.IncidentType;
import app.model3.PlayerItem;

import com.lanravia.medal.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryViewHolderFactory {
    /**
     * Single shared instance; the class keeps no state, so the adapter can use it for every list.
     */
    public static final CommentaryViewHolderFactory INSTANCE = new CommentaryViewHolderFactory();

    private CommentaryViewHolderFactory() {
    }

    public final CommentaryViewHolder create(ViewGroup parent, int type) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any number not listed falls to default and gets the fact holder, so unexpected types
        // still render.
        switch (type) {
            default:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createFactViewHolder(inflater, parent);
            case 3:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createTitleIncidentViewHolder(inflater, parent);
            case 4:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createPlayerIncidentViewHolder(inflater, parent);
            case 5:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createTwoPlayerIncidentViewHolder(inflater, parent);
            case 6:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createPlayerIncidentViewHolder(inflater, parent);
            case 7:
                Intrinsics.checkExpressionValueIsNotNull(inflater, "inflater");
                return this.createTwoPlayerIncidentViewHolder(inflater, parent);
        }
    }

    private CommentaryViewHolder createFactViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each create method inflates with attachToRoot false because the RecyclerView adds the
        // row itself; parent is passed so the layout parameters resolve.
        View itemView = inflater.inflate(R.layout.m_match_detail_livetracker_commentray_vh_fact, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…y_vh_fact, parent, false)");
        return (CommentaryViewHolder)(new CommentaryViewHolder2(itemView));
    }

    private CommentaryViewHolder createTitleIncidentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.m_match_detail_livetracker_commentary_vh_title_incident, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…_incident, parent, false)");
        return (CommentaryViewHolder)(new TitledCommentaryViewHolder(itemView));
    }

    private CommentaryViewHolder createPlayerIncidentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.m_match_detail_livetracker_commentary_vh_title_incident_player, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…nt_player, parent, false)");
        return (CommentaryViewHolder)(new SinglePlayerViewHolder(itemView));
    }

    private CommentaryViewHolder createTwoPlayerIncidentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.m_match_detail_livetracker_commentary_vh_title_incident_two_player, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…wo_player, parent, false)");
        return (CommentaryViewHolder)(new TwoPlayerViewHolder(itemView));
    }

    /**
     * Worked cases: a substitution key gives 5 and the two-player holder, and a yellow card gives
     * 4 and the single-player holder. An unknown key with two players gives 7, also the two-player
     * holder. An unknown key with no players list keeps -1 and gets the fact holder.
     */
    public final int viewType(CommentaryEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        String type = event.type();
        int viewType;
        if (Intrinsics.areEqual(type, IncidentType.SUBSTITUTION.getKey())) {
            viewType = 5;
        } else if (!Intrinsics.areEqual(type, IncidentType.RED_CARD.getKey()) && !Intrinsics.areEqual(type, IncidentType.GOAL.getKey()) && !Intrinsics.areEqual(type, IncidentType.YELLOW_CARD.getKey()) && !Intrinsics.areEqual(type, IncidentType.PENALTY_GOAL.getKey()) && !Intrinsics.areEqual(type, IncidentType.MISS_PENALTY.getKey()) && !Intrinsics.areEqual(type, IncidentType.OWN_GOAL.getKey()) && !Intrinsics.areEqual(type, IncidentType.SECOND_YELLOW_CARD.getKey()) && !Intrinsics.areEqual(type, IncidentType.RED_CARD.getKey())) {
            if (Intrinsics.areEqual(type, IncidentType.ASSIST.getKey())) {
                viewType = 3;
            } else {
                viewType = -1;
            }
        } else {
            viewType = 4;
        }

        // Unknown incident types fall back to a layout chosen by the number of players
        if (viewType == -1) {
            List<PlayerItem> players = event.players();
            if (players != null) {
                int size = players.size();
                // Without a players list the value stays -1. Zero or more than two players give 1,
                // one player gives 6, and exactly two give 7.
                viewType = 1;
                if (size != 1) {
                    if (size == 2) {
                        viewType = 7;
                    }
                } else {
                    viewType = 6;
                }
            }
        }

        return viewType;
    }
}
