/*
 * Converts Lineup values to and from a JSON object with the keys lineup and formation.
 * LineupValueTypeAdapter looks up the list and String adapters from the given Gson lazily and
 * caches them. write emits both keys. read fills each field from the JSON, or from a preset
 * default, before building a Lineup2.
 */
package sports.model;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class LineupValue extends LineupBase {
    LineupValue(List<ParticipantSummary> players, String formation) {
        super(players, formation);
    }

    public static final class LineupValueTypeAdapter extends com.google.gson.TypeAdapter<Lineup> {
        private final com.google.gson.Gson gson;

        /**
         * Cached on first use by write or read. The field is volatile so that an adapter stored by
         * one thread is seen by others; concurrent first calls may each repeat the lookup.
         */
        private volatile com.google.gson.TypeAdapter<List<ParticipantSummary>> lineupAdapter;
        private volatile com.google.gson.TypeAdapter<String> formationAdapter;

        /**
         * Fallbacks used by read for keys that are absent or null in the JSON. Set them through
         * the setters before reading.
         */
        private List<ParticipantSummary> defaultPlayers = null;
        private String defaultFormation = null;

        public LineupValueTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Lineup value) throws IOException {
            // A null Lineup becomes a JSON null instead of an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("lineup");
            // Null fields are still written as the key followed by null, so both keys appear in
            // every written object.
            if (value.players() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<ParticipantSummary>> typeAdapter = lineupAdapter;
                if (typeAdapter == null) {
                    // Builds the List<ParticipantSummary> type at runtime so that Gson picks an
                    // adapter that knows the element type, not a raw List.
                    this.lineupAdapter = typeAdapter = (com.google.gson.TypeAdapter<List<ParticipantSummary>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ParticipantSummary.class));
                }
                typeAdapter.write(out, value.players());
            }
            out.name("formation");
            if (value.formation() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> typeAdapter = formationAdapter;
                if (typeAdapter == null) {
                    this.formationAdapter = typeAdapter = this.gson.getAdapter(String.class);
                }
                typeAdapter.write(out, value.formation());
            }
            out.endObject();
        }

        @Override
        public Lineup read(JsonReader in) throws IOException {
            // A JSON null yields a null Lineup. Any other token falls through, and beginObject
            // throws if it is not an object.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
            }
            in.beginObject();
            List<ParticipantSummary> players = defaultPlayers;
            String formation = defaultFormation;

            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and ignored, so the field keeps its default. For
                // {"formation":null}, read returns a Lineup2 built from defaultPlayers and
                // defaultFormation.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "lineup":
                        com.google.gson.TypeAdapter<List<ParticipantSummary>> lineupAdapter = this.lineupAdapter;
                        if (lineupAdapter == null) {
                            this.lineupAdapter = lineupAdapter = (com.google.gson.TypeAdapter<List<ParticipantSummary>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ParticipantSummary.class));
                        }
                        players = lineupAdapter.read(in);
                        break;
                    case "formation":
                        com.google.gson.TypeAdapter<String> formationAdapter = this.formationAdapter;
                        if (formationAdapter == null) {
                            this.formationAdapter = formationAdapter = this.gson.getAdapter(String.class);
                        }
                        formation = formationAdapter.read(in);
                        break;
                    // Unknown keys are skipped whole, including nested objects and arrays, so
                    // extra fields do not break parsing.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new Lineup2(players, formation);
        }

        /**
         * Returns this so the setters can be chained after construction.
         */
        public LineupValueTypeAdapter setDefaultPlayers(List<ParticipantSummary> defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }

        public LineupValueTypeAdapter setDefaultFormation(String defaultFormation) {
            this.defaultFormation = defaultFormation;
            return this;
        }
    }
}
