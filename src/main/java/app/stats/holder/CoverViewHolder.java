/*
 * Binds an AccuracyCover item into a card with a title, a percentage value, a raw value over the
 * cover and a cover image chosen by the item's id. The constructor themes the cover layout once
 * from matchPlayerStatCoverBackground. bind only writes the text and the image.
 */
package app.stats.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.AccuracyCover;
import app.cards.PlayerStatItem;
import app.matchplayerstat.animation.MatchPlayerStatAnimator;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoverViewHolder extends StatsViewHolder {
    private RtlTextView valueView;
    private RtlTextView titleView;
    private RtlTextView coverValueView;
    private SMImageView coverImage;
    private ViewGroup coverLayout;

    public CoverViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.titleView = (RtlTextView) itemView.findViewById(R.id.tv_title);
        this.valueView = (RtlTextView) itemView.findViewById(R.id.tv_value);
        this.coverValueView = (RtlTextView) itemView.findViewById(R.id.tv_coverValue);
        this.coverImage = (SMImageView) itemView.findViewById(R.id.img_cover);
        this.coverLayout = (ViewGroup) itemView.findViewById(R.id.rl_cover);
        int readColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCoverBackground);
        ViewGroup viewGroup = this.coverLayout;
        if (viewGroup != null) {
            // Built once per holder because it depends only on the theme, not on the bound item.
            viewGroup.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.toPx(12.0F), readColor, readColor));
        }
    }

    @Override
    public void bind(PlayerStatItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Anything that is not an AccuracyCover is ignored, so the views keep what an earlier bind
        // put there.
        if (item instanceof AccuracyCover) {
            RtlTextView rtlTextView = this.titleView;
            if (rtlTextView != null) {
                rtlTextView.setText(((AccuracyCover) item).getGeneralStat().getKey());
            }
            rtlTextView = this.valueView;
            if (rtlTextView != null) {
                // The percent sign is appended only here: a value of 85 shows as 85% in tv_value,
                // while tv_coverValue gets the bare 85.
                rtlTextView.setText(((AccuracyCover) item).getGeneralStat().getValue() + "%");
            }
            rtlTextView = this.coverValueView;
            if (rtlTextView != null) {
                rtlTextView.setText(((AccuracyCover) item).getGeneralStat().getValue());
            }
            SMImageView sMImageView = this.coverImage;
            if (sMImageView != null) {
                MatchPlayerStatAnimator matchPlayerStatAnimator = MatchPlayerStatAnimator.INSTANCE;
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // getCoverImage is called again on each bind with the item's id, so the image
                // always follows the currently bound item.
                sMImageView.setImageDrawable(matchPlayerStatAnimator.getCoverImage(context, ((AccuracyCover) item).getId()));
            }
        }
    }
}
