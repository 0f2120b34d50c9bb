/*
 * Describes one image element of a page as a set of abstract properties, read from JSON by Gson.
 * Each property has a short key, such as "u", used when writing and when reading. Its long name,
 * such as "url", is also accepted when reading. Specs come either from builder() or from the
 * adapter() TypeAdapter. Both give atom "Image" and fitter ScaleMode.UNDEFINED as defaults, so a
 * spec built in code and one parsed from JSON without those fields start out the same. Size and
 * Placeholder are small Parcelable value types nested here, each with its own Gson adapter.
 */
package com.lanravia.universe.image.basic;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;

import app.atom.Universe;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;

public abstract class ImageSpec extends PageElement {

    /**
     * Gson uses only the alternate names when reading, so JSON may carry either "u" or "url".
     */
    @SerializedName(value = "u", alternate = "url")
    public abstract String url();

    @SerializedName(value = "d", alternate = "dimension")
    public abstract ImageSize dimension();

    @SerializedName(value = "r", alternate = "ratio")
    public abstract ImageSize ratio();

    @SerializedName(value = "f", alternate = "fit_type")
    public abstract ScaleMode fitter();

    /**
     * ImageHandler uses this color as the loading placeholder for drawable resources.
     */
    @SerializedName(value = "c", alternate = "color")
    public abstract ColorValue color();

    @SerializedName(value = "ti", alternate = "tint")
    public abstract ColorValue tint();

    @SerializedName(value = "p", alternate = "padding")
    public abstract Rect2 padding();

    @SerializedName(value = "m", alternate = "margin")
    public abstract Rect2 margin();

    /**
     * ImageHandler treats any non-null, non-zero value as a request for a circle crop, so 1 and 5
     * give the same result.
     */
    @SerializedName(value = "tr", alternate = "transform")
    public abstract Integer transform();

    @SerializedName(value = "b", alternate = "background")
    public abstract ColorValue background();

    @SerializedName(value = "h", alternate = "hint")
    public abstract Integer hint();

    @SerializedName(value = "rct", alternate = "rounded_corners_transformation")
    public abstract Integer roundedCornersTransformation();

    /**
     * The "ph" value is parsed by the Placeholder adapter below.
     */
    @SerializedName(value = "ph", alternate = "place_holder")
    public abstract Placeholder placeHolder();

    @Override
    public abstract Builder toBuilder();

    public abstract Size size();

    /**
     * The new builder already carries the defaults, so callers need to set only the fields they
     * want to change.
     */
    public static Builder builder() {
        return new AutoImage.AutoImageBuilder()
                .atom(Universe.atom("Image"))
                .fitter(ScaleMode.UNDEFINED);
    }

    public static TypeAdapter<ImageSpec> adapter(Gson gson) {
        // The generated JSON adapter is wrapped by PageElement.adapter, which then fills in the
        // same defaults that builder() sets.
        return PageElement.adapter(new ImageSpecBase.JsonAdapter(gson))
                .setDefaultAtom(Universe.atom("Image"))
                .setDefaultFitter(ScaleMode.UNDEFINED);
    }

    /**
     * Each setter returns the Builder itself, so calls can be chained before the build method
     * inherited from ElementBuilder.
     */
    public static abstract class Builder extends PageElement.ElementBuilder<Builder, ImageSpec> {

        public abstract Builder placeHolder(Placeholder placeholder);

        public abstract Builder size(Size size);

        public abstract Builder url(String url);

        public abstract Builder dimension(ImageSize imageSize);

        public abstract Builder ratio(ImageSize imageSize);

        public abstract Builder fitter(ScaleMode scaleMode);

        public abstract Builder color(ColorValue color);

        public abstract Builder tint(ColorValue tint);

        public abstract Builder padding(Rect2 padding);

        public abstract Builder margin(Rect2 margin);

        public abstract Builder transform(Integer transformId);

        public abstract Builder background(ColorValue background);

        public abstract Builder hint(Integer hint);

        public abstract Builder roundedCornersTransformation(Integer value);

    }

    /**
     * A width and height pair kept as boxed Integers; create() returns a SizeValue.
     */
    public abstract static class Size implements Parcelable {

        public static TypeAdapter<Size> adapter(Gson gson) {
            return new BaseSize.SizeTypeAdapter(gson);
        }

        public static Size create(Integer width, Integer height) {
            return new SizeValue(width, height);
        }

        public abstract Integer width();

        public abstract Integer height();
    }

    /**
     * Names a placeholder image either by url or by resource id, read from the JSON keys "url" and
     * "res_id".
     */
    public abstract static class Placeholder implements Parcelable {

        public static TypeAdapter<Placeholder> adapter(Gson gson) {
            return new BaseResource.ResourceTypeAdapter(gson);
        }

        public static Placeholder create(String url, Integer resId) {
            return new ParcelablePlaceholder(url, resId);
        }

        @SerializedName("url")
        public abstract String url();

        @SerializedName("res_id")
        public abstract Integer resId();

    }
}
