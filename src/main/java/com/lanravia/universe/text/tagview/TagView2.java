/*
 * Declares an abstract page element that holds a list of text entities as its tags. It has a
 * builder for making one and a Gson type adapter for reading and writing it, and both come from
 * the Tags and GsonTags classes.
 */
package com.lanravia.universe.text.tagview;

import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

public abstract class TagView2 extends PageElement{


    public static TagView2.TagViewBuilder builder() {
        return new Tags.TagsBuilder();
    }

    public static TypeAdapter<TagView2> adapter(Gson gson) {
        return PageElement.adapter(new GsonTags.GsonTagsTypeAdapter(gson));
    }

    /**
     * Under Gson's SerializedName rules, t is the primary name and tag is also accepted when
     * reading.
     */
    @SerializedName(alternate = {"tag"}, value = "t")
    public abstract List<TextEntity> tags();

    @Override
    public abstract TagView2.TagViewBuilder toBuilder();
    public static abstract class TagViewBuilder extends PageElement.ElementBuilder<TagView2.TagViewBuilder, TagView2>{
        public abstract TagView2.TagViewBuilder tags(List<TextEntity> tag);
    }



}
