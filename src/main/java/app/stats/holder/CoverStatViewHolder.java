/*
 * Binds a SimpleCover item into a card with a title, a value shown twice and a cover image. The
 * constructor reads the theme's cover background color and applies a drawable built from it to the
 * cover layout, so that styling is done once per holder. bind only fills the text and picks the
 * image by the item's id.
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

import app.cards.PlayerStatItem;
import app.cards.SimpleCover;
import app.matchplayerstat.animation.MatchPlayerStatAnimator;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoverStatViewHolder extends StatsViewHolder {
  private RtlTextView titleView;
  private RtlTextView valueView;
  private RtlTextView coverValueView;
  private SMImageView coverImage;
  private ViewGroup coverLayout;

  public CoverStatViewHolder(View itemView) {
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
      viewGroup.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.toPx(12.0F), readColor, readColor));
    }
  }

  @Override
  public void bind(PlayerStatItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // Other item classes are ignored, leaving any text and image from an earlier bind in place.
    if (item instanceof SimpleCover) {
      RtlTextView rtlTextView = this.titleView;
      if (rtlTextView != null) {
        rtlTextView.setText(((SimpleCover) item).getGeneralStat().getKey());
      }
      rtlTextView = this.valueView;
      if (rtlTextView != null) {
        rtlTextView.setText(((SimpleCover) item).getGeneralStat().getValue());
      }
      rtlTextView = this.coverValueView;
      if (rtlTextView != null) {
        // The same value goes into both value views, so both always show identical text after a
        // bind.
        rtlTextView.setText(((SimpleCover) item).getGeneralStat().getValue());
      }

      SMImageView sMImageView = this.coverImage;
      if (sMImageView != null) {
        MatchPlayerStatAnimator matchPlayerStatAnimator = MatchPlayerStatAnimator.INSTANCE;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // The drawable comes from MatchPlayerStatAnimator.INSTANCE keyed by the item's id and
        // resolved with the holder's own context, and it is set again on every bind.
        sMImageView.setImageDrawable(matchPlayerStatAnimator.getCoverImage(context, ((SimpleCover) item).getId()));
      }
    }
  }
}
