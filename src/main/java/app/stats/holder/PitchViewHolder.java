/*
 * Binds a SaveCover item into a card that shows a title, the total value twice, and separate
 * counts for inside and outside the box. All styling happens in the constructor. The cover layout
 * gets a drawable from the theme's cover background color, both box counters get drawables from
 * the cover image tint, and the cross and hand images come from fixed drawables. bind then only
 * writes text, so the images never change between items.
 */
package app.stats.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.PlayerStatItem;
import app.cards.SaveCover;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import android.support.v7.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

public final class PitchViewHolder extends StatsViewHolder {
    private RtlTextView coverValueView;
    private RtlTextView insideBoxView;
    private SMImageView crossImage;
    private ViewGroup coverLayout;
    private SMImageView handImage;
    private RtlTextView outsideBoxView;
    private RtlTextView titleView;
    private RtlTextView valueView;

    public PitchViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.titleView = (RtlTextView) itemView.findViewById(R.id.tv_title);
        this.valueView = (RtlTextView) itemView.findViewById(R.id.tv_value);
        this.coverValueView = (RtlTextView) itemView.findViewById(R.id.tv_coverValue);
        this.outsideBoxView = (RtlTextView) itemView.findViewById(R.id.tv_outside);
        this.insideBoxView = (RtlTextView) itemView.findViewById(R.id.tv_inside);
        this.coverLayout = (ViewGroup) itemView.findViewById(R.id.rl_cover);
        this.handImage = (SMImageView) itemView.findViewById(R.id.img_hand);
        this.crossImage = (SMImageView) itemView.findViewById(R.id.img_box_line);
        // readColor first holds the cover background color and is reused below for the image tint,
        // so moving steps around here changes which color each view receives.
        int readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverBackground);
        ViewGroup viewGroup = this.coverLayout;
        if (viewGroup != null) {
            viewGroup.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.toPx(12.0F), readColor, readColor));
        }
        // Both box counters get a drawable from the same tint color, built separately for each
        // view.
        readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverImageTint);
        RtlTextView rtlTextView = this.outsideBoxView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor));
        }
        rtlTextView = this.insideBoxView;
        if (rtlTextView != null) {
            rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(readColor));
        }
        SMImageView sMImageView = this.crossImage;
        if (sMImageView != null) {
            // The cross and hand images are the same for every item, so they are set here rather
            // than in bind.
            sMImageView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.m_match_player_stats_pitch_cross));
        }
        sMImageView = this.handImage;
        if (sMImageView != null) {
            sMImageView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.m_match_player_stats_hand));
        }
    }

    @Override
    public void bind(PlayerStatItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Other item classes are ignored, leaving earlier text in place.
        if (item instanceof SaveCover) {
            RtlTextView rtlTextView = this.titleView;
            if (rtlTextView != null) {
                rtlTextView.setText(((SaveCover) item).getGeneralStat().getKey());
            }
            rtlTextView = this.valueView;
            if (rtlTextView != null) {
                rtlTextView.setText(((SaveCover) item).getGeneralStat().getValue());
            }
            rtlTextView = this.coverValueView;
            if (rtlTextView != null) {
                // The cover value repeats the main value, so both show the same text after every
                // bind.
                rtlTextView.setText(((SaveCover) item).getGeneralStat().getValue());
            }
            rtlTextView = this.insideBoxView;
            if (rtlTextView != null) {
                // The inside and outside counts come straight from getInsideOfBox and
                // getOutSideOfBox with no formatting.
                rtlTextView.setText(((SaveCover) item).getInsideOfBox());
            }
            rtlTextView = this.outsideBoxView;
            if (rtlTextView != null) {
                rtlTextView.setText(((SaveCover) item).getOutSideOfBox());
            }
        }
    }
}
