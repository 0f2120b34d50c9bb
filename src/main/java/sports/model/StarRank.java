/*
 * Converts StarRank2 values to and from a JSON object with a string "rank" and a boolean "star"
 * key. write emits both keys in that order, putting JSON null for a missing rank; read starts from
 * the adapter's configurable defaults, overwrites them with each non-null key it meets, skips
 * others, and builds a RankedStart. The String and Boolean delegates are fetched lazily from the
 * shared Gson and cached.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class StarRank extends ParticipantRank {

    StarRank(String rank, boolean hasStart) {
        super(rank, hasStart);
    }

    public static final class StarRankTypeAdapter extends TypeAdapter<StarRank2> {
        private final Gson gson;
        /**
         * Fallbacks for keys that are absent or null in the input; they are instance state, so
         * every later read on this adapter uses them.
         */
        private String defaultRank = null;
        private boolean defaultHasStart = false;
        /**
         * Filled on first use via gson.getAdapter; volatile publishes the cached reference to
         * other threads, and two threads racing on first use both just look it up.
         */
        private volatile TypeAdapter<String> rankAdapter;
        private volatile TypeAdapter<Boolean> starAdapter;

        public StarRankTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, StarRank2 value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("rank");
            if (value.rank() == null) {
                out.nullValue();
            } else {
                // Reading the field once into a local keeps the null check and the call on the
                // same reference.
                TypeAdapter<java.lang.String> rankAdapter = this.rankAdapter;
                if (rankAdapter == null) {
                    this.rankAdapter = rankAdapter = gson.getAdapter(java.lang.String.class);
                }
                rankAdapter.write(out, value.rank());
            }
            out.name("star");
            TypeAdapter<java.lang.Boolean> starAdapter = this.starAdapter;
            if (starAdapter == null) {
                this.starAdapter = starAdapter = gson.getAdapter(java.lang.Boolean.class);
            }
            starAdapter.write(out, value.hasStart());
            out.endObject();
        }

        @Override
        public StarRank2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Fields missing from the JSON keep the configured defaults
            String rank = defaultRank;
            boolean hasStart = defaultHasStart;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null for any key is consumed and ignored, so {"star": null} keeps
                // defaultHasStart instead of unboxing null into the primitive.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "rank": {
                        TypeAdapter<java.lang.String> rankAdapter = this.rankAdapter;
                        if (rankAdapter == null) {
                            this.rankAdapter = rankAdapter = gson.getAdapter(java.lang.String.class);
                        }
                        rank = rankAdapter.read(in);
                        continue;
                    }
                    case "star": {
                        TypeAdapter<java.lang.Boolean> starAdapter = this.starAdapter;
                        if (starAdapter == null) {
                            this.starAdapter = starAdapter = gson.getAdapter(java.lang.Boolean.class);
                        }
                        hasStart = starAdapter.read(in);
                        continue;
                    }
                    default: {
                        // skipValue consumes the whole value, nested objects and arrays included.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new RankedStart(rank, hasStart);
        }

        /**
         * Setters return the adapter for chaining; e.g. with setDefaultRank("A"), reading {"star":
         * true} yields rank "A" and hasStart true.
         */
        public StarRankTypeAdapter setDefaultRank(String rank) {
            defaultRank = rank;
            return this;
        }

        public StarRankTypeAdapter setDefaultHasStart(boolean hasStart) {
            defaultHasStart = hasStart;
            return this;
        }
    }
}
