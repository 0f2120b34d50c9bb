/*
 * Public entry point for Subscribe values: builder() hands out the concrete
 * SubscribeValue.Builder, and adapter(gson) returns a Gson TypeAdapter built through
 * PageElement.adapter around ElementEventBase.ElementEventAdapter.
 */
package app.message.json;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Subscribe extends ChannelListElement {

    public static Builder builder() {
        return new SubscribeValue.Builder();
    }

    public static TypeAdapter<Subscribe> adapter(Gson gson) {
        return PageElement.adapter(new ElementEventBase.ElementEventAdapter(gson));
    }

    public static abstract class Builder extends ChannelListElement.Builder<Builder, Subscribe> {
    }
}
