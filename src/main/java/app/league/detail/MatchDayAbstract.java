/*
 * Gson type adapter that turns a match section into a JSON object with "title" and "match_rows"
 * and back. write emits both keys, writing null for missing values, and read collects the keys in
 * any order into a ParcelableWeekMatch. Each delegate adapter is looked up from Gson on first use
 * and cached in a volatile field shared by read and write. Values absent from the input, or given
 * as JSON null, fall back to defaults set through the chained setters.
 */
package app.league.detail;

import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class MatchDayAbstract extends WeekMatchValue {

    MatchDayAbstract(String title, List<MatchRow> matchRows) {
        super(title, matchRows);
    }

    public static final class MatchDayAdapter extends TypeAdapter<MatchesSection> {
        private final Gson gson;
        /**
         * Filled lazily; a race between threads only repeats the Gson lookup, since each thread
         * stores a usable adapter.
         */
        private volatile TypeAdapter<String> titleAdapter;
        private volatile TypeAdapter<List<MatchRow>> matchRowsAdapter;
        /**
         * Used by read for keys that are missing or null; set these before reading, as read copies
         * them at the start of each call.
         */
        private String defaultTitle = null;
        private List<MatchRow> defaultMatchRows = null;


        public MatchDayAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchesSection object) throws IOException {
            // A null section becomes a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            String str = object.title();
            if (str == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = titleAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    titleAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, str);
            }
            jsonWriter.name("match_rows");
            List<MatchRow> list = object.matchRows();
            if (list == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchRow>> typeAdapter2 = matchRowsAdapter;
                if (typeAdapter2 == null) {
                    // TypeToken.getParameterized builds the List<MatchRow> type at runtime so Gson
                    // picks a list adapter that knows the element type; the cast is unchecked.
                    typeAdapter2 = (TypeAdapter<List<MatchRow>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                    matchRowsAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, list);
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchesSection read(JsonReader jsonReader) throws IOException {
            // A JSON null section reads back as null, not as an empty section.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String str = defaultTitle;
            List<MatchRow> list = defaultMatchRows;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps its default or an
                // earlier value; with duplicate keys the last non-null one wins.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Map the field name to a property index; unknown names keep 65535 and are skipped
                    int hashCode = nextName.hashCode();
                    char c = 65535;
                    // The hash test is a quick filter and equals confirms the name, so a colliding
                    // unknown key is not taken for a property.
                    if (hashCode != 110371416) {
                        if (hashCode == 1865200659 && nextName.equals("match_rows")) {
                            c = 1;
                        }
                    } else if (nextName.equals("title")) {
                        c = 0;
                    }
                    if (c == 0) {
                        TypeAdapter<String> typeAdapter = titleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            titleAdapter = typeAdapter;
                        }
                        str = typeAdapter.read(jsonReader);
                    } else if (c != 1) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<List<MatchRow>> typeAdapter2 = matchRowsAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = (TypeAdapter<List<MatchRow>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                            matchRowsAdapter = typeAdapter2;
                        }
                        list = typeAdapter2.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableWeekMatch(str, list);
        }

        public MatchDayAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public MatchDayAdapter setDefaultMatchRows(List<MatchRow> defaultMatchRows) {
            this.defaultMatchRows = defaultMatchRows;
            return this;
        }
    }
}
