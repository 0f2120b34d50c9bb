/*
 * Converts channel subscriptions to and from JSON objects with the keys "subscribed", "channel"
 * and "subscribe_target". The abstract class only forwards its values to its parent, and the
 * nested adapter does the conversion. The adapter is built from a Gson instance and looks up
 * Integer, String and PageElement adapters on first use, then caches them. Writing emits all three
 * keys, and the subscribe value always appears as a number. Reading starts from defaults, replaces
 * them with any non-null keys found and returns a ChannelSubscription2.
 */
package app.quiz;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SubscriptionValue extends SubscriptionValue2 {

    SubscriptionValue(int subscribe, String channel, PageElement target) {
        super(subscribe, channel, target);
    }

    public static final class SubscriptionTypeAdapter extends TypeAdapter<ChannelSubscription> {
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * subscribe is a primitive int, so it is boxed for this adapter on write and unboxed from
         * its result on read.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private final Gson gson;
        /**
         * Used when the "subscribed" key is missing or null; it stays 0 unless setDefaultSubscribe
         * changes it.
         */
        private int defaultSubscribe = 0;
        private String defaultChannel = null;
        private PageElement defaultTarget = null;
        public SubscriptionTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override public void write(JsonWriter jsonWriter, ChannelSubscription object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Unlike the other keys, this one has no null check, because an int cannot be null. A
            // subscribe of 1 is written as "subscribed": 1.
            jsonWriter.name("subscribed");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            integerAdapter.write(jsonWriter, object.subscribe());
            jsonWriter.name("channel");
            if (object.channel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.channel());
            }
            // The JSON key differs from the accessor name: the target is written under
            // "subscribe_target".
            jsonWriter.name("subscribe_target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }
        @Override public ChannelSubscription read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults seed the locals. With no defaults set, {"channel":"news"} yields
            // subscribe 0, channel "news" and a null target.
            int subscribe = defaultSubscribe;
            String channel = defaultChannel;
            PageElement target = defaultTarget;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping nulls before the switch also keeps "subscribed": null from reaching the
                // unboxing into the int local.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "subscribed": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        subscribe = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "channel": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        channel = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "subscribe_target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognized keys have their whole value skipped.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Carries whatever the loop settled on, defaults included for any key that never
            // appeared.
            return new ChannelSubscription2(subscribe, channel, target);
        }
        /**
         * Each setter returns the adapter for chaining and affects only later reads.
         */
        public SubscriptionTypeAdapter setDefaultSubscribe(int subscribe) {
            this.defaultSubscribe = subscribe;
            return this;
        }
        public SubscriptionTypeAdapter setDefaultChannel(String channel) {
            this.defaultChannel = channel;
            return this;
        }
        public SubscriptionTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
