/*
 * Holds the Gson adapter for TeamInfo. Writing emits an object with keys venue and trophies,
 * delegating each list to a Gson list adapter looked up on first use and cached. Reading walks the
 * object's keys, fills the two lists, skips unknown keys and null values, and builds a
 * TeamInfoParcel, so every TeamInfo read from JSON can also be parcelled. Fields absent from the
 * JSON keep the defaults set through the two setters, which stay null unless changed.
 */
package team.info;

import com.google.gson.reflect.TypeToken;
import app.teamdetail.StatItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class TeamInfoBase extends TeamInfoValue {
    TeamInfoBase(List<StatItem> venue, List<Trophy> trophyList) {
        super(venue, trophyList);
    }

    public static final class TeamInfoJsonAdapter extends TypeAdapter<TeamInfo> {
        private final Gson gson;
        /**
         * Cached list adapters, fetched from gson on first need; volatile so a value stored by one
         * thread is seen by another, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<List<StatItem>> venueAdapter;
        private volatile TypeAdapter<List<Trophy>> trophyListAdapter;
        /**
         * Start values for read; a key missing from the JSON, or present with a null value, leaves
         * these in place.
         */
        private List<StatItem> defaultVenue = null;
        private List<Trophy> defaultTrophyList = null;

        public TeamInfoJsonAdapter (Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, TeamInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Reads the field once into a local so the null check and the later write use the same
            // adapter.
            TypeAdapter<List<StatItem>> venueAdapter = TeamInfoJsonAdapter.this.venueAdapter;
            jsonWriter.name("venue");
            if (object.venue() == null) {
                jsonWriter.nullValue();
            } else {
                if (venueAdapter == null) {
                    // getParameterized builds the type List<StatItem> so gson knows the element
                    // type; the cast is unchecked because getAdapter returns a wildcard adapter
                    // for this token.
                    venueAdapter = TeamInfoJsonAdapter.this.venueAdapter = (TypeAdapter<List<StatItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatItem.class));
                }
                venueAdapter.write(jsonWriter, object.venue());
            }
            TypeAdapter<List<Trophy>> trophyListAdapter = TeamInfoJsonAdapter.this.trophyListAdapter;
            // Both names are written every time; a null list is written as a JSON null value.
            jsonWriter.name("trophies");
            if (object.trophyList() == null) {
                jsonWriter.nullValue();
            } else {
                if (trophyListAdapter == null) {
                    trophyListAdapter = TeamInfoJsonAdapter.this.trophyListAdapter = (TypeAdapter<List<Trophy>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trophy.class));
                }
                trophyListAdapter.write(jsonWriter, object.trophyList());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public TeamInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object yields null rather than an empty TeamInfo.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<StatItem> venue = defaultVenue;
            List<Trophy> trophyList = defaultTrophyList;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null is consumed and skipped, so it never overwrites the default; for
                // example {"venue":null} keeps defaultVenue.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "venue": {
                        TypeAdapter<List<StatItem>> venueAdapter = TeamInfoJsonAdapter.this.venueAdapter;
                        if (venueAdapter == null) {
                            venueAdapter = TeamInfoJsonAdapter.this.venueAdapter = (TypeAdapter<List<StatItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, StatItem.class));
                        }
                        venue = venueAdapter.read(jsonReader);
                        continue;
                    }
                    case "trophies": {
                        TypeAdapter<List<Trophy>> trophyListAdapter = TeamInfoJsonAdapter.this.trophyListAdapter;
                        if (trophyListAdapter == null) {
                            trophyListAdapter = TeamInfoJsonAdapter.this.trophyListAdapter = (TypeAdapter<List<Trophy>>) gson.getAdapter(TypeToken.getParameterized(List.class, Trophy.class));
                        }
                        trophyList = trophyListAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are consumed whole so the reader stays aligned on the next
                        // name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"trophies":[],"x":1} yields a TeamInfoParcel whose venue is defaultVenue
            // and whose trophy list is empty.
            return new TeamInfoParcel(venue, trophyList);
        }

        /**
         * Returns this so setters can be chained; a default must be set before read runs to affect
         * it.
         */
        public TeamInfoJsonAdapter setDefaultVenue(List<StatItem> defaultVenue){
            this.defaultVenue = defaultVenue;
            return this;
        }

        public TeamInfoJsonAdapter setDefaultTrophyList(List<Trophy> defaultTrophyList){
            this.defaultTrophyList = defaultTrophyList;
            return this;
        }
    }

}
