package richnewslist;

import ads.entry.Slider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.articlebinder.SliderBinder;

public final class RichNewsSliderViewHolder extends RecyclerView.ViewHolder {
    public RichNewsSliderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(Slider richNewsSlider) {
        Intrinsics.checkParameterIsNotNull(richNewsSlider, "richNewsSlider");
        // A new slider binder is created over the item view on every bind.
        SliderBinder.create(this.itemView).bind(richNewsSlider);
    }
}
