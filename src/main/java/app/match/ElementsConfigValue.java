/*
 * Reads and writes a match list as a JSON object with an elements array of MatchRow and a
 * pull_trigger object, building an ElementsConfigValue on read. The nested adapter hands each
 * member to the adapter Gson supplies for its type, fetching it on first use and caching it per
 * adapter instance. Defaults set through the two setters stand in for members that are absent or
 * null in the input, so they need to be set before read is called.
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

final class ElementsConfigValue extends MatchListResponseValue {

    ElementsConfigValue(
            List<MatchRow> matchRowList,
            PullTrigger pullingTrigger
    ) {
        super(matchRowList, pullingTrigger);
    }

    public static final class ElementsConfigTypeAdapter extends TypeAdapter<MatchList> {

        private final Gson gson;
        /**
         * Cached on first use by either write or read. The field is volatile so a value stored by
         * one thread is seen by others; a race at worst repeats the getAdapter lookup.
         */
        private volatile TypeAdapter<List<MatchRow>> matchRowList_adapter;
        private volatile TypeAdapter<PullTrigger> pullTrigger_adapter;
        /**
         * Starting values for read. A null JSON member or a missing key leaves these in place, and
         * they are null unless a setter is called.
         */
        private List<MatchRow> defaultMatchRowList = null;
        private PullTrigger defaultPullingTrigger = null;

        public ElementsConfigTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchList object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both keys are written for every non-null object, with an explicit JSON null for a
            // null value, so the output has exactly two members.
            jsonWriter.beginObject();
            jsonWriter.name("elements");
            if (object.matchRowList() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write call
                // use the same adapter.
                TypeAdapter<List<MatchRow>> matchRowList_adapter = this.matchRowList_adapter;
                if (matchRowList_adapter == null) {
                    matchRowList_adapter = (TypeAdapter<List<MatchRow>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                    this.matchRowList_adapter = matchRowList_adapter;
                }
                matchRowList_adapter.write(jsonWriter, object.matchRowList());
            }
            jsonWriter.name("pull_trigger");
            if (object.pullingTrigger() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PullTrigger> pullTrigger_adapter = this.pullTrigger_adapter;
                if (pullTrigger_adapter == null) {
                    pullTrigger_adapter = gson.getAdapter(PullTrigger.class);
                    this.pullTrigger_adapter = pullTrigger_adapter;
                }
                pullTrigger_adapter.write(jsonWriter, object.pullingTrigger());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchList read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<MatchRow> matchRowList = this.defaultMatchRowList;
            PullTrigger pullingTrigger = this.defaultPullingTrigger;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and ignored, so the default survives: for
                // {"elements":null} the list stays defaultMatchRowList.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "elements": {
                        TypeAdapter<List<MatchRow>> matchRowList_adapter = this.matchRowList_adapter;
                        if (matchRowList_adapter == null) {
                            matchRowList_adapter = (TypeAdapter<List<MatchRow>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                            this.matchRowList_adapter = matchRowList_adapter;
                        }
                        matchRowList = matchRowList_adapter.read(jsonReader);
                        continue;
                    }
                    case "pull_trigger": {
                        TypeAdapter<PullTrigger> pullTrigger_adapter = this.pullTrigger_adapter;
                        if (pullTrigger_adapter == null) {
                            pullTrigger_adapter = gson.getAdapter(PullTrigger.class);
                            this.pullTrigger_adapter = pullTrigger_adapter;
                        }
                        pullingTrigger = pullTrigger_adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole. If a key appears twice, its last value is
                    // kept.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ElementsConfigValue(matchRowList, pullingTrigger);
        }

        /**
         * Returns this so both setters can be chained on the adapter before use.
         */
        public ElementsConfigTypeAdapter setDefaultMatchRowList(List<MatchRow> defaultMatchRowList) {
            this.defaultMatchRowList = defaultMatchRowList;
            return this;
        }

        public ElementsConfigTypeAdapter setDefaultPullingTrigger(PullTrigger defaultPullingTrigger) {
            this.defaultPullingTrigger = defaultPullingTrigger;
            return this;
        }
    }
}
