/*
 * Shows a promo badge in a list row: the constructor creates an image binder over the row view
 * once, and bind hands each promo to that binder.
 */
package richnewslist;

import ads.entry.RichNewsPromo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.articlebinder.RichNewsImageBinder;

public final class CoverTitleBadgeViewHolder extends RecyclerView.ViewHolder {
    private final RichNewsImageBinder badge;

    public CoverTitleBadgeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // The binder is made once here and reused on every bind, so a recycled row keeps the same
        // binder.
        this.badge = RichNewsImageBinder.create(itemView);
    }

    public final void bind(RichNewsPromo coverTitleBadge) {
        Intrinsics.checkParameterIsNotNull(coverTitleBadge, "coverTitleBadge");
        this.badge.bind(coverTitleBadge);
    }
}
