/*
 * Gson support for the summary stat block: the nested TypeAdapter turns a SummaryStat into a JSON
 * object with possession and others keys and reads such an object back into a SummaryStatValue.
 * Nested adapters for MatchSummary and List<MatchSummary> are fetched from the shared Gson on
 * first use and cached. Optional defaults, set through fluent setters before reading, fill keys
 * that are absent or null in the input.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.MatchSummary;

import java.io.IOException;
import java.util.List;

abstract class PossessionSummary extends AutoSummaryStatBuilderFactory {

    PossessionSummary(MatchSummary possession, List<MatchSummary> others) {
        super(possession, others);
    }

    public static final class PossessionSummaryTypeAdapter extends TypeAdapter<MatchStats2.SummaryStat> {
        private final Gson gson;
        /**
         * Cached lazily and volatile so other threads see a stored adapter; if two threads race,
         * the only effect is a repeated lookup in Gson.
         */
        private volatile TypeAdapter<MatchSummary> possessionAdapter;
        private volatile TypeAdapter<List<MatchSummary>> othersAdapter;
        private MatchSummary defaultPossession = null;
        private List<MatchSummary> defaultOthers = null;

        public PossessionSummaryTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, MatchStats2.SummaryStat object) throws IOException {
            // A null stat writes JSON null; otherwise both keys are always emitted, with JSON null
            // for a missing value.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("possession");
            if (object.possession() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchSummary> adapter = possessionAdapter;
                if (adapter == null) {
                    possessionAdapter = adapter = gson.getAdapter(MatchSummary.class);
                }
                adapter.write(jsonWriter, object.possession());
            }
            jsonWriter.name("others");
            if (object.others() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchSummary>> adapter = othersAdapter;
                if (adapter == null) {
                    // A parameterized TypeToken lets Gson resolve the adapter for the list's
                    // element type rather than for a raw List.
                    othersAdapter = adapter = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, MatchSummary.class));
                }
                adapter.write(jsonWriter, object.others());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public MatchStats2.SummaryStat read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Start from the defaults so keys that never appear keep them. Example:
            // {"possession":null,"others":[],"x":1} leaves possession as defaultPossession, reads
            // an empty others list and skips x.
            MatchSummary possession = defaultPossession;
            List<MatchSummary> others = defaultOthers;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and ignored, so an explicit null never overrides a
                // default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "possession":
                        TypeAdapter<MatchSummary> adapter = possessionAdapter;
                        if (adapter == null) {
                            possessionAdapter = adapter = gson.getAdapter(MatchSummary.class);
                        }
                        possession = adapter.read(jsonReader);
                        break;
                    case "others":
                        TypeAdapter<List<MatchSummary>> adapter2 = othersAdapter;
                        if (adapter2 == null) {
                            othersAdapter = adapter2 = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, MatchSummary.class));
                        }
                        others = adapter2.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped so extra fields in the JSON do not fail
                        // parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new SummaryStatValue(possession, others);
        }

        /**
         * Affects only read calls made after it; returns this for chaining.
         */
        public PossessionSummaryTypeAdapter setDefaultPossession(MatchSummary defaultPossession) {
            this.defaultPossession = defaultPossession;
            return this;
        }

        public PossessionSummaryTypeAdapter setDefaultOthers(List<MatchSummary> defaultOthers) {
            this.defaultOthers = defaultOthers;
            return this;
        }
    }
}
