/*
 * Holds the spacing settings for a spacer element: whether each axis matches its parent and a
 * fixed size per axis. Every field is a nullable box so "unset" differs from false or zero;
 * SpaceBinder2 lets a non-null match flag override a size. Instances are built through SpaceBase's
 * builder and read through SpaceModel's adapter wrapped by PageElement.adapter.
 */
package app.space;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class SpaceSpec extends PageElement {


    /**
     * Under Gson's annotation rules "mw" is the serialized name and "is_match_width" an accepted
     * alternate on reading; the other fields follow the same pattern.
     */
    @SerializedName(alternate = "is_match_width", value = "mw")
    public abstract Boolean isMatchWidth();

    @SerializedName(alternate = "is_match_height", value = "mh")
    public abstract Boolean isMatchHeight();

    /**
     * A size in the unit DensityUtils.toPx converts from; ignored by the binder when isMatchWidth
     * is non-null.
     */
    @SerializedName(alternate = "width_space", value = "ws")
    public abstract Integer widthSpace();


    @SerializedName(alternate = "height_space", value = "hs")
    public abstract Integer heightSpace();


    public static SpaceSpecBuilder builder() {
        return new SpaceBase.SpaceBuilder();
    }

    public static TypeAdapter<SpaceSpec> adapter(Gson gson) {
        return PageElement.adapter(new SpaceModel.SpaceTypeAdapter(gson));
    }


    public static abstract class SpaceSpecBuilder extends ElementBuilder<SpaceSpecBuilder, SpaceSpec> {
        public abstract SpaceSpecBuilder isMatchWidth(Boolean value);

        public abstract SpaceSpecBuilder isMatchHeight(Boolean value);

        public abstract SpaceSpecBuilder widthSpace(Integer value);

        public abstract SpaceSpecBuilder heightSpace(Integer value);
    }
}
