/*
 * Declares an abstract element that pairs one nested element with a list of channel subscriptions.
 * Its generic builder takes a self-type B, so chained setters return the concrete subclass
 * builder.
 */
package app.message.json;

import app.target.PageElement;

import java.util.List;

public abstract class ChannelListElement extends PageElement {

    /**
     * Written as "e", with "element" also accepted on input.
     */
    @com.google.gson.annotations.SerializedName(alternate = "element", value = "e")
    public abstract PageElement element();

    @com.google.gson.annotations.SerializedName(alternate = "channels", value = "c")
    public abstract List<Subscription> channels();

    public abstract static class Builder<B extends Builder, T extends ChannelListElement> extends PageElement.ElementBuilder<B, T> {

        public abstract B element(PageElement element);

        public abstract B channels(List<Subscription> channels);
    }

}
