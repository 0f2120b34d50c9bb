/*
 * Gson type adapter for a week-matches page: write emits an object with "url", "max_page" and
 * "data", the last holding the list of match sections, and read gathers those keys in any order
 * into a WeekMatchesPageValue. Delegate adapters for the string, the integer and the section list
 * are fetched from Gson on first use and cached in volatile fields that read and write share. Keys
 * that are missing or null keep the defaults set through the chained setters, 0 for the page
 * count.
 */
package app.league.detail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class WeekMatchesPageAbstract extends WeekMatchPageValue {
    WeekMatchesPageAbstract(String url, int maxPage, List<MatchesSection> weekMatches) {
        super(url, maxPage, weekMatches);
    }

    public static final class WeekMatchesPageAdapter extends TypeAdapter<WeekMatchPage> {
        private final Gson gson;
        private volatile TypeAdapter<String> urlAdapter;
        /**
         * Caches filled on first use; racing threads at most repeat the Gson lookup.
         */
        private volatile TypeAdapter<Integer> maxPageAdapter;
        private volatile TypeAdapter<List<MatchesSection>> weekMatchesAdapter;
        private String defaultUrl = null;
        /**
         * max_page is an int, so its fallback is 0 rather than null.
         */
        private int defaultMaxPage = 0;
        private List<MatchesSection> defaultWeekMatches = null;

        public WeekMatchesPageAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, WeekMatchPage object) throws IOException {
            // A null page is written as JSON null; otherwise all three keys are written, null
            // where url or list is missing.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("url");
            String url = object.url();
            if (url == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = urlAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    urlAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, url);
            }
            jsonWriter.name("max_page");
            TypeAdapter<Integer> typeAdapter2 = maxPageAdapter;
            if (typeAdapter2 == null) {
                typeAdapter2 = gson.getAdapter(Integer.class);
                maxPageAdapter = typeAdapter2;
            }
            // maxPage() is boxed into an Integer for the delegate and is always written, since an
            // int cannot be null.
            typeAdapter2.write(jsonWriter, object.maxPage());
            // The section list goes under the JSON key "data", not a key named after the property.
            jsonWriter.name("data");
            List<MatchesSection> weekMatches = object.weekMatches();
            if (weekMatches == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchesSection>> typeAdapter3 = weekMatchesAdapter;
                if (typeAdapter3 == null) {
                    // The List<MatchesSection> type is built at runtime so Gson resolves an
                    // adapter for the element type; the cast is unchecked.
                    typeAdapter3 = (TypeAdapter<List<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchesSection.class));
                    weekMatchesAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, weekMatches);
            }
            jsonWriter.endObject();
        }

        @Override
        public WeekMatchPage read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String str = defaultUrl;
            int targetValue = defaultMaxPage;
            List<MatchesSection> list = defaultWeekMatches;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and ignored, which also keeps null away from the int
                // unboxing below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Map the field name to a property index; unknown names keep 65535 and are skipped
                    int hashCode = name.hashCode();
                    char c = 65535;
                    // Each hash is only a first filter; equals confirms the exact name, so url
                    // maps to 0, max_page to 1 and data to 2.
                    if (hashCode != 116079) {
                        if (hashCode != 3076010) {
                            if (hashCode == 407975050 && name.equals("max_page")) {
                                c = 1;
                            }
                        } else if (name.equals("data")) {
                            c = 2;
                        }
                    } else if (name.equals("url")) {
                        c = 0;
                    }
                    if (c == 0) {
                        TypeAdapter<String> typeAdapter = urlAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            urlAdapter = typeAdapter;
                        }
                        str = typeAdapter.read(jsonReader);
                    } else if (c != 1) {
                        if (c != 2) {
                            jsonReader.skipValue();
                        } else {
                            TypeAdapter<List<MatchesSection>> typeAdapter2 = weekMatchesAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = (TypeAdapter<List<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchesSection.class));
                                weekMatchesAdapter = typeAdapter2;
                            }
                            list = typeAdapter2.read(jsonReader);
                        }
                    } else {
                        TypeAdapter<Integer> typeAdapter3 = maxPageAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = gson.getAdapter(Integer.class);
                            maxPageAdapter = typeAdapter3;
                        }
                        // The Integer result is unboxed into the int; a value that is not an int
                        // makes the delegate throw instead.
                        targetValue = typeAdapter3.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // E.g. {"url":"u","max_page":3,"extra":{}} yields url "u", maxPage 3 and the default
            // section list.
            return new WeekMatchesPageValue(str, targetValue, list);
        }

        public WeekMatchesPageAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public WeekMatchesPageAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        public WeekMatchesPageAdapter setDefaultWeekMatches(List<MatchesSection> defaultWeekMatches) {
            this.defaultWeekMatches = defaultWeekMatches;
            return this;
        }
    }
}
