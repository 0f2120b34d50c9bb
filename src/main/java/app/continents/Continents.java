/*
 * Holds the data for a continents map element: a background image, title, background colour and a
 * list of region images, each serialized under a short key with a long alternate. Instances come
 * from ContinentsMapImpl's builder, and Gson handling wraps BaseContinentsMap's adapter in
 * PageElement.adapter.
 */
package app.continents;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

public abstract class Continents extends PageElement {
    public static ContinentsBuilder builder() {
        return new ContinentsMapImpl.ContinentsMapImplBuilder();
    }

    public static TypeAdapter<Continents> adapter(Gson gson) {
        return PageElement.adapter(new BaseContinentsMap.ContinentsMapTypeAdapter(gson));
    }

    @Override
    public abstract ContinentsBuilder toBuilder();

    @SerializedName(value = "b", alternate = {"background"})
    public abstract ImageSpec background();

    @SerializedName(value = "t", alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "bc", alternate = {"background_color"})
    public abstract ColorValue backgroundColor();

    /**
     * ContinentsMapView reads entries 0 through 5 by index and uses each entry's url and target,
     * so this list needs at least six items.
     */
    @SerializedName(value = "ci", alternate = {"continents_image"})
    public abstract List<ImageSpec> continentsImage();

    public static abstract class ContinentsBuilder extends PageElement.ElementBuilder<ContinentsBuilder, Continents> {

        public abstract ContinentsBuilder background(ImageSpec map1);

        public abstract ContinentsBuilder title(TextEntity title);

        public abstract ContinentsBuilder backgroundColor(ColorValue backgroundColor);

        public abstract ContinentsBuilder continentsImage(List<ImageSpec> continentsImage);
    }
}
