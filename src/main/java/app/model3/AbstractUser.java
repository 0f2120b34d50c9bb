/*
 * Converts a PlayerBasic value to and from a JSON object with ten keys, from "id" through
 * "gender", and reads it back as a ParcelableCompetitor. The abstract class only forwards its
 * constructor arguments to ParticipantValue. The nested adapter fetches each delegate adapter from
 * the Gson instance when first needed and caches it in a volatile field, and write and read share
 * those caches. Reading begins every field at a default configured through the chained setDefault
 * methods and replaces it with each non-null value in the JSON; keys it does not recognise are
 * skipped.
 */
package app.model3;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AbstractUser extends ParticipantValue {

    /**
     * Takes the same ten values in the same order as the JSON keys and passes them on unchanged.
     */
    AbstractUser(String id, NamedItem name, String imageUrl, Country country, ChannelSubscription subscription,
            PageElement target, Stats stats, boolean isUserCountry, Suspension suspension, String gender) {
        super(id, name, imageUrl, country, subscription, target, stats, isUserCountry,  suspension, gender);
    }
    /**
     * Adapter whose write and read use the same key names, so JSON produced by write can be read
     * back.
     */
    public static final class UserTypeAdapter extends TypeAdapter<PlayerBasic> {

        /**
         * Each cache is filled on first use and reused afterwards; volatile makes a stored adapter
         * visible to other threads, and a race only means two fetches with the later store kept.
         */
        private volatile TypeAdapter<Suspension> suspensionAdapter;
        private volatile TypeAdapter<ChannelSubscription> subscriptionAdapter;
        private volatile TypeAdapter<NamedItem> nameAdapter;
        /**
         * One String adapter is shared by the "id", "image_url" and "gender" keys, since all three
         * are strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Country> countryAdapter;
        /**
         * Used for "is_user_country" in both directions; the boolean is boxed on write and unboxed
         * on read.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Stats> statsAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        private final Gson gson;
        /**
         * Starting values for read. Each is null, or false for the boolean, until its setDefault
         * method is called.
         */
        private String defaultId = null;
        private NamedItem defaultName = null;
        private String defaultImageUrl = null;
        private Country defaultCountry = null;
        private ChannelSubscription defaultSubscription = null;
        private PageElement defaultTarget = null;
        private Stats defaultStats = null;
        /**
         * Primitive default, so an absent or null "is_user_country" produces false unless another
         * default is set.
         */
        private boolean defaultIsUserCountry = false;
        private Suspension defaultSuspension = null;
        private String defaultGender = null;

        public UserTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PlayerBasic object) throws IOException {
            // A null player is written as a JSON null literal rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Null object fields keep their key and write an explicit null, so every written
            // object carries all ten keys.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field to a local first means the rest of this branch uses
                // one adapter even if another thread changes the cache.
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NamedItem> nameTypeAdapter = nameAdapter;
                if (nameTypeAdapter == null) {
                    nameTypeAdapter = gson.getAdapter(NamedItem.class);
                    nameAdapter = nameTypeAdapter;
                }
                nameTypeAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("image_url");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the String adapter that may already have been fetched for "id" above.
                TypeAdapter<String> string_token = stringAdapter;
                if (string_token == null) {
                    string_token = gson.getAdapter(String.class);
                    stringAdapter = string_token;
                }
                string_token.write(jsonWriter, object.imageUrl());
            }
            jsonWriter.name("country");
            if (object.country() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Country> countryTypeAdapter = countryAdapter;
                if (countryTypeAdapter == null) {
                    countryTypeAdapter = gson.getAdapter(Country.class);
                    countryAdapter = countryTypeAdapter;
                }
                countryTypeAdapter.write(jsonWriter, object.country());
            }
            jsonWriter.name("subscription");
            if (object.subscription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ChannelSubscription> channelSubscriptionTypeAdapter = subscriptionAdapter;
                if (channelSubscriptionTypeAdapter == null) {
                    channelSubscriptionTypeAdapter = gson.getAdapter(ChannelSubscription.class);
                    subscriptionAdapter = channelSubscriptionTypeAdapter;
                }
                channelSubscriptionTypeAdapter.write(jsonWriter, object.subscription());
            }
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = gson.getAdapter(PageElement.class);
                    targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("stats");
            if (object.stats() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Stats> stats_token = statsAdapter;
                if (stats_token == null) {
                    stats_token = gson.getAdapter(Stats.class);
                    statsAdapter = stats_token;
                }
                stats_token.write(jsonWriter, object.stats());
            }
            jsonWriter.name("is_user_country");
            // Unlike the other fields there is no null check here: the value is a primitive
            // boolean, so "is_user_country" is always written as true or false.
            TypeAdapter<Boolean> boolean_token = booleanAdapter;
            if (boolean_token == null) {
                boolean_token = gson.getAdapter(Boolean.class);
                booleanAdapter = boolean_token;
            }
            boolean_token.write(jsonWriter, object.isUserCountry());
            jsonWriter.name("suspension");
            if (object.suspension() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Suspension> suspensionTypeAdapter = suspensionAdapter;
                if (suspensionTypeAdapter == null) {
                    suspensionTypeAdapter = gson.getAdapter(Suspension.class);
                    suspensionAdapter = suspensionTypeAdapter;
                }
                suspensionTypeAdapter.write(jsonWriter, object.suspension());
            }
            jsonWriter.name("gender");
            if (object.gender() == null) {
                jsonWriter.nullValue();
            } else {
                // Third user of the shared String cache, after "id" and "image_url".
                TypeAdapter<String> string_token = stringAdapter;
                if (string_token == null) {
                    string_token = gson.getAdapter(String.class);
                    stringAdapter = string_token;
                }
                string_token.write(jsonWriter, object.gender());
            }
            jsonWriter.endObject();
        }

        @Override
        public PlayerBasic read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole value is consumed and gives a null player.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults; each key found below overwrites one of them.
            String id = defaultId;
            NamedItem name = defaultName;
            String imageUrl = defaultImageUrl;
            Country country = defaultCountry;
            ChannelSubscription subscription = defaultSubscription;
            PageElement target = defaultTarget;
            Stats stats = defaultStats;
            // Starts from the primitive default, which stays in place when the key is absent.
            boolean isUserCountry = defaultIsUserCountry;
            Suspension suspension = defaultSuspension;
            String gender = defaultGender;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // An explicit null value is consumed and ignored, so the field keeps its default.
                // For example, {"is_user_country": null} leaves isUserCountry at
                // defaultIsUserCountry, false if never set, and {"gender": null} keeps
                // defaultGender.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Repeated keys are allowed; the last value read wins because each case just
                // reassigns its local.
                switch (jsonName) {
                    case "id": {
                        TypeAdapter<String> id_token = stringAdapter;
                        if (id_token == null) {
                            id_token = gson.getAdapter(String.class);
                            stringAdapter = id_token;
                        }
                        id = id_token.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<NamedItem> nameTypeAdapter = nameAdapter;
                        if (nameTypeAdapter == null) {
                            nameTypeAdapter = gson.getAdapter(NamedItem.class);
                            nameAdapter = nameTypeAdapter;
                        }
                        name = nameTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "image_url": {
                        TypeAdapter<String> imageUrl_token = stringAdapter;
                        if (imageUrl_token == null) {
                            imageUrl_token = gson.getAdapter(String.class);
                            stringAdapter = imageUrl_token;
                        }
                        imageUrl = imageUrl_token.read(jsonReader);
                        break;
                    }
                    case "country": {
                        TypeAdapter<Country> countryTypeAdapter = countryAdapter;
                        if (countryTypeAdapter == null) {
                            countryTypeAdapter = gson.getAdapter(Country.class);
                            countryAdapter = countryTypeAdapter;
                        }
                        country = countryTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "subscription": {
                        TypeAdapter<ChannelSubscription> subscripionTypeAdapter = subscriptionAdapter;
                        if (subscripionTypeAdapter == null) {
                            subscripionTypeAdapter = gson.getAdapter(ChannelSubscription.class);
                            subscriptionAdapter = subscripionTypeAdapter;
                        }
                        subscription = subscripionTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "target": {
                        TypeAdapter<PageElement> target_token = targetAdapter;
                        if (target_token == null) {
                            target_token = gson.getAdapter(PageElement.class);
                            targetAdapter = target_token;
                        }
                        target = target_token.read(jsonReader);
                        break;
                    }
                    case "stats": {
                        // The local deliberately shadows the field, so the cache is read and
                        // written through this.statsAdapter.
                        TypeAdapter<Stats> statsAdapter = this.statsAdapter;
                        if (statsAdapter == null) {
                            statsAdapter = gson.getAdapter(Stats.class);
                            this.statsAdapter = statsAdapter;
                        }
                        stats = statsAdapter.read(jsonReader);
                        break;
                    }
                    case "is_user_country": {
                        TypeAdapter<Boolean> isUserCountryAdapter = booleanAdapter;
                        if (isUserCountryAdapter == null) {
                            isUserCountryAdapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = isUserCountryAdapter;
                        }
                        // The Boolean returned is unboxed into the primitive local; JSON nulls
                        // never reach this point because they were skipped above.
                        isUserCountry = isUserCountryAdapter.read(jsonReader);
                        break;
                    }
                    case "suspension": {
                        TypeAdapter<Suspension> suspensionTypeAdapter = suspensionAdapter;
                        if (suspensionTypeAdapter == null) {
                            suspensionTypeAdapter = gson.getAdapter(Suspension.class);
                            suspensionAdapter = suspensionTypeAdapter;
                        }
                        suspension = suspensionTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        TypeAdapter<String> genderAdapter = stringAdapter;
                        if (genderAdapter == null) {
                            genderAdapter = gson.getAdapter(String.class);
                            stringAdapter = genderAdapter;
                        }
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys have their value skipped whole, including nested objects
                    // and arrays.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Always builds a new ParcelableCompetitor, even from an empty JSON object, in which
            // case it carries only the defaults.
            return new ParcelableCompetitor(id, name, imageUrl, country, subscription, target, stats, isUserCountry, suspension,  gender);
        }

        /**
         * Each setter returns this for chaining and affects only later read calls; write ignores
         * the defaults.
         */
        public UserTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public UserTypeAdapter setDefaultName(NamedItem defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public UserTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        public UserTypeAdapter setDefaultCountry(Country defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        public UserTypeAdapter setDefaultSubscription(ChannelSubscription defaultSubscription) {
            this.defaultSubscription = defaultSubscription;
            return this;
        }

        public UserTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public UserTypeAdapter setDefaultStats(Stats defaultStats) {
            this.defaultStats = defaultStats;
            return this;
        }

        /**
         * Sets the value used when "is_user_country" is missing or null in the JSON.
         */
        public UserTypeAdapter setDefaultIsUserCountry(boolean defaultIsUserCountry) {
            this.defaultIsUserCountry = defaultIsUserCountry;
            return this;
        }

        public UserTypeAdapter setDefaultSuspension(Suspension defaultSuspension) {
            this.defaultSuspension = defaultSuspension;
            return this;
        }
        public UserTypeAdapter setDefaultGender(String defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }
    }
}
