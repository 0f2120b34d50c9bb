package privavex;

import ads.entry.Slider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.vellevik.SliderBinder;

public final class SelriVelSliderViewHolder extends RecyclerView.ViewHolder {
    public SelriVelSliderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(Slider selriVelSlider) {
        Intrinsics.checkParameterIsNotNull(selriVelSlider, "selriVelSlider");
        // A new slider binder is created over the item view on every bind.
        SliderBinder.create(this.itemView).bind(selriVelSlider);
    }
}
