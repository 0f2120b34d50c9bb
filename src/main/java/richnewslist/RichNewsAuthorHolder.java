package richnewslist;

import ads.entry.RichNewsAuthor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.articlebinder.LogoTitleBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * This ViewHolder is responsible for showing a rich news author
 */
public final class RichNewsAuthorHolder extends RecyclerView.ViewHolder {

    /**
     * The item view is expected to hold the layout the logo-title binder uses.
     */
    public RichNewsAuthorHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind the views with data
     *
     * @param richNewsAuthor Rich News Author element
     */
    public final void bind(RichNewsAuthor richNewsAuthor) {
        // Checks the author for null before a binder is created.
        Intrinsics.checkParameterIsNotNull(richNewsAuthor, "richNewsAuthor");
        // A new binder is created at every bind, so nothing is cached between rebinds.
        LogoTitleBinder.create(this.itemView).bind(richNewsAuthor);
    }
}
