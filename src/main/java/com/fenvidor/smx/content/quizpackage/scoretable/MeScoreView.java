/*
 * Shows one standing (rank, name, score and picture) in an inflated layout, plus a detail button
 * that opens the score detail page. Each constructor inflates the layout and looks up the child
 * views through initViews. bind then fills those views, showing a dash for missing text and the
 * placeholder user image when no image is given. Each child lookup may return null, so every text
 * write and the button setup are guarded.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.quiz.Standing;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;

public final class MeScoreView extends ConstraintLayout {


    private RtlTextView winnerName;

    private RtlTextView winnerScore;

    private RtlTextView winnerRank;

    private RtlTextView detailView;

    private AppCompatImageView winnerImage;


    public MeScoreView(Context context) {
        super(context);
        initViews();
    }

    public MeScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MeScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Runs from every constructor, so the child fields are set before bind can be called; a view
     * missing from the layout leaves its field null.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.m_score_table_selected_winner_view_holder, this);
        winnerName = findViewById(R.id.tv_winner_name);
        winnerScore = findViewById(R.id.tv_winner_score);
        winnerImage = findViewById(R.id.iv_winner);
        winnerRank = findViewById(R.id.tv_winner_rank);
        detailView = findViewById(R.id.tv_detail);

        // The same dark green is passed as both colour arguments to the drawable builder, together
        // with DensityUtils.DP1 and 18dp converted to pixels.
        final int btn_bacground = ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_green_dark);
        if (detailView != null) {
            detailView.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(18f), btn_bacground, btn_bacground));
        }
    }

    /**
     * A null w leaves every field as it was, but the detail click listener is still attached.
     */
    public void bind(Standing w) {
        if (w != null) {
            // A null or empty string shows "-". For example, a rank of "" displays "-", while a
            // rank of "3" displays "3". The same rule is repeated for name and score.
            if (w.rank() == null || w.rank().length() == 0) {
                if (winnerRank != null) {
                    winnerRank.setText("-");
                }
            } else {
                if (winnerRank != null) {
                    winnerRank.setText(w.rank());
                }
            }
            if (w.name() == null || w.name().length() == 0) {
                if (winnerName != null) {
                    winnerName.setText("-");
                }
            } else {
                if (winnerName != null) {
                    winnerName.setText(w.name());
                }
            }
            if (w.score() == null || w.score().length() == 0) {
                if (winnerScore != null) {
                    winnerScore.setText("-");
                }
            } else {
                if (winnerScore != null) {
                    winnerScore.setText(w.score());
                }
            }
            // With no image, the placeholder user URL is loaded instead. Both branches pass the
            // same placeholder user drawable and true to the image binder.
            if (w.image() == null || w.image().length() == 0) {
                AppUtils.setImageBinder(AppServices.Placeholders.getUserUrl(),
                        this,
                        (ImageView) winnerImage,
                        AppServices.Placeholders.getUser(), true);
            } else {
                AppUtils.setImageBinder(w.image(),
                        this,
                        (ImageView) winnerImage,
                        AppServices.Placeholders.getUser(), true);
            }
        }
        // The shared static instance is reused for every view, since the listener keeps no state.
        if (detailView != null) {
            detailView.setOnClickListener(ScoreDetailClickListener.INSTANCE);
        }
    }
}
