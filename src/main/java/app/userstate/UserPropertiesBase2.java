/*
 * Maps a whole user-stats record to and from a JSON object with Gson. The record has three plain
 * strings (subscription state, prediction count, first login time) and four nested sections (news,
 * favorite, profile, referral). The adapter writes each field under a fixed key and hands each
 * nested section to whatever adapter the supplied Gson has for that class. It reads the fields
 * back into a new UserPropertiesParcel, starting from per-adapter defaults. Each needed adapter is
 * fetched on first use and cached, and read and write share these caches.
 */
package app.userstate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the seven values pass to UserPropertiesBase in the order received.
 */
abstract class UserPropertiesBase2 extends UserPropertiesBase {
    UserPropertiesBase2(String subscriptionStat, String predictionCount, UserStats.NewsStats news, UserStats.FavoriteStats favorite, UserStats.ProfileState profile, UserStats.Referral referral, String firstLoginTime) {
        super(subscriptionStat, predictionCount, news, favorite, profile, referral, firstLoginTime);
    }

    /**
     * Accepts any UserStats when writing, but read always builds a UserPropertiesParcel.
     */
    public static final class UserPropertiesJsonAdapter extends TypeAdapter<UserStats> {
        private final Gson gson;
        /**
         * There is one cache per value type: the String adapter serves all three string fields,
         * and each nested class has its own. Each cache is filled on first use by read or write.
         * Being volatile makes a stored reference visible to other threads, and a race only
         * repeats the getAdapter call.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<UserStats.NewsStats> newsAdapter;
        private volatile TypeAdapter<UserStats.FavoriteStats> favoriteAdapter;
        private volatile TypeAdapter<UserStats.ProfileState> profileAdapter;
        private volatile TypeAdapter<UserStats.Referral> referralAdapter;


        /**
         * Starting values for read: a field keeps its default when its key is missing or its value
         * is JSON null. All seven are null unless a setter changes them.
         */
        private String defaultSubscriptionStat = null;
        private String defaultPredictionCount = null;
        private UserStats.NewsStats defaultNews = null;
        private UserStats.FavoriteStats defaultFavorite = null;
        private UserStats.ProfileState defaultProfile = null;
        private UserStats.Referral defaultReferral = null;
        private String defaultFirstLoginTime = null;

        public UserPropertiesJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override 
        public void write(JsonWriter out, UserStats object) throws IOException {
            // A null record becomes a JSON null rather than an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The JSON keys differ from the accessor names (subscriptionStat is
            // "subscription_state", predictionCount is "total_prediction_insert", news is
            // "news_stats_AGMS" and so on). Read matches the same exact strings, so a key changed
            // here must be changed in read too.
            out.name("subscription_state");
            // A null field is passed to nullValue after its name, so whether the key appears as
            // null or is dropped depends on the writer's null-serialization setting.
            if (object.subscriptionStat() == null) {
                out.nullValue();
            } else {
                // Reads the volatile cache once into a local so the check and the call use the
                // same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, object.subscriptionStat());
            }
            out.name("total_prediction_insert");
            if (object.predictionCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(out, object.predictionCount());
            }
            out.name("news_stats_AGMS");
            if (object.news() == null) {
                out.nullValue();
            } else {
                // The nested section is written by the adapter Gson supplies for NewsStats, so its
                // inner layout is decided there, not in this class.
                TypeAdapter<UserStats.NewsStats> newsCountsAdapter = this.newsAdapter;
                if (newsCountsAdapter == null) {
                    newsCountsAdapter = this.gson.getAdapter(UserStats.NewsStats.class);
                    this.newsAdapter = newsCountsAdapter;
                }
                newsCountsAdapter.write(out, object.news());
            }
            out.name("favorite_stats_AEIMQ");
            if (object.favorite() == null) {
                out.nullValue();
            } else {
                // The favorite section is delegated the same way: the adapter the Gson instance
                // returns for FavoriteStats produces the nested object.
                TypeAdapter<UserStats.FavoriteStats> favoritePropertiesAdapter = this.favoriteAdapter;
                if (favoritePropertiesAdapter == null) {
                    favoritePropertiesAdapter = this.gson.getAdapter(UserStats.FavoriteStats.class);
                    this.favoriteAdapter = favoritePropertiesAdapter;
                }
                favoritePropertiesAdapter.write(out, object.favorite());
            }
            out.name("profile_state");
            if (object.profile() == null) {
                out.nullValue();
            } else {
                TypeAdapter<UserStats.ProfileState> profileFlagsAdapter = this.profileAdapter;
                if (profileFlagsAdapter == null) {
                    profileFlagsAdapter = this.gson.getAdapter(UserStats.ProfileState.class);
                    this.profileAdapter = profileFlagsAdapter;
                }
                profileFlagsAdapter.write(out, object.profile());
            }
            out.name("referral_state");
            if (object.referral() == null) {
                out.nullValue();
            } else {
                TypeAdapter<UserStats.Referral> referralPropertiesAdapter = this.referralAdapter;
                if (referralPropertiesAdapter == null) {
                    referralPropertiesAdapter = this.gson.getAdapter(UserStats.Referral.class);
                    this.referralAdapter = referralPropertiesAdapter;
                }
                referralPropertiesAdapter.write(out, object.referral());
            }
            out.name("first_login_time");
            if (object.firstLoginTime() == null) {
                out.nullValue();
            } else {
                // The third string field reuses the cache filled by either of the first two.
                TypeAdapter<String> stringAdapter8 = this.stringAdapter;
                if (stringAdapter8 == null) {
                    stringAdapter8 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter8;
                }
                stringAdapter8.write(out, object.firstLoginTime());
            }
            out.endObject();
        }

        @Override 
        public UserStats read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as null, matching what write emits for a null
            // record.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Example: after setDefaultPredictionCount("0"), the input {"subscription_state":"x"}
            // yields subscription "x", prediction count "0" and null for the other five fields.
            String subscriptionStat = this.defaultSubscriptionStat;
            String predictionCount = this.defaultPredictionCount;
            UserStats.NewsStats news = this.defaultNews;
            UserStats.FavoriteStats favorite = this.defaultFavorite;
            UserStats.ProfileState profile = this.defaultProfile;
            UserStats.Referral referral = this.defaultReferral;
            String firstLoginTime = this.defaultFirstLoginTime;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null never overwrites a field, so with a non-null default the JSON
                // cannot set that field to null; among duplicate non-null keys the last wins.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Cases match whole key strings, so the order of keys in the input does not
                // matter.
                switch (_name) {
                    case "subscription_state": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        subscriptionStat = stringAdapter.read(in);
                        break;
                    }
                    case "total_prediction_insert": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        predictionCount = stringAdapter2.read(in);
                        break;
                    }
                    case "news_stats_AGMS": {
                        TypeAdapter<UserStats.NewsStats> newsCountsAdapter = this.newsAdapter;
                        if (newsCountsAdapter == null) {
                            newsCountsAdapter = this.gson.getAdapter(UserStats.NewsStats.class);
                            this.newsAdapter = newsCountsAdapter;
                        }
                        // The nested value is parsed by the adapter Gson supplies for NewsStats,
                        // so its inner keys are handled there.
                        news = newsCountsAdapter.read(in);
                        break;
                    }
                    case "favorite_stats_AEIMQ": {
                        TypeAdapter<UserStats.FavoriteStats> favoritePropertiesAdapter = this.favoriteAdapter;
                        if (favoritePropertiesAdapter == null) {
                            favoritePropertiesAdapter = this.gson.getAdapter(UserStats.FavoriteStats.class);
                            this.favoriteAdapter = favoritePropertiesAdapter;
                        }
                        favorite = favoritePropertiesAdapter.read(in);
                        break;
                    }
                    case "profile_state": {
                        TypeAdapter<UserStats.ProfileState> profileFlagsAdapter = this.profileAdapter;
                        if (profileFlagsAdapter == null) {
                            profileFlagsAdapter = this.gson.getAdapter(UserStats.ProfileState.class);
                            this.profileAdapter = profileFlagsAdapter;
                        }
                        profile = profileFlagsAdapter.read(in);
                        break;
                    }
                    case "referral_state": {
                        TypeAdapter<UserStats.Referral> referralPropertiesAdapter = this.referralAdapter;
                        if (referralPropertiesAdapter == null) {
                            referralPropertiesAdapter = this.gson.getAdapter(UserStats.Referral.class);
                            this.referralAdapter = referralPropertiesAdapter;
                        }
                        referral = referralPropertiesAdapter.read(in);
                        break;
                    }
                    case "first_login_time": {
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter4;
                        }
                        firstLoginTime = stringAdapter4.read(in);
                        break;
                    }
                    // Unknown keys are consumed with skipValue so extra fields do not stop the
                    // read.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Arguments follow the same order in which the keys are written: subscription,
            // prediction count, news, favorite, profile, referral, first login time.
            return new UserPropertiesParcel(subscriptionStat, predictionCount, news, favorite, profile, referral, firstLoginTime);
        }

        /**
         * Each setter returns the adapter for chaining and affects only later reads; write ignores
         * the defaults.
         */
        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultSubscriptionStat(String subscriptionStat) {
            this.defaultSubscriptionStat = subscriptionStat;
            return this;
        }

        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultPredictionCount(String predictionCount) {
            this.defaultPredictionCount = predictionCount;
            return this;
        }

        /**
         * The default section object is not copied: every read that lacks this key puts the same
         * instance into its result.
         */
        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultNews(UserStats.NewsStats news) {
            this.defaultNews = news;
            return this;
        }

        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultFavorite(UserStats.FavoriteStats favorite) {
            this.defaultFavorite = favorite;
            return this;
        }

        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultProfile(UserStats.ProfileState profile) {
            this.defaultProfile = profile;
            return this;
        }

        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultReferral(UserStats.Referral referral) {
            this.defaultReferral = referral;
            return this;
        }

        public UserPropertiesBase2.UserPropertiesJsonAdapter setDefaultFirstLoginTime(String firstLoginTime) {
            this.defaultFirstLoginTime = firstLoginTime;
            return this;
        }
    }
}
