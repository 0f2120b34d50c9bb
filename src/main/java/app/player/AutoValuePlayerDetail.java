/*
 * Serializes and deserializes player detail objects to and from JSON with Gson, field by field.
 * write emits one JSON object with six keys in a fixed order. read walks an object's keys in any
 * order, keeping the last value seen for each, then builds a PlayerDetailParcel from them.
 * Delegate adapters for the field types are fetched from the Gson instance on first use and cached
 * in fields that both directions share. Optional fluent setters change the start values that read
 * uses for keys that are absent or null.
 */
package app.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model3.PlayerItem;

@SuppressWarnings("ALL")
abstract class AutoValuePlayerDetail extends PlayerDetailValue {

    /**
     * Passes the six values to the superclass in the order code, message, imageUrl, player, tabs,
     * playerVsUrl, which is also the order read uses for the parcel constructor.
     */
    AutoValuePlayerDetail(int code, String message, String imageUrl, PlayerItem player, PlayerDetailTab tabs, String playerVsUrl) {
        super(code, message, imageUrl, player, tabs, playerVsUrl);
    }

    static public final class PlayerDetailTypeAdapter extends TypeAdapter<PlayerDetail> {
        /**
         * These are cached delegate adapters, and volatile makes a store by one thread visible to
         * others. If two threads race, both look the adapter up from the same Gson and the later
         * store wins.
         */
        private volatile TypeAdapter<PlayerDetailTab> tabsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<PlayerItem> playerInfoAdapter;
        /**
         * These are the start values for read. The int default 0 is what code becomes when its key
         * is missing or null, unless setDefaultCode changed it.
         */
        private int defaultCode = 0;
        private String defaultMessage = null;
        private String defaultImageUrl = null;
        private PlayerItem defaultPlayer = null;
        private PlayerDetailTab defaultTabs = null;
        private String defaultPlayerVsUrl = null;
        /**
         * Every delegate adapter comes from this Gson, so each field type is handled by whatever
         * adapter it was configured with.
         */
        private final Gson gson;

        public PlayerDetailTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PlayerDetail object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, which mirrors read
            // returning null for a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            // The volatile field is copied into a local so it is read once, and it is stored back
            // only after a lookup. Each field below repeats this pattern.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // code is a primitive, so it is boxed and always written, with no null branch.
            integerAdapter.write(jsonWriter, object.code());
            jsonWriter.name("message");
            // The name is emitted before the null check, so whether a null field appears as
            // "message":null depends on the JsonWriter's serialize-nulls setting.
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.message());
            }
            // The imageUrl accessor is written under the key "cover", which is the name read
            // expects for it.
            jsonWriter.name("cover");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                // All three String fields share the one cached String adapter.
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.imageUrl());
            }
            // player goes under "player_info" and tabs under "tabs", each through its own cached
            // adapter.
            jsonWriter.name("player_info");
            if (object.player() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayerItem> playerInfoAdapter = this.playerInfoAdapter;
                if (playerInfoAdapter == null) {
                    playerInfoAdapter = this.gson.getAdapter(PlayerItem.class);
                    this.playerInfoAdapter = playerInfoAdapter;
                }
                playerInfoAdapter.write(jsonWriter, object.player());
            }
            jsonWriter.name("tabs");
            if (object.tabs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayerDetailTab> tabsAdapter = this.tabsAdapter;
                if (tabsAdapter == null) {
                    tabsAdapter = this.gson.getAdapter(PlayerDetailTab.class);
                    this.tabsAdapter = tabsAdapter;
                }
                tabsAdapter.write(jsonWriter, object.tabs());
            }
            jsonWriter.name("player_vs_url");
            if (object.playerVsUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.playerVsUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public PlayerDetail read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null, so callers must handle a null
            // result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults and are taken once per call, so
            // setters called later do not affect the object being read.
            int defaultCode = this.defaultCode;
            String defaultMessage = this.defaultMessage;
            String defaultImageUrl = this.defaultImageUrl;
            PlayerItem defaultPlayer = this.defaultPlayer;
            PlayerDetailTab defaultTabs = this.defaultTabs;
            String defaultPlayerVsUrl = this.defaultPlayerVsUrl;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and skipped, leaving the local at its default. For
                // example, {"code":null} still produces the default code 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // 65535 is the largest char value and matches no case, so an unknown key falls
                    // past every index to skipValue.
                    char c = 65535;
                    // Each key maps to an index: 0 code, 1 message, 2 cover, 3 player_info, 4
                    // tabs, 5 player_vs_url. A repeated key is read again, and the later value
                    // replaces the earlier one.
                    switch (nextName) {
                        case "player_vs_url":
                            c = 5;
                            break;
                        case "code":
                            c = 0;
                            break;
                        case "tabs":
                            c = 4;
                            break;
                        case "cover":
                            c = 2;
                            break;
                        case "player_info":
                            c = 3;
                            break;
                        case "message":
                            c = 1;
                            break;
                        default:
                            break;
                    }
                    if (c == 0) {
                        TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerTypeAdapter;
                        }
                        // The Integer result is unboxed into the int; a null cannot reach here
                        // because null values were consumed above.
                        defaultCode = (integerTypeAdapter.read(jsonReader));
                    } else if (c == 1) {
                        TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                        if (stringTypeAdapter2 == null) {
                            stringTypeAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter2;
                        }
                        defaultMessage = stringTypeAdapter2.read(jsonReader);
                    } else if (c == 2) {
                        TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                        if (stringTypeAdapter3 == null) {
                            stringTypeAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter3;
                        }
                        defaultImageUrl = stringTypeAdapter3.read(jsonReader);
                    } else if (c == 3) {
                        TypeAdapter<PlayerItem> playerInfoAdapter = this.playerInfoAdapter;
                        if (playerInfoAdapter == null) {
                            playerInfoAdapter = this.gson.getAdapter(PlayerItem.class);
                            this.playerInfoAdapter = playerInfoAdapter;
                        }
                        defaultPlayer = playerInfoAdapter.read(jsonReader);
                    } else if (c == 4) {
                        TypeAdapter<PlayerDetailTab> tabsAdapter = this.tabsAdapter;
                        if (tabsAdapter == null) {
                            tabsAdapter = this.gson.getAdapter(PlayerDetailTab.class);
                            this.tabsAdapter = tabsAdapter;
                        }
                        defaultTabs = tabsAdapter.read(jsonReader);
                    } else if (c != 5) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<String> stringTypeAdapter4 = this.stringAdapter;
                        if (stringTypeAdapter4 == null) {
                            stringTypeAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter4;
                        }
                        defaultPlayerVsUrl = stringTypeAdapter4.read(jsonReader);
                    }
                }
            }
            // endObject needs every value consumed, which the read and skip branches ensure.
            jsonReader.endObject();
            // The arguments follow the order code, message, cover, player_info, tabs,
            // player_vs_url. Swapping any of the three String arguments would still compile but
            // mix up the fields.
            return new PlayerDetailParcel(defaultCode, defaultMessage, defaultImageUrl, defaultPlayer, defaultTabs, defaultPlayerVsUrl);
        }

        /**
         * Each setter returns this so calls can be chained, as in
         * setDefaultCode(200).setDefaultMessage("ok"). The new value becomes the start value of
         * every later read on this adapter instance.
         */
        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultCode(int defaultCode) {
            this.defaultCode = (defaultCode);
            return this;
        }

        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultPlayer(PlayerItem defaultPlayer) {
            this.defaultPlayer = defaultPlayer;
            return this;
        }

        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultTabs(PlayerDetailTab defaultTabs) {
            this.defaultTabs = defaultTabs;
            return this;
        }

        public AutoValuePlayerDetail.PlayerDetailTypeAdapter setDefaultPlayerVsUrl(String defaultPlayerVsUrl) {
            this.defaultPlayerVsUrl = defaultPlayerVsUrl;
            return this;
        }

    }
}
