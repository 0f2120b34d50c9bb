/*
 * Serializes league settings (a league ChannelItem plus favorite and subscription
 * ChannelSubscriptions) to and from a JSON object with the keys league, favorite and subscription.
 * The nested adapter gets the needed adapters from the supplied Gson only on first use and caches
 * them in volatile fields. The favorite and subscription keys share one cached ChannelSubscription
 * adapter. On read, values start from configurable defaults; missing or JSON-null keys keep them,
 * and unknown keys are skipped.
 */
package app.league2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.geo.ChannelItem;
import app.sports.ChannelSubscription;

import java.io.IOException;

abstract class GsonLeagueSettings extends LeagueInfoBase
{
    /**
     * Forwards the three values to LeagueInfoBase unchanged.
     */
    GsonLeagueSettings(ChannelItem league, ChannelSubscription favorite, ChannelSubscription subscription)
    {
        super(league, favorite, subscription);
    }

    public static final class LeagueSettingsTypeAdapter extends TypeAdapter<LeagueSettings> {
        private final Gson gson;
        /**
         * One cached adapter serves both ChannelSubscription fields, so whichever key is handled
         * first fills it for the other.
         */
        private volatile TypeAdapter<ChannelSubscription> settings_adapter;
        /**
         * Despite its name this field caches the ChannelItem adapter used for the league key.
         */
        private volatile TypeAdapter<ChannelItem> stringValue_adapter;

        /**
         * Defaults start as null and are shared by every read on this adapter; configure them
         * through the setters before parsing.
         */
        private ChannelItem defaultLeague = null;
        private ChannelSubscription defaultFavorite = null;
        private ChannelSubscription defaultSubscription = null;

        public LeagueSettingsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LeagueSettings object) throws IOException {
            // A null settings object is written as a bare JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("league");
            // Each field is written with its key even when null, so the object always carries all
            // three keys.
            if (object.league() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ChannelItem> string_adapter = this.stringValue_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(ChannelItem.class);
                    this.stringValue_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.league());
            }
            jsonWriter.name("favorite");
            if (object.favorite() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ChannelSubscription> settings_adapter = this.settings_adapter;
                if (settings_adapter == null) {
                    settings_adapter = gson.getAdapter(ChannelSubscription.class);
                    this.settings_adapter = settings_adapter;
                }
                settings_adapter.write(jsonWriter, object.favorite());
            }
            jsonWriter.name("subscription");
            if (object.subscription() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the adapter the favorite branch may already have cached; otherwise
                // fetches and stores it.
                TypeAdapter<ChannelSubscription> settings_adapter2 = this.settings_adapter;
                if (settings_adapter2 == null) {
                    settings_adapter2 = gson.getAdapter(ChannelSubscription.class);
                    this.settings_adapter = settings_adapter2;
                }
                settings_adapter2.write(jsonWriter, object.subscription());
            }
            jsonWriter.endObject();
        }

        @Override
        public LeagueSettings read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as null settings.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local values begin at the defaults; e.g. with a default favorite set, the input
            // {"league":{...}} yields that league, the default favorite and the default
            // subscription.
            ChannelItem league = defaultLeague;
            ChannelSubscription favorite = defaultFavorite;
            ChannelSubscription subscription = defaultSubscription;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and leaves the default in place, so null in the
                // input cannot clear a default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "league": {
                            TypeAdapter<ChannelItem> stringValue_adapter = this.stringValue_adapter;
                            if (stringValue_adapter == null) {
                                stringValue_adapter = gson.getAdapter(ChannelItem.class);
                                this.stringValue_adapter = stringValue_adapter;
                            }
                            league = stringValue_adapter.read(jsonReader);
                            break;
                        }
                        case "favorite": {
                            TypeAdapter<ChannelSubscription> settings_adapter = this.settings_adapter;
                            if (settings_adapter == null) {
                                settings_adapter = gson.getAdapter(ChannelSubscription.class);
                                this.settings_adapter = settings_adapter;
                            }
                            favorite = settings_adapter.read(jsonReader);
                            break;
                        }
                        case "subscription": {
                            TypeAdapter<ChannelSubscription> settings_adapter2 = this.settings_adapter;
                            if (settings_adapter2 == null) {
                                settings_adapter2 = gson.getAdapter(ChannelSubscription.class);
                                this.settings_adapter = settings_adapter2;
                            }
                            subscription = settings_adapter2.read(jsonReader);
                            break;
                        }
                        default: {
                            // Unrecognised keys are skipped so additional server fields do not
                            // break parsing.
                            jsonReader.skipValue();
                            break;
                        }

                    }
                }
            }
            jsonReader.endObject();
            // Built only after the whole object, including its closing brace, has been consumed,
            // so keys may arrive in any order.
            return new LeagueInfoValue(league, favorite, subscription);
        }

        /**
         * Each default setter returns this for chaining during adapter setup.
         */
        public LeagueSettingsTypeAdapter setDefaultLeague(ChannelItem defaultLeague) {
            this.defaultLeague = defaultLeague;
            return this;
        }
        public LeagueSettingsTypeAdapter setDefaultFavorite(ChannelSubscription defaultFavorite) {
            this.defaultFavorite = defaultFavorite;
            return this;
        }
        public LeagueSettingsTypeAdapter setDefaultSubscription(ChannelSubscription defaultSubscription) {
            this.defaultSubscription = defaultSubscription;
            return this;
        }
    }
}
