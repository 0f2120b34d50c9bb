/*
 * Converts a Standing (rank, name, image, score, prize) to and from a JSON object with Gson. write
 * emits each field under its key, and read walks the object's keys into locals and builds a
 * Profile from them. A single String adapter is fetched lazily from the Gson instance and cached,
 * and all five fields share it in both directions. Fallback values for keys missing from the JSON
 * come from the default fields, which the chained setters fill and which apply only to read calls
 * made after they are set.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PrizeWinner extends AbstractWinner {
    PrizeWinner(String rank, String name, String image, String score, String prize) {
        super(rank, name, image, score, prize);
    }

    /**
     * Registered with Gson to handle Standing values; only strings are nested, so one delegate
     * adapter covers every field.
     */
    static public final class PrizeWinnerTypeAdapter extends TypeAdapter<Standing> {
        private final Gson gson;
        /**
         * Filled on first use by write or read; volatile so a value cached by one thread is seen
         * by others, and if two threads race, each fetches its own and the last write stays.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Read uses these when a key is absent or its value is JSON null; all stay null unless a
         * setter is called.
         */
        private String defaultRank = null;
        private String defaultName = null;
        private String defaultImage = null;
        private String defaultScore = null;
        private String defaultPrize = null;

        public PrizeWinnerTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Standing object) throws IOException {
            // A null Standing becomes JSON null rather than an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("rank");
            // A null field is written as an explicit null, so whether the key appears at all
            // depends on the JsonWriter's serializeNulls setting.
            if (object.rank() == null) {
                out.nullValue();
            } else {
                // Lazy fetch and cache of the shared String adapter; the same pattern repeats for
                // each field below.
                TypeAdapter<String> rankTypeAdapter = this.stringAdapter;
                if (rankTypeAdapter == null) {
                    rankTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = rankTypeAdapter;
                }
                rankTypeAdapter.write(out, object.rank());
            }
            out.name("name");
            if (object.name() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> nameTypeAdapter = this.stringAdapter;
                if (nameTypeAdapter == null) {
                    nameTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = nameTypeAdapter;
                }
                nameTypeAdapter.write(out, object.name());
            }
            out.name("image");
            if (object.image() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> imageTypeAdapter = this.stringAdapter;
                if (imageTypeAdapter == null) {
                    imageTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = imageTypeAdapter;
                }
                imageTypeAdapter.write(out, object.image());
            }
            out.name("score");
            if (object.score() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> nameTypeAdapter = this.stringAdapter;
                if (nameTypeAdapter == null) {
                    nameTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = nameTypeAdapter;
                }
                nameTypeAdapter.write(out, object.score());
            }
            // The prize is written under the key "amount", not "prize"; read maps "amount" back to
            // prize, so both places must change together.
            out.name("amount");
            if (object.prize() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> amountTypeAdapter = this.stringAdapter;
                if (amountTypeAdapter == null) {
                    amountTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = amountTypeAdapter;
                }
                amountTypeAdapter.write(out, object.prize());
            }
            out.endObject();
        }

        @Override
        public Standing read(JsonReader in) throws IOException {
            // A JSON null yields a null Standing instead of a Profile.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start from the defaults, so a key missing from the JSON keeps its default;
            // with setDefaultPrize("0"), reading {"rank":"1"} gives rank "1" and prize "0".
            String rank = defaultRank;
            String name = defaultName;
            String image = defaultImage;
            String score = defaultScore;
            String prize = defaultPrize;
            // An empty object {} skips the loop and yields a Profile made only of defaults.
            if (in.hasNext()) {
                do {
                    String _name = in.nextName();
                    // An explicit null is consumed and leaves the default in place rather than
                    // setting null; with default name "x", {"name":null} still gives name "x".
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        switch (_name) {
                            case "rank": {
                                TypeAdapter<String> rankTypeAdapter = this.stringAdapter;
                                if (rankTypeAdapter == null) {
                                    rankTypeAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = rankTypeAdapter;
                                }
                                rank = rankTypeAdapter.read(in);
                                break;
                            }
                            case "name": {
                                TypeAdapter<String> nameTypeAdapter = this.stringAdapter;
                                if (nameTypeAdapter == null) {
                                    nameTypeAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = nameTypeAdapter;
                                }
                                name = nameTypeAdapter.read(in);
                                break;
                            }
                            case "image": {
                                TypeAdapter<String> imageTypeAdapter = this.stringAdapter;
                                if (imageTypeAdapter == null) {
                                    imageTypeAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = imageTypeAdapter;
                                }
                                image = imageTypeAdapter.read(in);
                                break;
                            }
                            case "score": {
                                TypeAdapter<String> nameTypeAdapter = this.stringAdapter;
                                if (nameTypeAdapter == null) {
                                    nameTypeAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = nameTypeAdapter;
                                }
                                score = nameTypeAdapter.read(in);
                                break;
                            }
                            case "amount": {
                                TypeAdapter<String> amountTypeAdapter = this.stringAdapter;
                                if (amountTypeAdapter == null) {
                                    amountTypeAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = amountTypeAdapter;
                                }
                                prize = amountTypeAdapter.read(in);
                                break;
                            }
                            // Unknown keys are skipped, and skipValue also consumes nested objects
                            // or arrays, so extra fields in the JSON do not break parsing.
                            default: {
                                in.skipValue();
                            }
                        }
                    }
                } while (in.hasNext());
            }
            in.endObject();
            // Every non-null read produces a Profile, whatever Standing implementation was
            // written.
            return new Profile(rank, name, image, score, prize);
        }

        /**
         * Each setter returns this so calls chain, and changes the fallbacks for every later read
         * on this adapter.
         */
        public PrizeWinnerTypeAdapter setDefaultRank(String rank) {
            this.defaultRank = rank;
            return this;
        }

        public PrizeWinnerTypeAdapter setDefaultName(String name) {
            this.defaultName = name;
            return this;
        }

        public PrizeWinnerTypeAdapter setDefaultImage(String image) {
            this.defaultImage = image;
            return this;
        }

        public PrizeWinnerTypeAdapter setDefaultScore(String score) {
            this.defaultScore = score;
            return this;
        }

        public PrizeWinnerTypeAdapter setDefaultPrize(String prize) {
            this.defaultPrize = prize;
            return this;
        }
    }
}
