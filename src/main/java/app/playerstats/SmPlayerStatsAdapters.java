/*
 * Gson TypeAdapter for SmPlayerStats, nested in the abstract base that passes both fields on to
 * SmPlayerStatsValue. Writing always emits both keys, with an explicit JSON null for a null field.
 * Reading starts each field from a configurable default and overwrites it only when its key holds
 * a non-null value. Unknown keys are skipped. The two nested adapters are fetched from Gson on
 * first use and cached, and reading and writing share the same cache.
 */
package app.playerstats;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.InfoGroup2;
import app.playerdetail.ContentItem;
import app.selectcategory.SelectCategory;

import java.io.IOException;
import java.util.List;

abstract class SmPlayerStatsAdapters extends SmPlayerStatsValue {

    SmPlayerStatsAdapters(List<SelectCategory> smLeagues, ContentItem<List<InfoGroup2>> infoGroups) {
        super(smLeagues, infoGroups);
    }

    public static final class SmPlayerStatsTypeAdapter extends TypeAdapter<SmPlayerStats> {

        private final Gson gson;
        /**
         * Cached adapter for List<SelectCategory>. It is volatile so that a value cached by one
         * thread is seen by others; a race only fetches the same adapter from Gson twice.
         */
        private volatile TypeAdapter<List<SelectCategory>> smLeaguesAdapter;
        /**
         * Returned as smLeagues when the key is absent or null. It stays null unless
         * setDefaultSmLeagues is called.
         */
        private List<SelectCategory> defaultSmLeagues = null;
        private volatile TypeAdapter<ContentItem<List<InfoGroup2>>> infoGroupsAdapter;
        private ContentItem<List<InfoGroup2>> defaultInfoGroups = null;

        public SmPlayerStatsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SmPlayerStats object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Both keys are written even when their values are null, so the output always has
            // "select_category" and "content".
            jsonWriter.name("select_category");
            if (object.smLeagues() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<SelectCategory>> smLeaguesAdapter = this.smLeaguesAdapter;
                if (smLeaguesAdapter == null) {
                    // getParameterized builds the full generic type List<SelectCategory> so that
                    // Gson resolves an adapter for the element type, not for a raw List.
                    smLeaguesAdapter = (TypeAdapter<List<SelectCategory>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, SelectCategory.class));
                    this.smLeaguesAdapter = smLeaguesAdapter;
                }
                smLeaguesAdapter.write(jsonWriter, object.smLeagues());
            }
            jsonWriter.name("content");
            if (object.infoGroups() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<List<InfoGroup2>>> infoGroupsAdapter = this.infoGroupsAdapter;
                if (infoGroupsAdapter == null) {
                    // The nested type is built inside out: first List<InfoGroup2>, then
                    // ContentItem of that list.
                    infoGroupsAdapter = (TypeAdapter<ContentItem<List<InfoGroup2>>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ContentItem.class, com.google.gson.reflect.TypeToken.getParameterized(List.class, InfoGroup2.class).getType()));
                    this.infoGroupsAdapter = infoGroupsAdapter;
                }
                infoGroupsAdapter.write(jsonWriter, object.infoGroups());
            }
            jsonWriter.endObject();
        }

        @Override
        public SmPlayerStats read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields start from the defaults. For example, {"select_category": null, "x": 1}
            // yields the default list and the default content, because the null is consumed and
            // "x" is skipped.
            List<SelectCategory> smLeagues = defaultSmLeagues;
            ContentItem<List<InfoGroup2>> infoGroups = defaultInfoGroups;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and leaves the field at its default rather than setting
                // it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "select_category": {
                        TypeAdapter<List<SelectCategory>> smLeaguesAdapter = this.smLeaguesAdapter;
                        if (smLeaguesAdapter == null) {
                            smLeaguesAdapter = (TypeAdapter<List<SelectCategory>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, SelectCategory.class));
                            this.smLeaguesAdapter = smLeaguesAdapter;
                        }
                        smLeagues = smLeaguesAdapter.read(jsonReader);
                        continue;
                    }
                    case "content": {
                        TypeAdapter<ContentItem<List<InfoGroup2>>> infoGroupsAdapter = this.infoGroupsAdapter;
                        if (infoGroupsAdapter == null) {
                            infoGroupsAdapter = (TypeAdapter<ContentItem<List<InfoGroup2>>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ContentItem.class, com.google.gson.reflect.TypeToken.getParameterized(List.class, InfoGroup2.class).getType()));
                            this.infoGroupsAdapter = infoGroupsAdapter;
                        }
                        infoGroups = infoGroupsAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Missing fields are passed through as their defaults, which may be null; no key is
            // required.
            return new ParcelableSmPlayerStats(smLeagues, infoGroups);
        }

        /**
         * Returns this so the setters can be chained. A default set here affects only reads that
         * start after the call.
         */
        public SmPlayerStatsTypeAdapter setDefaultSmLeagues(List<SelectCategory> defaultSmLeagues) {
            this.defaultSmLeagues = defaultSmLeagues;
            return this;
        }

        public SmPlayerStatsTypeAdapter setDefaultInfoGroups(ContentItem<List<InfoGroup2>> defaultInfoGroups) {
            this.defaultInfoGroups = defaultInfoGroups;
            return this;
        }
    }
}
