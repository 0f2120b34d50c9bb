/*
 * Declares an abstract GoalStat that forwards its seven values unchanged to AutoOffence, plus a
 * nested Gson TypeAdapter that converts MatchStats2.OffenceStat to and from a JSON object with the
 * keys heading, title, subtitle, aggregate, in, out and others. write emits all seven keys in that
 * order and writes JSON null for any null reference. read starts from per-adapter defaults,
 * overwrites only the keys it finds with non-null values, and builds a ParcelableStatSection from
 * the result. The delegate adapters are fetched lazily from the shared Gson and cached in fields,
 * and the chained setDefault methods configure what read falls back to.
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

abstract class GoalStat extends AutoOffence {

    /**
     * Passes every argument to AutoOffence in the same order, with inGoalStat before
     * outOfGoalStat.
     */
    GoalStat(String heading,
             String title,
             String subtitle,
             boolean aggregate,
             MatchSummary inGoalStat,
             MatchSummary outOfGoalStat,
             List<MatchSummary> others) {
        super(heading, title, subtitle, aggregate, inGoalStat, outOfGoalStat, others);
    }

    /**
     * Each instance holds its own delegate cache and defaults, so defaults set on one instance
     * affect only the values that instance reads; the type it converts is MatchStats2.OffenceStat.
     */
    public static final class GoalStatTypeAdapter extends TypeAdapter<MatchStats2.OffenceStat> {

        /**
         * The cached delegates start null and are filled on first use; volatile makes a filled
         * value visible to other threads, and a race only means two threads each fetch and store
         * an adapter for the same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> aggregateAdapter;
        private volatile TypeAdapter<MatchSummary> teamPairAdapter;
        private volatile TypeAdapter<List<MatchSummary>> othersAdapter;
        private final Gson gson;
        /**
         * These are the values read returns for any key that is missing or null in the JSON; they
         * stay null or false until a setDefault method changes them.
         */
        private String defaultHeading = null;
        private String defaultTitle = null;
        private String defaultSubtitle = null;
        private boolean defaultAggregate = false;
        private MatchSummary defaultInGoalStat = null;
        private MatchSummary defaultOutOfGoalStat = null;
        private List<MatchSummary> defaultOthers = null;

        public GoalStatTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchStats2.OffenceStat object) throws IOException {
            // A null stat becomes a bare JSON null rather than an empty object, and read turns
            // that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("heading");
            // Each nullable field is written as an explicit JSON null instead of being left out,
            // so the key is always present in the output.
            if (object.heading() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached field is copied into a local so the check and the write use the same
                // reference; heading, title and subtitle all share this one String adapter.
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
            // aggregate is a primitive and is never null, so it has no null check; false is
            // written as false, not omitted.
            TypeAdapter<Boolean> adapter = this.aggregateAdapter;
            if (adapter == null) {
                aggregateAdapter = gson.getAdapter(Boolean.class);
                adapter = this.aggregateAdapter;
            }
            adapter.write(jsonWriter, object.aggregate());
            jsonWriter.name("in");
            if (object.inGoalStat() == null) {
                jsonWriter.nullValue();
            } else {
                // in and out share one MatchSummary adapter, so whichever of them is written first
                // fills the cache for the other.
                TypeAdapter<MatchSummary> adapter2 = this.teamPairAdapter;
                if (adapter2 == null) {
                    teamPairAdapter = gson.getAdapter(MatchSummary.class);
                    adapter2 = this.teamPairAdapter;
                }
                adapter2.write(jsonWriter, object.inGoalStat());
            }
            jsonWriter.name("out");
            if (object.outOfGoalStat() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchSummary> adapter2 = this.teamPairAdapter;
                if (adapter2 == null) {
                    teamPairAdapter = gson.getAdapter(MatchSummary.class);
                    adapter2 = this.teamPairAdapter;
                }
                adapter2.write(jsonWriter, object.outOfGoalStat());
            }
            jsonWriter.name("others");
            if (object.others() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchSummary>> adapter3 = this.othersAdapter;
                if (adapter3 == null) {
                    // A List<MatchSummary> adapter needs a parameterized TypeToken, and getAdapter
                    // returns it under a wildcard type, hence the unchecked cast.
                    othersAdapter = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchSummary.class));
                    adapter3 = this.othersAdapter;
                }
                adapter3.write(jsonWriter, object.others());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MatchStats2.OffenceStat read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and mapped to null, which mirrors write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults, so a key absent from the JSON keeps
            // its default; for example, after setDefaultTitle("X"), an object without "title"
            // yields the title X.
            String string = this.defaultHeading;
            String string2 = this.defaultTitle;
            String string3 = this.defaultSubtitle;
            boolean aggregate = this.defaultAggregate;
            MatchSummary inGoalStat = this.defaultInGoalStat;
            MatchSummary outOfGoalStat = this.defaultOutOfGoalStat;
            List<MatchSummary> others = this.defaultOthers;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the local is left unchanged, so an explicit null
                // also falls back to the default. It also keeps a null "aggregate" from reaching
                // the primitive boolean, where unboxing would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Keys are matched exactly and case-sensitively; if a key appears twice, the
                    // last non-null value wins.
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
                            // Unboxing is done here because the null case was already filtered out
                            // above.
                            aggregate = adapter4.read(jsonReader);
                            break;
                        case "in":
                            TypeAdapter<MatchSummary> adapter5 = this.teamPairAdapter;
                            if (adapter5 == null) {
                                teamPairAdapter = gson.getAdapter(MatchSummary.class);
                                adapter5 = this.teamPairAdapter;
                            }
                            inGoalStat = adapter5.read(jsonReader);
                            break;
                        case "out":
                            TypeAdapter<MatchSummary> adapter6 = this.teamPairAdapter;
                            if (adapter6 == null) {
                                teamPairAdapter = gson.getAdapter(MatchSummary.class);
                                adapter6 = this.teamPairAdapter;
                            }
                            outOfGoalStat = adapter6.read(jsonReader);
                            break;
                        case "others":
                            TypeAdapter<List<MatchSummary>> adapter7 = this.othersAdapter;
                            if (adapter7 == null) {
                                othersAdapter = (TypeAdapter<List<MatchSummary>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchSummary.class));
                                adapter7 = this.othersAdapter;
                            }
                            others = adapter7.read(jsonReader);
                            break;
                        // An unknown key's value is skipped whole, including any nested object or
                        // array, so the reader is left at the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject needs every member to have been consumed, which the skip for unknown keys
            // ensures.
            jsonReader.endObject();
            // The result is a ParcelableStatSection, although the declared return type is
            // MatchStats2.OffenceStat.
            return new ParcelableStatSection(string, string2, string3, aggregate, inGoalStat, outOfGoalStat, others);
        }

        /**
         * Each setter stores its value and returns this, so calls can be chained; the values apply
         * only to read calls made afterwards, and write ignores them.
         */
        public GoalStatTypeAdapter setDefaultHeading(String str) {
            this.defaultHeading = str;
            return this;
        }

        public GoalStatTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public GoalStatTypeAdapter setDefaultSubtitle(String str) {
            this.defaultSubtitle = str;
            return this;
        }

        public GoalStatTypeAdapter setDefaultAggregate(boolean z) {
            this.defaultAggregate = z;
            return this;
        }

        public GoalStatTypeAdapter setDefaultInGoalStat(MatchSummary pair) {
            this.defaultInGoalStat = pair;
            return this;
        }

        public GoalStatTypeAdapter setDefaultOutOfGoalStat(MatchSummary pair) {
            this.defaultOutOfGoalStat = pair;
            return this;
        }

        /**
         * The setter stores the given list reference itself, not a copy.
         */
        public GoalStatTypeAdapter setDefaultOthers(List<MatchSummary> list) {
            this.defaultOthers = list;
            return this;
        }
    }
}
