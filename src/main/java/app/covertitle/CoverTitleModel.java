/*
 * Defines the cover-title element on top of PageElement: abstract accessors for cover, icon,
 * title, the two info texts and target, each with its JSON keys, plus the builder contract for
 * setting them. builder() returns the concrete builder from AutoValueCoverTitle. adapter supplies
 * a Gson TypeAdapter, built by passing a BaseItem.ItemTypeAdapter to PageElement.adapter.
 */
package app.covertitle;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class CoverTitleModel extends PageElement
{

    public static Builder builder()
    {
        return new AutoValueCoverTitle.Builder();
    }

    public static TypeAdapter<CoverTitleModel> adapter(Gson gson)
    {
        return PageElement.adapter(new BaseItem.ItemTypeAdapter(gson));
    }

    @SerializedName(value = "c", alternate = "cover")
    public abstract ImageSpec cover();

    @SerializedName(value = "i", alternate = "logo")
    public abstract ImageSpec icon();

    @SerializedName(value = "ie", alternate = "info_end")
    public abstract TextEntity infoEnd();

    @SerializedName(value = "is", alternate = "info_start")
    public abstract TextEntity infoStart();

    @SerializedName(value = "tt", alternate = "title")
    public abstract TextEntity title();

    /**
     * Overridden here to attach the short key t, with target as the alternate.
     */
    @Override
    @SerializedName(value = "t", alternate = "target")
    public abstract PageElement target();

    @Override
    public abstract Builder toBuilder();

    /**
     * Implemented by AutoValueCoverTitle.Builder, which rejects null for cover and title and
     * accepts null for the other setters declared here.
     */
    public abstract static class Builder extends PageElement.ElementBuilder<Builder, CoverTitleModel>
    {
        public abstract Builder cover(ImageSpec value);

        public abstract Builder icon(ImageSpec value);

        public abstract Builder title(TextEntity value);

        public abstract Builder infoEnd(TextEntity value);

        public abstract Builder infoStart(TextEntity value);

        @Override
        public abstract Builder target(PageElement value);
    }

}
