/*
 * Declares an abstract VersusStat that hands its seven values unchanged to MatchStatSection, plus
 * a nested Gson TypeAdapter for MatchStats2.StatLine that uses the JSON keys heading, title,
 * subtitle, aggregate, in, out and others. Serialization writes every key in that fixed order and
 * uses JSON null for absent references. Deserialization begins from configurable defaults,
 * replaces only keys present with non-null values, skips unknown keys and returns a StatLineValue.
 * Delegate adapters come lazily from the shared Gson, and the chained setDefault methods set the
 * fallbacks.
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

abstract class VersusStat extends MatchStatSection {

    /**
     * Forwards all arguments to MatchStatSection in the given order, in before out.
     */
    VersusStat(String heading,
               String title,
               String subtitle,
               boolean aggregate,
               MatchSummary in,
               MatchSummary out,
               List<MatchSummary> others) {
        super(heading, title, subtitle, aggregate, in, out, others);
    }

    /**
     * The defaults and delegate cache belong to one instance, so two adapters built on the same
     * Gson can fall back to different values.
     */
    public static final class VersusStatTypeAdapter extends TypeAdapter<MatchStats2.StatLine> {

        /**
         * Each delegate is null until it is first needed. volatile publishes the stored value to
         * other threads, and concurrent first uses simply both fetch and store an adapter for the
         * same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> aggregateAdapter;
        private volatile TypeAdapter<MatchSummary> teamPairAdapter;
        private volatile TypeAdapter<List<MatchSummary>> othersAdapter;
        private final Gson gson;
        /**
         * The fallbacks used by read when a key is missing or holds JSON null start as null and
         * false until the setters change them.
         */
        private String defaultHeading = null;
        private String defaultTitle = null;
        private String defaultSubtitle = null;
        private boolean defaultAggregate = false;
        private MatchSummary defaultIn = null;
        private MatchSummary defaultOut = null;
        private List<MatchSummary> defaultOthers = null;

        public VersusStatTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchStats2.StatLine object) throws IOException {
            // A null line is written as a plain JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("heading");
            // Null references are written as explicit JSON nulls, never skipped, so the output
            // always carries all seven keys.
            if (object.heading() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is read into a local once so the null check and the later write see
                // the same adapter; the three text fields share it.
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    adapter = this.stringAdapter;
                }
                adapter.write(jsonWriter, object.heading());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    adapter = this.stringAdapter;
                }
                adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("subtitle");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    adapter = this.stringAdapter;
                }
                adapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("aggregate");
            // The primitive aggregate needs no null check and is always written, even when false.
            TypeAdapter<Boolean> adapter = this.aggregateAdapter;
            if (adapter == null) {
                aggregateAdapter = gson.getAdapter(Boolean.class);
                adapter = this.aggregateAdapter;
            }
            adapter.write(jsonWriter, object.aggregate());
            jsonWriter.name("in");
            if (object.in() == null) {
                jsonWriter.nullValue();
            } else {
                // One MatchSummary adapter serves both in and out, so the first of them written
                // fills the cache for both.
                TypeAdapter<MatchSummary> adapter2 = this.teamPairAdapter;
                if (adapter2 == null) {
                    teamPairAdapter = gson.getAdapter(MatchSummary.class);
                    adapter2 = this.teamPairAdapter;
                }
                adapter2.write(jsonWriter, object.in());
            }
            jsonWriter.name("out");
            if (object.out() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchSummary> adapter2 = this.teamPairAdapter;
                if (adapter2 == null) {
                    teamPairAdapter = gson.getAdapter(MatchSummary.class);
                    adapter2 = this.teamPairAdapter;
                }
                adapter2.write(jsonWriter, object.out());
            }
            jsonWriter.name("others");
            if (object.others() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchSummary>> adapter3 = this.othersAdapter;
                if (adapter3 == null) {
                    // The parameterized TypeToken describes List<MatchSummary>; getAdapter hands
                    // back a wildcard-typed adapter, hence the unchecked cast.
                    othersAdapter = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchSummary.class));
                    adapter3 = this.othersAdapter;
                }
                adapter3.write(jsonWriter, object.others());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MatchStats2.StatLine read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and returned as null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default and is replaced only when the key is found; for
            // example, after setDefaultAggregate(true), a JSON object lacking "aggregate" yields
            // true.
            String string = this.defaultHeading;
            String string2 = this.defaultTitle;
            String string3 = this.defaultSubtitle;
            boolean aggregate = this.defaultAggregate;
            MatchSummary in = this.defaultIn;
            MatchSummary out = this.defaultOut;
            List<MatchSummary> others = this.defaultOthers;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Consuming a null value without touching the local means explicit nulls fall back
                // to the default too, and a null "aggregate" never reaches the primitive, where
                // unboxing would fail.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Matching is exact and case-sensitive; a repeated key keeps its last non-null
                    // value.
                    switch (_name) {
                        case "heading":
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                adapter = this.stringAdapter;
                            }
                            string = adapter.read(jsonReader);
                            break;
                        case "title":
                            TypeAdapter<String> adapter2 = this.stringAdapter;
                            if (adapter2 == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                adapter2 = this.stringAdapter;
                            }
                            string2 = adapter2.read(jsonReader);
                            break;
                        case "subtitle":
                            TypeAdapter<String> adapter3 = this.stringAdapter;
                            if (adapter3 == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                adapter3 = this.stringAdapter;
                            }
                            string3 = adapter3.read(jsonReader);
                            break;
                        case "aggregate":
                            TypeAdapter<Boolean> adapter4 = this.aggregateAdapter;
                            if (adapter4 == null) {
                                aggregateAdapter = gson.getAdapter(Boolean.class);
                                adapter4 = this.aggregateAdapter;
                            }
                            // The Boolean is unboxed safely here because null values never reach
                            // the switch.
                            aggregate = adapter4.read(jsonReader);
                            break;
                        case "in":
                            TypeAdapter<MatchSummary> adapter5 = this.teamPairAdapter;
                            if (adapter5 == null) {
                                teamPairAdapter = gson.getAdapter(MatchSummary.class);
                                adapter5 = this.teamPairAdapter;
                            }
                            in = adapter5.read(jsonReader);
                            break;
                        case "out":
                            TypeAdapter<MatchSummary> adapter6 = this.teamPairAdapter;
                            if (adapter6 == null) {
                                teamPairAdapter = gson.getAdapter(MatchSummary.class);
                                adapter6 = this.teamPairAdapter;
                            }
                            out = adapter6.read(jsonReader);
                            break;
                        case "others":
                            TypeAdapter<List<MatchSummary>> adapter7 = this.othersAdapter;
                            if (adapter7 == null) {
                                othersAdapter = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchSummary.class));
                                adapter7 = this.othersAdapter;
                            }
                            others = adapter7.read(jsonReader);
                            break;
                        // skipValue consumes the whole value of an unrecognized key, nested
                        // structures included, so parsing continues at the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // The values gathered in the loop are passed to StatLineValue in the same order as the
            // constructor arguments above.
            return new StatLineValue(string, string2, string3, aggregate, in, out, others);
        }

        /**
         * Setters store the value and return this so they can be chained; only later read calls
         * see the new defaults, and write does not use them.
         */
        public VersusStatTypeAdapter setDefaultHeading(String str) {
            this.defaultHeading = str;
            return this;
        }

        public VersusStatTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public VersusStatTypeAdapter setDefaultSubtitle(String str) {
            this.defaultSubtitle = str;
            return this;
        }

        public VersusStatTypeAdapter setDefaultAggregate(boolean z) {
            this.defaultAggregate = z;
            return this;
        }

        public VersusStatTypeAdapter setDefaultIn(MatchSummary matchSummary) {
            this.defaultIn = matchSummary;
            return this;
        }

        public VersusStatTypeAdapter setDefaultOut(MatchSummary matchSummary) {
            this.defaultOut = matchSummary;
            return this;
        }

        /**
         * The list is stored by reference, not copied.
         */
        public VersusStatTypeAdapter setDefaultOthers(List<MatchSummary> list) {
            this.defaultOthers = list;
            return this;
        }
    }
}
