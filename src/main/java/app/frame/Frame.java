package app.frame;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.viewgroups.viewgroups.ViewGroupModel;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.target.PageElement;

import java.util.List;

/**
 * A frame that holds other page elements, with an optional background color and padding around them.
 */
public abstract class Frame extends ViewGroupModel {

    /**
     * Returns an empty builder; atom, flags and elements must all be set before building, or the
     * build throws IllegalStateException naming each missing one.
     */
    public static Builder builder() {
        return new AutoValueFrame.AutoValueFrameBuilder();
    }

    /**
     * Returns a {@link TypeAdapter} that reads and writes {@link Frame} as json.
     *
     * @param gson a gson object used to get the adapters of the frame's properties
     * @return {@link TypeAdapter} for {@link Frame}
     */
    public static TypeAdapter<Frame> adapter(Gson gson) {
        // The json adapter is passed through PageElement.adapter before it is returned.
        return PageElement.adapter(new GsonFrame.FrameTypeAdapter(gson));
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * Builder for {@link Frame}
     */
    public static abstract class Builder extends ViewGroupModel.Builder<Builder, Frame> {

        @Override
        public abstract Builder backgroundColor(ColorValue backgroundColor);

        @Override
        public abstract Builder padding(Rect2 padding);

        @Override
        public abstract Builder elements(List<PageElement> elements);

    }

}
