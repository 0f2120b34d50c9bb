/*
 * Converts about-tab content to and from a JSON object with "data" and "url" keys using Gson. The
 * abstract class only passes its data and content URL to the parent constructor, and the nested
 * adapter does all the JSON work. Write and read both get the nested adapters lazily from the
 * shared Gson and cache them in volatile fields. Read starts from configurable defaults, so a key
 * that is absent or null keeps its default, and it builds a ParcelableContent from the collected
 * values.
 */
package app.league;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.league2.AboutLeague;

import java.io.IOException;

@SuppressWarnings("all")
abstract class LeagueAboutTabContentValue extends LeagueDetailTabContentValue {

    LeagueAboutTabContentValue(AboutLeague data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final class LeagueAboutTabContentTypeAdapter extends TypeAdapter<LeagueDetailAboutListTabContent> {

        private final Gson gson;

        /**
         * These are the starting values for each read, and they stay null unless a setter below is
         * called. They are not used by write.
         */
        private AboutLeague defaultData = null;
        private String defaultContentUrl = null;


        public LeagueAboutTabContentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, LeagueDetailAboutListTabContent value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            if (value.data() == null) {
                out.nullValue();
            } else {
                // The volatile field is copied to a local so it is read once per call. If two
                // threads both see null, each fetches from gson and the last assignment stays.
                TypeAdapter<AboutLeague> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    this.dataAdapter = dataAdapter = gson.getAdapter(AboutLeague.class);
                }
                dataAdapter.write(out, value.data());
            }
            out.name("url");
            if (value.contentUrl() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.contentUrl());
            }
            out.endObject();
        }

        /**
         * These caches are filled on first use by either write or read, so each adapter is looked
         * up from gson at most once per thread race.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AboutLeague> dataAdapter;

        @Override
        public LeagueDetailAboutListTabContent read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            AboutLeague data = defaultData;
            String contentUrl = defaultContentUrl;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and skipped rather than stored. For example,
                // {"url":null} after setDefaultContentUrl("x") still yields a content URL of "x".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<AboutLeague> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = gson.getAdapter(AboutLeague.class);
                        }
                        data = dataAdapter
                                .read(in);
                        break;
                    }
                    case "url": {
                        //noinspection SimplifiableIfStatement
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = stringAdapter
                                .read(in);
                        break;
                    }
                    // Unrecognised keys are consumed whole, including nested objects or arrays, so
                    // extra fields do not break parsing or shift the reader.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new ParcelableContent(data, contentUrl);
        }

        /**
         * Returns this so the setters can chain after construction. A new default affects only
         * reads that start after it is set.
         */
        public LeagueAboutTabContentTypeAdapter setDefaultData(AboutLeague defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public LeagueAboutTabContentTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }

    }

}
