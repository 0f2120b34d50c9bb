package zentetix;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

/**
 * Cover-with-count-down element (atom "ZenteTix" of MedalUniverse): a cover image above a
 * count-down, with an optional target. Values come from the builder or the Gson adapter, both of
 * which make a ParcelableZenteTix.
 */
public abstract class ZenteTix extends PageElement {

    public static ZenteTixBuilder builder() {
        return new ZenteTixValue.ZenteTixValueBuilder();
    }

    public static TypeAdapter<ZenteTix> adapter(Gson gson) {
        return PageElement.adapter(new GsonZenteTix.GsonZenteTixAdapter(gson));
    }

    @SerializedName(value = "c", alternate = {"cover"})
    public abstract ImageSpec cover();

    @SerializedName(value = "cd", alternate = {"count_down"})
    public abstract CountDownView countDown();

    @Override
    public abstract ZenteTixBuilder toBuilder();

    public abstract static class ZenteTixBuilder extends PageElement.ElementBuilder<ZenteTixBuilder, ZenteTix> {

        public abstract ZenteTixBuilder cover(ImageSpec cover);

        public abstract ZenteTixBuilder countDown(CountDownView countDown);
    }
}
