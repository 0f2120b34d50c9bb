package privavex;

import ads.entry.AdLinkEntry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.vellevik.SelriVelTextPairBinder;

public final class Text2SelriVelViewHolder extends RecyclerView.ViewHolder {
    public Text2SelriVelViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(AdLinkEntry text2SelriVel) {
        Intrinsics.checkParameterIsNotNull(text2SelriVel, "text2RichNews");
        // The binder is created per bind and receives the whole entry.
        SelriVelTextPairBinder.create(this.itemView).bind(text2SelriVel);
    }
}
