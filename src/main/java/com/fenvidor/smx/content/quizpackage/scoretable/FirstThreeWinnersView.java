/*
 * Shows the first three standings side by side, each slot with an avatar, name, score and rank.
 * Every constructor inflates the fixed layout into this view and looks up the twelve child views
 * once, storing them in fields that bind later writes to. initViews also gives each rank and
 * avatar view an oval background coloured from the current theme. bind then fills each slot from
 * its Standing, showing "-" for null text and loading the avatar through AppUtils.setImageBinder
 * with the user placeholder.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.quiz.Standing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

/**
 * Podium for the top three standings, inflated into itself from a fixed layout with three numbered
 * slots.
 */
public final class FirstThreeWinnersView extends ConstraintLayout {


    /**
     * Avatar slots, found by id in initViews; bind hands each one to setImageBinder.
     */
    private AppCompatImageView winner1Image;

    private AppCompatImageView winner2Image;

    private AppCompatImageView winner3Image;


    /**
     * Text views for slot 1. bind writes only name and score; the rank view receives just its
     * background in initViews.
     */
    private RtlTextView winner1Name;

    private RtlTextView winner1Score;

    private RtlTextView winner1Rank;

    private RtlTextView winner2Name;

    private RtlTextView winner2Score;

    private RtlTextView winner2Rank;

    private RtlTextView winner3Name;

    private RtlTextView winner3Score;

    private RtlTextView winner3Rank;


    /**
     * Used when the view is created in code; initViews runs after super, so getContext is
     * available for inflation.
     */
    public FirstThreeWinnersView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Used when the view is inflated from XML, with attrs taken from the layout tag.
     */
    public FirstThreeWinnersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FirstThreeWinnersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Every constructor calls this, so the child views exist before bind. An id missing from the
     * layout leaves its field null, and each later use checks for that.
     */
    private void initViews() {
        // Inflating with this as the parent attaches the layout's views as children, so the
        // findViewById calls below search them.
        View.inflate(getContext(), R.layout.m_score_table_selected_three_winners, this);
        winner1Name = findViewById(R.id.tv_winnerName1);
        winner1Score = findViewById(R.id.tv_winnerScore1);
        winner1Image = findViewById(R.id.iv_Winner1);
        winner1Rank = findViewById(R.id.tv_winnerRank1);

        // Slot 2 views, matched by the ids ending in 2; slot 3 follows with the ids ending in 3.
        winner2Name = findViewById(R.id.tv_winnerName2);
        winner2Score = findViewById(R.id.tv_winnerScore2);
        winner2Image = findViewById(R.id.iv_Winner2);
        winner2Rank = findViewById(R.id.tv_winnerRank2);

        winner3Name = findViewById(R.id.tv_winnerName3);
        winner3Score = findViewById(R.id.tv_winnerScore3);
        winner3Image = findViewById(R.id.iv_Winner3);
        winner3Rank = findViewById(R.id.tv_winnerRank3);
        if (winner1Rank != null) {
            // Rank and avatar backgrounds read the theme's sectionBackground colour once, here.
            // They are not rebuilt on bind.
            winner1Rank.setBackground(getRankBackground());
        }
        if (winner2Rank != null) {
            winner2Rank.setBackground(getRankBackground());
        }
        if (winner3Rank != null) {
            winner3Rank.setBackground(getRankBackground());
        }

        // Each avatar slot gets the result of its own getImageBack call, which reads the theme
        // colour again.
        if (winner1Image != null) {
            winner1Image.setBackground(getImageBack());
        }
        if (winner2Image != null) {
            winner2Image.setBackground(getImageBack());
        }
        if (winner3Image != null) {
            winner3Image.setBackground(getImageBack());
        }
    }

    /**
     * Oval background behind each avatar, in the theme's section background colour.
     */
    private Drawable getImageBack() {
        int backColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
        // The same theme colour is passed for both colour arguments.
        return AppUtils.DrawableBuilder.builderOvalType(DensityUtils.DP2, backColor, backColor);
    }


    private Drawable getRankBackground() {
        // Unlike getImageBack, this uses the one-argument oval builder, with no DP2 value.
        return AppUtils.DrawableBuilder.builderOvalType(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground));
    }

    /**
     * Any winner may be null, and its slot then keeps what it showed before. Unlike the single-row
     * views, only null text becomes "-". An empty string is shown as it is.
     */
    public void bind(Standing winner1, Standing winner2, Standing winner3) {

        // Example: a Standing with name "Player" and a null score shows "Player" and "-"; with a
        // null Standing both texts stay unchanged.
        if (winner1 != null) {
            if (winner1.name() != null) {
                if (winner1Name != null) {
                    winner1Name.setText(winner1.name());
                }
            } else {
                if (winner1Name != null) {
                    winner1Name.setText("-");
                }
            }
            // Score is checked separately from name, so either can show "-" while the other shows
            // its value.
            if (winner1.score() != null) {
                if (winner1Score != null) {
                    winner1Score.setText(winner1.score());
                }
            } else {
                if (winner1Score != null) {
                    winner1Score.setText("-");
                }
            }
            // The image goes through without the empty-string check that WinnerViewHolder and
            // MeScoreView make.
            AppUtils.setImageBinder(
                    winner1.image(),
                    this,
                    (ImageView) winner1Image,
                    AppServices.Placeholders.getUser(), true);
        }

        // Slot 2 follows the same rules as slot 1.
        if (winner2 != null) {
            if (winner2.name() != null) {
                if (winner2Name != null) {
                    winner2Name.setText(winner2.name());
                }
            } else {
                if (winner2Name != null) {
                    winner2Name.setText("-");
                }
            }
            if (winner2.score() != null) {
                if (winner2Score != null) {
                    winner2Score.setText(winner2.score());
                }
            } else {
                if (winner2Score != null) {
                    winner2Score.setText("-");
                }
            }
            // The image string is passed on as it is, whether null, empty or set, together with
            // the user placeholder drawable.
            AppUtils.setImageBinder(winner2.image(),
                    this,
                    (ImageView) winner2Image,
                    AppServices.Placeholders.getUser(), true);

        }

        // Slot 3 follows the same rules; a null third standing leaves this slot as it was.
        if (winner3 != null) {
            if (winner3.name() != null) {
                if (winner3Name != null) {
                    winner3Name.setText(winner3.name());
                }
            } else {
                if (winner3Name != null) {
                    winner3Name.setText("-");
                }
            }
            if (winner3.score() != null) {
                if (winner3Score != null) {
                    winner3Score.setText(winner3.score());
                }
            } else {
                if (winner3Score != null) {
                    winner3Score.setText("-");
                }
            }
            AppUtils.setImageBinder(winner3.image(),
                    this,
                    (ImageView) winner3Image,
                    AppServices.Placeholders.getUser(), true);
        }
    }
}
