/*
 * Recolours a tag list to the theme accent and binds it: bind copies each tag with the accent
 * colour read from the item view's theme, builds a new tag view holding the copies, and passes
 * that to the tags binder.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.color2.ColorValue;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.lanravia.medal.R;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.tagview.AbstractTagsBinder;
import com.lanravia.universe.text.tagview.TagView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagsViewHolder extends RecyclerView.ViewHolder {
    public TagsViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(TagView2 tags) {
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        List newTexts = new ArrayList();
        List<TextEntity> tags2 = tags.tags();
        // A null tag list yields an empty list of copies, so the binder still gets a tag view with
        // zero tags.
        if (tags2 != null) {
            Iterator<TextEntity> iterator = tags2.iterator();
            while (iterator.hasNext()) {
                TextEntity text = iterator.next();
                TextEntity.Builder builder = text.toBuilder();
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                // The accent colour is read from the theme again for each tag, and every copy gets
                // the same colour.
                PageElement build = builder.color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent))).build();
                Intrinsics.checkExpressionValueIsNotNull(build, "temp.toBuilder()\n       \u2026                 .build()");
                newTexts.add(build);
            }
        }
        // Only the tags are replaced in the rebuilt object; the build result is cast back to
        // TagView2 for the binder.
        PageElement build2 = tags.toBuilder().tags(newTexts).build();
        Intrinsics.checkExpressionValueIsNotNull(build2, "tags.toBuilder().tags(newTexts).build()");
        AbstractTagsBinder.create(this.itemView).bind((TagView2) build2);
    }
}
