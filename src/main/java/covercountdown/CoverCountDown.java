package covercountdown;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

/**
 * Cover-with-count-down element (atom "ZenteTix" of MedalUniverse): a cover image above a
 * count-down, with an optional target. Values come from the builder or the Gson adapter, both of
 * which make a ParcelableCoverCountDown.
 */
public abstract class CoverCountDown extends PageElement {

    public static CoverCountDownBuilder builder() {
        return new CoverCountDownValue.CoverCountDownValueBuilder();
    }

    public static TypeAdapter<CoverCountDown> adapter(Gson gson) {
        return PageElement.adapter(new GsonCoverCountDown.GsonCoverCountDownAdapter(gson));
    }

    @SerializedName(value = "c", alternate = {"cover"})
    public abstract ImageSpec cover();

    @SerializedName(value = "cd", alternate = {"count_down"})
    public abstract CountDownView countDown();

    @Override
    public abstract CoverCountDownBuilder toBuilder();

    public abstract static class CoverCountDownBuilder extends PageElement.ElementBuilder<CoverCountDownBuilder, CoverCountDown> {

        public abstract CoverCountDownBuilder cover(ImageSpec cover);

        public abstract CoverCountDownBuilder countDown(CountDownView countDown);
    }
}
