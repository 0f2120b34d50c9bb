/*
 * Gson TypeAdapter for TeamDetailPlayer, nested in the base class of the concrete value. write
 * emits an object with "players" and "title", writing JSON null for a null field. read starts from
 * configurable defaults, replaces them with each non-null field found, skips unknown names and
 * builds a ParcelableTeamDetailPlayer. The delegate adapters for the list and the string are
 * looked up lazily from the Gson instance and cached in volatile fields shared by both directions.
 */
package app.player.diff;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.sports.ChannelItem;

abstract class TeamDetailPlayerBase extends TeamDetailPlayerValue {
    TeamDetailPlayerBase(List<ChannelItem> players, String title) {
        super(players, title);
    }

    public static final class TeamDetailPlayerTypeAdapter extends TypeAdapter<TeamDetailPlayer> {
        private final Gson gson;
        /**
         * These are cached on first use. volatile lets other threads see the assigned reference,
         * and a race between threads only repeats the lookup.
         */
        private volatile TypeAdapter<List<ChannelItem>> playersAdapter;
        private volatile TypeAdapter<String> titleAdapter;
        /**
         * Both defaults start as null, and the value constructor throws NullPointerException on a
         * null list or title. So an object missing either field, or holding it as null, fails to
         * parse unless a default has been set.
         */
        private List<ChannelItem> defaultPlayers = null;
        private String defaultTitle = null;

        public TeamDetailPlayerTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public TeamDetailPlayerTypeAdapter setDefaultPlayers(List<ChannelItem> defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }

        public TeamDetailPlayerTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamDetailPlayer object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("players");
            if (object.players() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ChannelItem>> playersAdapter = this.playersAdapter;
                if (playersAdapter == null) {
                    // The cast is unchecked because getParameterized returns a wildcard TypeToken,
                    // yet the adapter it yields handles List<ChannelItem>.
                    playersAdapter = (TypeAdapter<List<ChannelItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChannelItem.class));
                    this.playersAdapter = playersAdapter;
                }
                playersAdapter.write(jsonWriter, object.players());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = gson.getAdapter(String.class);
                    this.titleAdapter = titleAdapter;
                }
                titleAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.endObject();
        }

        @Override
        public TeamDetailPlayer read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null section rather than an object.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<ChannelItem> players = defaultPlayers;
            String title = defaultTitle;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null-valued field is consumed and keeps its default. For example,
                // {"title":null} leaves title as defaultTitle.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "players":
                        TypeAdapter<List<ChannelItem>> playersAdapter = this.playersAdapter;
                        if (playersAdapter == null) {
                            playersAdapter = (TypeAdapter<List<ChannelItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChannelItem.class));
                            this.playersAdapter = playersAdapter;
                        }
                        players = playersAdapter.read(jsonReader);
                        break;
                    case "title":
                        TypeAdapter<String> titleAdapter = this.titleAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = gson.getAdapter(String.class);
                            this.titleAdapter = titleAdapter;
                        }
                        title = titleAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown names are skipped, so extra fields in the response do not break
                        // parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The concrete Parcelable subclass is built, so parsed sections can be put in a
            // Bundle.
            return new ParcelableTeamDetailPlayer(players, title);
        }
    }
}
