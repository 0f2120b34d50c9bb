package richnewslist;

import ads.entry.AdLinkEntry;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.articlebinder.RichNewsTextPairBinder;

public final class Text2RichNewsViewHolder extends RecyclerView.ViewHolder {
    public Text2RichNewsViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(AdLinkEntry text2RichNews) {
        Intrinsics.checkParameterIsNotNull(text2RichNews, "text2RichNews");
        // The binder is created per bind and receives the whole entry.
        RichNewsTextPairBinder.create(this.itemView).bind(text2RichNews);
    }
}
