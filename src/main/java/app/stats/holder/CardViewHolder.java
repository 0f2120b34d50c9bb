/*
 * Shows a general stat as a title beside a value drawn on a colored background, where the color
 * depends on the stat's type key. The constructor fixes the value view's size and text color once.
 * bind then sets the text and builds the background from colorForType for each item.
 */
package app.stats.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.GeneralStat;
import app.cards.PlayerStatItem;
import app.cards.PlayerStatType;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder extends StatsViewHolder {
  private RtlTextView titleView;
  private RtlTextView valueView;

  /**
   * Unlike bind, which tolerates missing views, this constructor throws a NullPointerException
   * when the layout has no tv_value view.
   */
  public CardViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    this.titleView = (RtlTextView) itemView.findViewById(R.id.tv_title);
    this.valueView = (RtlTextView) itemView.findViewById(R.id.tv_value);
    RtlTextView valueView = this.valueView;
    if (valueView == null) {
      Intrinsics.throwNpe();
    }
    ViewGroup.LayoutParams layoutParams = valueView.getLayoutParams();
    // Width and height both get 24 converted by DensityUtils.toPxFloat, truncated to whole pixels
    // by the int cast.
    layoutParams.width = (int) DensityUtils.toPxFloat(24.0f);
    layoutParams.height = (int) DensityUtils.toPxFloat(24.0f);
    valueView = this.valueView;
    if (valueView == null) {
      Intrinsics.throwNpe();
    }
    valueView.setLayoutParams(layoutParams);
    valueView = this.valueView;
    if (valueView == null) {
      Intrinsics.throwNpe();
    }
    valueView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchPlayerStatCardCircleText));
  }

  @Override
  public void bind(PlayerStatItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // Items of any other class leave the views untouched, so a recycled holder keeps whatever an
    // earlier bind set.
    if (item instanceof GeneralStat) {
      RtlTextView rtlTextView = this.titleView;
      if (rtlTextView != null) {
        rtlTextView.setText(((GeneralStat) item).getKey());
      }
      rtlTextView = this.valueView;
      if (rtlTextView != null) {
        rtlTextView.setText(((GeneralStat) item).getValue());
      }
      int colorForType = colorForType(item.getType());
      rtlTextView = this.valueView;
      if (rtlTextView != null) {
        // A new drawable is built on every bind, because the color can differ from one item to the
        // next.
        rtlTextView.setBackground((Drawable) AppUtils.DrawableBuilder.builderOvalType(colorForType));
      }
    }
  }

  /**
   * Compares the type with the yellow and red card keys, each mapped to a fixed color resource.
   * areEqual tolerates a null type without throwing. Any key matching neither card falls through
   * to the theme's colorBackground attribute.
   */
  private final int colorForType(String type) {
    View itemView;
    if (Intrinsics.areEqual(type, PlayerStatType.YELLOW_CARD.getKey())) {
      itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_supernova_yellow);
    } else if (Intrinsics.areEqual(type, PlayerStatType.RED_CARD.getKey())) {
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_radical_red);
    } else {
        itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground);
    }
  }
}
