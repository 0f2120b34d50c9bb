package privavex;

import ads.entry.SelriVelPromo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.vellevik.SelriVelImageBinder;

/**
 * Holds one image binder created with the view and reused on every bind of a recycled holder.
 */
public final class CoverTitleBadgeViewHolder extends RecyclerView.ViewHolder {
    private final SelriVelImageBinder badge;

    public CoverTitleBadgeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.badge = SelriVelImageBinder.create(itemView);
    }

    /**
     * Hands the whole promo to the binder created in the constructor; no lookup happens per bind.
     */
    public final void bind(SelriVelPromo coverTitleBadge) {
        Intrinsics.checkParameterIsNotNull(coverTitleBadge, "coverTitleBadge");
        this.badge.bind(coverTitleBadge);
    }
}
