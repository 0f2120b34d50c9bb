/*
 * Serializes a RewardItem.RewardTarget as a one-key JSON object {"target": ...} and reads such
 * objects back into ParcelableTarget instances. The PageElement adapter is looked up from the
 * shared Gson instance only when first needed and cached in a volatile field. write and read both
 * use that cached adapter. When reading, a target that is missing or null in the JSON falls back
 * to the default set through setDefaultTarget.
 */
package app.winner;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoRewardTarget extends RewardTargetValue {

    /**
     * Passes the target up to RewardTargetValue, whose constructor throws NullPointerException
     * when it is null.
     */
    AutoRewardTarget(PageElement target) {
        super(target);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardItem.RewardTarget> {

        private final Gson gson;

        /**
         * Cached lazily; if two threads race, each stores the result of the same getAdapter
         * lookup, and later calls reuse the stored adapter.
         */
        private volatile TypeAdapter<PageElement> target_adapter;

        /**
         * Stays null unless setDefaultTarget is called; read starts from this value before looking
         * at the JSON.
         */
        private PageElement defaultTarget = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns this adapter so the call can be chained right after construction.
         */
        public GsonTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        @Override
        public void write(JsonWriter out, RewardItem.RewardTarget value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("target");
            // A null target is written as an explicit JSON null, so the key is always present in
            // the output.
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> target_adapter = this.target_adapter;
                if (target_adapter == null) {
                    this.target_adapter = target_adapter = this.gson.getAdapter(PageElement.class);
                }
                target_adapter.write(out, value.target());
            }

            out.endObject();
        }

        @Override
        public RewardItem.RewardTarget read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Overwritten only when a non-null "target" value is present; otherwise this default
            // is what gets wrapped.
            PageElement target = defaultTarget;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped before the switch, so {"target": null}
                // behaves the same as a missing key.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "target": {
                        TypeAdapter<PageElement> target_adapter = this.target_adapter;
                        if (target_adapter == null) {
                            this.target_adapter = target_adapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = target_adapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped so that extra fields in the payload do not make
                        // parsing fail.
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            return new ParcelableTarget(target);
        }
    }
}
