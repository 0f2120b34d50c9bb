/*
 * Converts Subscription values to and from JSON with Gson's streaming API. write emits every field
 * under a fixed key (cn, sk, a, instanceId, type) and writes JSON null for null values. read
 * accepts both the short keys and their long alternates, skips unknown keys and null values, and
 * builds a ChannelImpl. Per-field defaults set through the chained setters seed read before any
 * key is seen, so a field that is absent from the input or given as null keeps its default. The
 * String adapter is fetched from Gson lazily and cached in a volatile field.
 */
package app.message.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes its five values straight to ChannelValue; the class mainly hosts the adapter.
 */
abstract class SubscriptionChannel extends ChannelValue {

    SubscriptionChannel(String channelName, String subscriptionKey, String channelAction, String instanceId, String type) {
        super(channelName, subscriptionKey, channelAction, instanceId, type);
    }

    public static final class ChannelTypeAdapter extends TypeAdapter<Subscription> {
        private final Gson gson;
        /**
         * These defaults seed every read. All five start null, and Subscription.adapter sets only
         * the type.
         */
        private String defaultChannelName1 = null;
        private String defaultSubscriptionKey2 = null;
        private String defaultChannelAction3 = null;
        private String defaultInstanceId4 = null;
        private String defaultType5 = null;
        /**
         * Filled on first use. If two threads race, both assign an adapter obtained from the same
         * Gson instance.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public ChannelTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Subscription object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Keys are always written in their short form. instanceId and type have only one name
            // each.
            out.name("cn");
            if (object.channelName() == null) {
                out.nullValue();
            } else {
                // Reads the field once into a local, fetches from Gson only when it is empty, and
                // then uses the local, so the check and the write act on the same reference.
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(out, object.channelName());
            }
            out.name("sk");
            if (object.subscriptionKey() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(out, object.subscriptionKey());
            }
            out.name("a");
            if (object.channelAction() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(out, object.channelAction());
            }
            out.name("instanceId");
            if (object.instanceId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(out, object.instanceId());
            }
            out.name("type");
            if (object.type() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    stringAdapter = tmpAdapter = gson.getAdapter(String.class);
                }
                tmpAdapter.write(out, object.type());
            }
            out.endObject();
        }

        @Override
        public Subscription read(JsonReader in) throws IOException {
            // A JSON null yields a null Subscription, not an object with null fields.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String channelName = defaultChannelName1;
            String subscriptionKey = defaultSubscriptionKey2;
            String channelAction = defaultChannelAction3;
            String instanceId = defaultInstanceId4;
            String type = defaultType5;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and ignored, so the field keeps its default. For
                // example, {"type":null} still gives the FCM type when the adapter came from
                // Subscription.adapter.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The long and short names share a case, so if both appear, the one later in the
                // stream wins.
                switch (_name) {
                    case "channel_name":
                    case "cn":
                        TypeAdapter<String> stringAdapter_channelName = stringAdapter;
                        if (stringAdapter_channelName == null) {
                            stringAdapter = stringAdapter_channelName = gson.getAdapter(String.class);
                        }
                        channelName = stringAdapter_channelName.read(in);
                        break;
                    case "subscription_key":
                    case "sk":
                        TypeAdapter<String> stringAdapter_key = stringAdapter;
                        if (stringAdapter_key == null) {
                            stringAdapter = stringAdapter_key = gson.getAdapter(String.class);
                        }
                        subscriptionKey = stringAdapter_key.read(in);
                        break;
                    case "action":
                    case "a":
                        TypeAdapter<String> stringAdapter_action = stringAdapter;
                        if (stringAdapter_action == null) {
                            stringAdapter = stringAdapter_action = gson.getAdapter(String.class);
                        }
                        channelAction = stringAdapter_action.read(in);
                        break;
                    case "instanceId":
                        TypeAdapter<String> stringAdapter_instance = stringAdapter;
                        if (stringAdapter_instance == null) {
                            stringAdapter = stringAdapter_instance = gson.getAdapter(String.class);
                        }
                        instanceId = stringAdapter_instance.read(in);
                        break;
                    case "type":
                        TypeAdapter<String> stringAdapter_type = stringAdapter;
                        if (stringAdapter_type == null) {
                            stringAdapter = stringAdapter_type = gson.getAdapter(String.class);
                        }
                        type = stringAdapter_type.read(in);
                        break;
                    default:
                        // An unknown key's value is skipped whole, including any nested object or
                        // array.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Always builds a ChannelImpl, whatever the type field holds.
            return new ChannelImpl(
                    channelName,
                    subscriptionKey,
                    channelAction,
                    instanceId,
                    type);
        }

        /**
         * Each setter returns this so defaults can be chained at construction, as
         * Subscription.adapter does with setDefaultType. read copies the defaults at the start of
         * each call, so a later change affects only later reads.
         */
        public ChannelTypeAdapter setDefaultChannelName(String channelName) {
            defaultChannelName1 = channelName;
            return this;
        }

        public ChannelTypeAdapter setDefaultSubscriptionKey(String subscriptionKey) {
            defaultSubscriptionKey2 = subscriptionKey;
            return this;
        }

        public ChannelTypeAdapter setDefaultChannelAction(String channelAction) {
            defaultChannelAction3 = channelAction;
            return this;
        }

        public ChannelTypeAdapter setDefaultInstanceId(String instanceId) {
            defaultInstanceId4 = instanceId;
            return this;
        }

        public ChannelTypeAdapter setDefaultType(String type) {
            defaultType5 = type;
            return this;
        }
    }
}
