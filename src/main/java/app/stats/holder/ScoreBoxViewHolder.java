/*
 * Binds a TotalShotsCover item into a card that breaks the shot total into six counters: inside,
 * outside, top, left, right and goal. The constructor does all the styling once: a theme-colored
 * drawable on the cover layout, a drawable on the cross view built from both the tint and
 * background colors, tint-colored drawables on five counters and a fixed green one on the goal
 * counter. bind then writes the title, writes the total into two views and fills each counter from
 * the matching getter on the item.
 */
package app.stats.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.PlayerStatItem;
import app.cards.TotalShotsCover;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreBoxViewHolder extends StatsViewHolder {
    private RtlTextView coverValueView;
    private RtlTextView goalScoreView;
    private RtlTextView insideScoreView;
    private ViewGroup coverLayout;
    private RtlTextView leftScoreView;
    private RtlTextView outsideScoreView;
    private RtlTextView rightScoreView;
    private View crossView;
    private RtlTextView titleView;
    private RtlTextView topScoreView;
    private RtlTextView valueView;

    /**
     * Each counter view is looked up once here, so bind does no findViewById work per item.
     */
    public ScoreBoxViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.titleView = (RtlTextView) itemView.findViewById(R.id.tv_title);
        this.valueView = (RtlTextView) itemView.findViewById(R.id.tv_value);
        this.coverValueView = (RtlTextView) itemView.findViewById(R.id.tv_coverValue);
        this.outsideScoreView = (RtlTextView) itemView.findViewById(R.id.tv_outsideScore);
        this.insideScoreView = (RtlTextView) itemView.findViewById(R.id.tv_insideScore);
        this.topScoreView = (RtlTextView) itemView.findViewById(R.id.tv_topScore);
        this.leftScoreView = (RtlTextView) itemView.findViewById(R.id.tv_leftScore);
        this.rightScoreView = (RtlTextView) itemView.findViewById(R.id.tv_rightScore);
        this.goalScoreView = (RtlTextView) itemView.findViewById(R.id.tv_goalScore);
        this.coverLayout = (ViewGroup) itemView.findViewById(R.id.rl_cover);
        // crossView is held as a plain View because only its background is ever set, never text.
        this.crossView = itemView.findViewById(R.id.cross);
        int readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverBackground);
        ViewGroup viewGroup = this.coverLayout;
        if (viewGroup != null) {
            viewGroup.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.toPx(12.0F), readColor, readColor));
        }
        // Reads the same attribute as above, so readColor keeps the cover background value, while
        // readColor2 adds the cover image tint.
        readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverBackground);
        int readColor2 = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverImageTint);
        View view = this.crossView;
        if (view != null) {
            // The argument order differs from the cover layout call: DensityUtils.DP4 fills the
            // first two arguments, and the tint is passed before the background color.
            view.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(DensityUtils.DP4), DensityUtils.DP4, readColor2, readColor));
        }
        // Five counters get a drawable from readColor2; only the goal counter, handled last, uses
        // another color.
        RtlTextView rtlTextView = this.outsideScoreView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor2));
        }
        rtlTextView = this.insideScoreView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor2));
        }
        rtlTextView = this.topScoreView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor2));
        }
        rtlTextView = this.leftScoreView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor2));
        }
        rtlTextView = this.rightScoreView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor2));
        }
        rtlTextView = this.goalScoreView;
        if (rtlTextView != null) {
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // The goal color comes from a fixed color resource read through Resources, so it does
            // not follow the theme attributes used for the other counters.
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(context.getResources().getColor(R.color.mdl_nc_generic_jungle_green)));
        }
    }

    @Override
    public void bind(PlayerStatItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Only TotalShotsCover items are bound; any other class leaves every view as the previous
        // bind left it.
        if (item instanceof TotalShotsCover) {
            RtlTextView rtlTextView = this.titleView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getGeneralStat().getKey());
            }
            rtlTextView = this.valueView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getGeneralStat().getValue());
            }
            rtlTextView = this.coverValueView;
            if (rtlTextView != null) {
                // The total is shown in both tv_value and tv_coverValue.
                rtlTextView.setText(((TotalShotsCover) item).getGeneralStat().getValue());
            }
            rtlTextView = this.insideScoreView;
            if (rtlTextView != null) {
                // Each counter is filled from its own getter, such as getInside into
                // tv_insideScore and getGoal into tv_goalScore; the views are independent, so the
                // order of these writes has no effect.
                rtlTextView.setText(((TotalShotsCover) item).getInside());
            }
            rtlTextView = this.outsideScoreView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getOutside());
            }
            rtlTextView = this.rightScoreView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getRight());
            }
            rtlTextView = this.leftScoreView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getLeft());
            }
            rtlTextView = this.goalScoreView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getGoal());
            }
            rtlTextView = this.topScoreView;
            if (rtlTextView != null) {
                rtlTextView.setText(((TotalShotsCover) item).getTop());
            }
        }
    }
}
