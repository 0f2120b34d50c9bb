/*
 * Declares the element type that carries a list of channel subscriptions, together with its
 * builder and a Gson adapter factory. builder() returns a ChannelsValue.Builder, and adapter()
 * wraps an EventBase.EventAdapter in PageElement.adapter.
 */
package app.message.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;

import java.util.List;

public abstract class ChannelList extends PageElement {

    public static Builder builder() {
        return new ChannelsValue.Builder();
    }

    public static TypeAdapter<ChannelList> adapter(Gson gson) {
        return PageElement.adapter(new EventBase.EventAdapter(gson));
    }

    /**
     * Written under "c"; Gson also accepts "channels" when reading.
     */
    @com.google.gson.annotations.SerializedName(alternate = "channels", value = "c")
    public abstract List<Subscription> channels();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, ChannelList> {
        public abstract Builder channels(List<Subscription> channels);
    }

}
