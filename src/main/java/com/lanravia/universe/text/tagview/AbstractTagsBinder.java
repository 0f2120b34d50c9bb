/*
 * Binds tag data to a layout. create looks up the tag view by its resource id and builds a binder
 * through builder(), which always hands out the TagsBinder builder. bind passes the data's tag
 * list to that view, unless ViewUtils.gone returns true for the root view and the data.
 */
package com.lanravia.universe.text.tagview;

import android.view.View;

import com.lanravia.universe.text.R;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class AbstractTagsBinder implements Binder2<TagView2> {

    public static AbstractTagsBinder create(View view) {
        // If findViewById finds nothing, this is null and the builder's tagView setter throws
        // NullPointerException.
        TagView tagView = view.findViewById(R.id.uv_tags);
        return builder()
                .view(view)
                .tagView(tagView)
                .build();
    }

    public abstract static class AbstractTagsBinderBuilder extends Binder2.BinderBuilder<AbstractTagsBinderBuilder, AbstractTagsBinder> {
        public abstract AbstractTagsBinderBuilder tagView(TagView tagView);
    }

    public static AbstractTagsBinderBuilder builder() {
        return new TagsBinder.TagsBinderBuilder();
    }

    public abstract TagView tagView();

    @Override
    public void bind(TagView2 tagsTagView) {
        if (ViewUtils.gone(view(), tagsTagView)) return;
        tagView().addTags(tagsTagView.tags());
    }
}
