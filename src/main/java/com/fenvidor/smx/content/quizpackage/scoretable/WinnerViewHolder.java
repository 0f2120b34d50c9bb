/*
 * Binds one standing to a recycled list row, filling in the rank, name and score text and the user
 * picture. The constructor looks up the child views once. bind then writes to them, showing a dash
 * for missing text and the placeholder user image when no image URL is set. Unlike MeScoreView, it
 * attaches no click handling.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.quiz.Standing;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public final class WinnerViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView winnerName,
            winnerScore;

    private RtlTextView winnerRank;

    private AppCompatImageView winnerImage;

    /**
     * Any child view missing from the item layout leaves its field null, and bind skips the write
     * for that field.
     */
    public WinnerViewHolder(View itemView) {
        super(itemView);
        winnerName = itemView.findViewById(R.id.tv_winner_name);
        winnerScore = itemView.findViewById(R.id.tv_winner_score);
        winnerImage = itemView.findViewById(R.id.iv_winner);
        winnerRank = itemView.findViewById(R.id.tv_winner_rank);
    }

    /**
     * A null standing writes nothing, so a recycled row keeps whatever the previous binding
     * showed.
     */
    public void bind(Standing standing) {
        if (standing != null) {
            // Null or empty text shows "-". For example, an empty rank shows "-", while "12" shows
            // "12". Name and score follow the same rule.
            if (standing.rank() == null || standing.rank().length() == 0) {
                if (winnerRank != null) {
                    winnerRank.setText("-");
                }
            } else {
                if (winnerRank != null) {
                    winnerRank.setText(standing.rank());
                }
            }
            if (standing.name() == null || standing.name().length() == 0) {
                if (winnerName != null) {
                    winnerName.setText("-");
                }
            } else {
                if (winnerName != null) {
                    winnerName.setText(standing.name());
                }
            }
            if (standing.score() == null || standing.score().length() == 0) {
                if (winnerScore != null) {
                    winnerScore.setText("-");
                }
            } else {
                if (winnerScore != null) {
                    winnerScore.setText(standing.score());
                }
            }
            // itemView is passed as the view the image load is bound to. Both branches pass the
            // same placeholder user drawable and true; only the URL differs.
            if (standing.image() == null || standing.image().length() == 0) {
                AppUtils.setImageBinder(AppServices.Placeholders.getUserUrl(),
                        itemView,
                        (ImageView) winnerImage,
                        AppServices.Placeholders.getUser(), true);

            } else {
                AppUtils.setImageBinder(standing.image(),
                        itemView,
                        (ImageView) winnerImage,
                        AppServices.Placeholders.getUser(), true);
            }
        }
    }
}
