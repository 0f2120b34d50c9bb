/*
 * Converts MatchStats2 objects to and from a JSON object with the keys url, summary, offence and
 * others. write emits all four keys in that order, writing JSON null for a null field and passing
 * each non-null value to an adapter fetched from the shared Gson on first use and then kept in a
 * field. read starts each field from a configurable default, overwrites it from matching keys and
 * returns a SummaryStatsParcel. The outer abstract class only forwards its four values to its
 * superclass constructor.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2.OffenceStat;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2.StatLine;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2.SummaryStat;

import java.io.IOException;
import java.util.List;

abstract class ButtonViewHolder extends MatchDetailStatsValue {
    ButtonViewHolder(
            String contentUrl,
            SummaryStat summary,
            MatchStats2.OffenceStat offence,
            List<MatchStats2.StatLine> others) {
        super(contentUrl, summary, offence, others);
    }

    /**
     * Each delegate adapter field starts null and is filled lazily the first time its key is
     * written or read, so one Gson lookup per type is reused across calls; the default fields feed
     * read only and are set by the chained setters at the end.
     */
    public static final class BuilderBase extends TypeAdapter<MatchStats2> {

        private final Gson gson;
        /**
         * volatile makes an adapter cached by one thread visible to others; if two threads fetch
         * it at once, the later assignment simply replaces the earlier one.
         */
        private volatile TypeAdapter<String> contentUrlAdapter;

        private volatile TypeAdapter<com.lanravia.medal.universe.matchdetail.stats.MatchStats2.SummaryStat> summaryAdapter;

        private volatile TypeAdapter<com.lanravia.medal.universe.matchdetail.stats.MatchStats2.OffenceStat> offenceAdapter;

        private volatile TypeAdapter<java.util.List<com.lanravia.medal.universe.matchdetail.stats.MatchStats2.StatLine>> othersAdapter;

        private String defaultContentUrl = null;

        private com.lanravia.medal.universe.matchdetail.stats.MatchStats2.SummaryStat defaultSummary = null;

        private com.lanravia.medal.universe.matchdetail.stats.MatchStats2.OffenceStat defaultOffence = null;

        private java.util.List<com.lanravia.medal.universe.matchdetail.stats.MatchStats2.StatLine> defaultOthers = null;

        public BuilderBase(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchStats2 object) throws IOException {
            // A null MatchStats2 becomes a bare JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("url");
            // The JSON key is "url" while the Java accessor is contentUrl; renaming either side
            // changes the JSON format.
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                // Copied to a local so the null check and the write use one reference even if
                // another thread sets the field meanwhile.
                TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
                if (contentUrlAdapter == null) {
                    this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
                }
                contentUrlAdapter.write(jsonWriter, object.contentUrl());
            }
            jsonWriter.name("summary");
            if (object.summary() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<SummaryStat> summaryAdapter = this.summaryAdapter;
                if (summaryAdapter == null) {
                    this.summaryAdapter = summaryAdapter = gson.getAdapter(SummaryStat.class);
                }
                summaryAdapter.write(jsonWriter, object.summary());
            }
            jsonWriter.name("offence");
            if (object.offence() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<OffenceStat> offenceAdapter = this.offenceAdapter;
                if (offenceAdapter == null) {
                    this.offenceAdapter = offenceAdapter = gson.getAdapter(OffenceStat.class);
                }
                offenceAdapter.write(jsonWriter, object.offence());
            }
            jsonWriter.name("others");
            if (object.others() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<StatLine>> othersAdapter = this.othersAdapter;
                if (othersAdapter == null) {
                    // The unchecked cast is needed because getAdapter with a parameterized
                    // TypeToken returns a wildcard-typed adapter; the token carries List of
                    // StatLine so Gson resolves an element adapter for StatLine.
                    this.othersAdapter = othersAdapter = (TypeAdapter<List<StatLine>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatLine.class));
                }
                othersAdapter.write(jsonWriter, object.others());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchStats2 read(JsonReader jsonReader) throws IOException {
            // Mirrors write: a JSON null input is consumed and yields a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so a key that is missing, or present with a JSON
            // null, keeps its default; for example {"url":null} with no default set gives a null
            // contentUrl.
            String contentUrl = defaultContentUrl;
            SummaryStat summary = defaultSummary;
            OffenceStat offence = defaultOffence;
            List<StatLine> others = defaultOthers;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null must be consumed with nextNull before continuing, otherwise the next
                // nextName call would find a value where it expects a name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "url": {
                        TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
                        if (contentUrlAdapter == null) {
                            this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = contentUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "summary": {
                        TypeAdapter<SummaryStat> summaryAdapter = this.summaryAdapter;
                        if (summaryAdapter == null) {
                            this.summaryAdapter = summaryAdapter = gson.getAdapter(SummaryStat.class);
                        }
                        summary = summaryAdapter.read(jsonReader);
                        continue;
                    }
                    case "offence": {
                        TypeAdapter<OffenceStat> offenceAdapter = this.offenceAdapter;
                        if (offenceAdapter == null) {
                            this.offenceAdapter = offenceAdapter = gson.getAdapter(OffenceStat.class);
                        }
                        offence = offenceAdapter.read(jsonReader);
                        continue;
                    }
                    case "others": {
                        TypeAdapter<List<StatLine>> othersAdapter = this.othersAdapter;
                        if (othersAdapter == null) {
                            this.othersAdapter = othersAdapter = (TypeAdapter<List<StatLine>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatLine.class));
                        }
                        others = othersAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // If a key appears twice the later value wins, since each case simply overwrites its
            // local.
            return new com.lanravia.medal.universe.matchdetail.stats.SummaryStatsParcel(
                    contentUrl,
                    summary,
                    offence,
                    others
            );
        }

        /**
         * Setters return this for chaining; they change only what later read calls use for absent
         * or null keys and have no effect on write.
         */
        public BuilderBase setDefaultContentUrl(String contentUrl) {
            this.defaultContentUrl = contentUrl;
            return this;
        }

        public BuilderBase setDefaultSummary(SummaryStat summary) {
            this.defaultSummary = summary;
            return this;
        }

        public BuilderBase setDefaultOffence(OffenceStat offence) {
            this.defaultOffence = offence;
            return this;
        }

        public BuilderBase setDefaultOthers(List<StatLine> others) {
            this.defaultOthers = others;
            return this;
        }
    }
}
