/*
 * Reads and writes Leaderboard JSON with Gson by hand, passing each of the two properties to an
 * adapter fetched from the supplied Gson. Both of those adapters are looked up on first use and
 * kept in fields, so later calls reuse them. Reading starts from the configurable defaults, lets
 * present non-null members overwrite them, and then builds a DuelResult. Writing always emits both
 * keys, in the order me then winners.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import app.group.PageResponse;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class LeaderboardImpl extends ScoreTable {

    LeaderboardImpl(Standing me, PageResponse<Standing> winners) {
        super(me, winners);
    }

    public static final class LeaderboardTypeAdapter extends TypeAdapter<Leaderboard> {

        private final Gson gson;
        /**
         * Cached delegate adapter, null until the first non-null me is written or read; it is
         * volatile so a value stored by one thread is seen by others.
         */
        private volatile TypeAdapter<Standing> meAdapter;
        private volatile TypeAdapter<PageResponse<Standing>> winnersAdapter;
        /**
         * Starting values for read: a key that is absent or JSON null leaves them in place. Both
         * stay null unless a setter is called.
         */
        private Standing defaultMe = null;
        private PageResponse<Standing> defaultWinners = null;

        public LeaderboardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Leaderboard object) throws IOException {
            // A null leaderboard becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("me");
            if (object.me() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied to a local once, so the null check and the write use the
                // same reference.
                TypeAdapter<Standing> meAdapter = this.meAdapter;
                if (meAdapter == null) {
                    this.meAdapter = meAdapter = this.gson.getAdapter(Standing.class);
                }
                meAdapter.write(jsonWriter, object.me());
            }
            jsonWriter.name("winners");
            if (object.winners() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageResponse<Standing>> winnersAdapter = this.winnersAdapter;
                if (winnersAdapter == null) {
                    // The parameterized TypeToken carries the Standing type argument, so Gson
                    // resolves an adapter for PageResponse<Standing>. getAdapter returns a
                    // wildcard type here, which is why the unchecked cast is needed.
                    this.winnersAdapter = winnersAdapter =
                            (TypeAdapter<PageResponse<Standing>>) this.gson.getAdapter(
                                    TypeToken.getParameterized(PageResponse.class, Standing.class));
                }
                winnersAdapter.write(jsonWriter, object.winners());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Leaderboard read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();

            Standing me = this.defaultMe;
            PageResponse<Standing> winners = this.defaultWinners;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value is null is consumed and skipped, so the property keeps its
                // default instead of being set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "me":
                        TypeAdapter<Standing> meAdapter = this.meAdapter;
                        if (meAdapter == null) {
                            this.meAdapter = meAdapter = this.gson.getAdapter(Standing.class);
                        }
                        me = meAdapter.read(jsonReader);
                        break;
                    case "winners":
                        TypeAdapter<PageResponse<Standing>> winnersAdapter = this.winnersAdapter;
                        if (winnersAdapter == null) {
                            this.winnersAdapter = winnersAdapter =
                                    (TypeAdapter<PageResponse<Standing>>) this.gson.getAdapter(
                                            TypeToken.getParameterized(PageResponse.class, Standing.class));
                        }
                        winners = winnersAdapter.read(jsonReader);
                        break;

                    default:
                        // Unknown keys are skipped whole, including nested objects and arrays, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new DuelResult(me, winners);
        }

        /**
         * Returns this for chaining. Defaults only affect read calls made after they are set,
         * because read copies them at its start.
         */
        public LeaderboardTypeAdapter setDefaultMe(Standing me) {
            this.defaultMe = me;
            return this;
        }

        public LeaderboardTypeAdapter setDefaultWinners(PageResponse<Standing> winners) {
            this.defaultWinners = winners;
            return this;
        }

    }
}
