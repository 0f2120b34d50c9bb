/*
 * Converts Cover values to and from a JSON object with the keys image and match_info.
 * MatchCardValueTypeAdapter fetches the String and MatchRow adapters from Gson when first needed
 * and caches them. write emits both keys for every non-null Cover. read starts from the preset
 * defaults, overwrites them with present non-null values and returns an ImageMatchRow.
 */
package sports.model;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchCardValue extends Cover2 {
    MatchCardValue(String imageUrl, app.match.MatchRow matchRow) {
        super(imageUrl, matchRow);
    }

    public static final class MatchCardValueTypeAdapter extends com.google.gson.TypeAdapter<Cover> {
        private final com.google.gson.Gson gson;

        /**
         * Filled lazily by whichever of write or read needs it first. The field is volatile so the
         * stored adapter becomes visible across threads.
         */
        private volatile com.google.gson.TypeAdapter<String> imageUrlAdapter;
        private volatile com.google.gson.TypeAdapter<app.match.MatchRow> matchRowAdapter;

        /**
         * read uses these when image or match_info is missing or null. Both start null.
         */
        private String defaultImageUrl = null;
        private app.match.MatchRow defaultMatchRow = null;

        public MatchCardValueTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter out, Cover value) throws IOException {
            // Writes a bare JSON null for a null Cover, with no object around it.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("image");
            // A null imageUrl is written as "image":null rather than leaving the key out.
            if (value.imageUrl() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> typeAdapter = imageUrlAdapter;
                if (typeAdapter == null) {
                    this.imageUrlAdapter = typeAdapter = this.gson.getAdapter(String.class);
                }
                typeAdapter.write(out, value.imageUrl());
            }
            out.name("match_info");
            if (value.matchRow() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<app.match.MatchRow> typeAdapter = matchRowAdapter;
                if (typeAdapter == null) {
                    this.matchRowAdapter = typeAdapter = this.gson.getAdapter(app.match.MatchRow.class);
                }
                typeAdapter.write(out, value.matchRow());
            }
            out.endObject();
        }

        @Override
        public Cover read(JsonReader in) throws IOException {
            // Only a leading null token is handled here. Anything other than an object makes
            // beginObject throw.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
            }
            in.beginObject();
            String imageUrl = defaultImageUrl;
            app.match.MatchRow matchRow = defaultMatchRow;

            while (in.hasNext()) {
                String name = in.nextName();
                // Skipping null values lets the defaults survive. For example,
                // {"image":"x","match_info":null} gives imageUrl x and defaultMatchRow.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "image":
                        com.google.gson.TypeAdapter<String> imageUrlAdapter = this.imageUrlAdapter;
                        if (imageUrlAdapter == null) {
                            this.imageUrlAdapter = imageUrlAdapter = this.gson.getAdapter(String.class);
                        }
                        imageUrl = imageUrlAdapter.read(in);
                        break;
                    case "match_info":
                        com.google.gson.TypeAdapter<app.match.MatchRow> matchRowAdapter = this.matchRowAdapter;
                        if (matchRowAdapter == null) {
                            this.matchRowAdapter = matchRowAdapter = this.gson.getAdapter(app.match.MatchRow.class);
                        }
                        matchRow = matchRowAdapter.read(in);
                        break;
                    // The value of any other key is skipped, which leaves the reader at the next
                    // name.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // The object is closed before construction, so a malformed tail fails before any
            // ImageMatchRow is created.
            return new ImageMatchRow(imageUrl, matchRow);
        }

        public MatchCardValueTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        /**
         * Chaining setter. Changing a default affects only later read calls.
         */
        public MatchCardValueTypeAdapter setDefaultMatchRow(app.match.MatchRow defaultMatchRow) {
            this.defaultMatchRow = defaultMatchRow;
            return this;
        }
    }
}
