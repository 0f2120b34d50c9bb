/*
 * Declares a Gson-readable page element with two ImageSpec images and a target element. Each
 * property is read under a short key or a long alternate, for example "i1" or "image1". adapter
 * wraps Image2Base.Image2TypeAdapter in PageElement.adapter, and builder returns an
 * Image2.Image2Builder.
 */
package app.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class ImageModel extends PageElement {
    @SerializedName(value = "i1", alternate = {"image1"})
    public abstract ImageSpec image1();

    @SerializedName(value = "i2", alternate = {"image2"})
    public abstract ImageSpec image2();

    /**
     * Overrides PageElement's target only to bind it to the keys "t" and "target" and to narrow
     * the builder type.
     */
    @Override
    @SerializedName(value = "t", alternate = {"target"})
    public abstract PageElement target();

    public static TypeAdapter<ImageModel> adapter(Gson gson) {
        return PageElement.adapter(new Image2Base.Image2TypeAdapter(gson));
    }

    public static Builder builder() {
        return new Image2.Image2Builder();
    }

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, ImageModel> {

        public abstract Builder image1(ImageSpec image1);

        public abstract Builder image2(ImageSpec image2);

        @Override
        public abstract Builder target(PageElement target);

    }

}
