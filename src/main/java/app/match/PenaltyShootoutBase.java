/*
 * Provides a penalty-shootout value built from home and away lists of MatchStatusItem, plus a Gson
 * adapter that reads and writes any MatchPenalties. Writing emits the short keys "hpi" and "api",
 * while reading accepts those or the long names "homePenaltyItems" and "awayPenaltyItems". Reading
 * starts from configurable defaults and always returns a PenaltyShootoutParcel. Both sides share
 * one list adapter, fetched from the shared Gson the first time either side needs it and then
 * cached.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

abstract class PenaltyShootoutBase extends PenaltyValue {

    PenaltyShootoutBase(List<MatchStatusItem> homePenaltyItems, List<MatchStatusItem> awayPenaltyItems) {
        super(homePenaltyItems, awayPenaltyItems);
    }

    public static final class PenaltyShootoutAdapter extends TypeAdapter<MatchPenalties> {
        /**
         * One cache serves both home and away, since both are List<MatchStatusItem>; it is
         * volatile so that a value stored by one thread is seen by the others.
         */
        private volatile TypeAdapter<List<MatchStatusItem>> list_corebetMatchStatusItem_adapter;
        private final Gson gson;
        /**
         * Returned for a side when the JSON omits it or sends null; it stays null unless set
         * through the setters.
         */
        private List<MatchStatusItem> defaultHomePenaltyItems = null;
        private List<MatchStatusItem> defaultAwayPenaltyItems = null;

        public PenaltyShootoutAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchPenalties object) throws IOException {
            // A null penalties object is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Both keys are always written, in short form only, with JSON null for a missing side;
            // read below accepts these as well as the long names.
            jsonWriter.name("hpi");
            if (object.homePenaltyItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchStatusItem>> list_corebetMatchStatusItem_adapter = this.list_corebetMatchStatusItem_adapter;
                if (list_corebetMatchStatusItem_adapter == null) {
                    // The parameterized TypeToken asks Gson for a List<MatchStatusItem> adapter
                    // instead of one for a raw List; the cast is unchecked.
                    list_corebetMatchStatusItem_adapter = (TypeAdapter<List<MatchStatusItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStatusItem.class));
                    this.list_corebetMatchStatusItem_adapter = list_corebetMatchStatusItem_adapter;
                }
                list_corebetMatchStatusItem_adapter.write(jsonWriter, object.homePenaltyItems());
            }
            jsonWriter.name("api");
            if (object.awayPenaltyItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchStatusItem>> list_corebetMatchStatusItem_adapter = this.list_corebetMatchStatusItem_adapter;
                if (list_corebetMatchStatusItem_adapter == null) {
                    list_corebetMatchStatusItem_adapter = (TypeAdapter<List<MatchStatusItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStatusItem.class));
                    this.list_corebetMatchStatusItem_adapter = list_corebetMatchStatusItem_adapter;
                }
                list_corebetMatchStatusItem_adapter.write(jsonWriter, object.awayPenaltyItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchPenalties read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<MatchStatusItem> _homePenaltyItems = defaultHomePenaltyItems;
            List<MatchStatusItem> _awayPenaltyItems = defaultAwayPenaltyItems;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so that side keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // The long and short names fill the same side; if both appear, as in
                    // {"hpi":[a],"homePenaltyItems":[b]}, the later one, [b], wins.
                    case "homePenaltyItems":
                    case "hpi":
                        TypeAdapter<List<MatchStatusItem>> list_corebetMatchStatusItem_adapter = this.list_corebetMatchStatusItem_adapter;
                        if (list_corebetMatchStatusItem_adapter == null) {
                            list_corebetMatchStatusItem_adapter = (TypeAdapter<List<MatchStatusItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStatusItem.class));
                            this.list_corebetMatchStatusItem_adapter = list_corebetMatchStatusItem_adapter;
                        }
                        _homePenaltyItems = list_corebetMatchStatusItem_adapter.read(jsonReader);
                        break;
                    case "awayPenaltyItems":
                    case "api":
                        // Checks and fills the same shared cache as the home branch, so whichever
                        // side is read first does the lookup.
                        TypeAdapter<List<MatchStatusItem>> list_corebetMatchStatusItem_adapter_1 = this.list_corebetMatchStatusItem_adapter;
                        if (list_corebetMatchStatusItem_adapter_1 == null) {
                            list_corebetMatchStatusItem_adapter_1 = (TypeAdapter<List<MatchStatusItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStatusItem.class));
                            this.list_corebetMatchStatusItem_adapter = list_corebetMatchStatusItem_adapter_1;
                        }
                        _awayPenaltyItems = list_corebetMatchStatusItem_adapter_1.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole, nested content included.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Whatever MatchPenalties type was written, reading gives back a
            // PenaltyShootoutParcel.
            return new PenaltyShootoutParcel(_homePenaltyItems, _awayPenaltyItems);
        }

        /**
         * Returns this so that the default setters can be chained.
         */
        public PenaltyShootoutAdapter setDefaultHomePenaltyItems(List<MatchStatusItem> defaultHomePenaltyItems) {
            this.defaultHomePenaltyItems = defaultHomePenaltyItems;
            return this;
        }

        public PenaltyShootoutAdapter setDefaultAwayPenaltyItems(List<MatchStatusItem> defaultAwayPenaltyItems) {
            this.defaultAwayPenaltyItems = defaultAwayPenaltyItems;
            return this;
        }

    }
}
