/*
 * Converts league entries, typed as ChannelItem, to and from a JSON object through the nested Gson
 * LeagueTypeAdapter. write emits all fifteen keys in a fixed order, with JSON null for null object
 * properties. read starts each property from a configurable default, replaces it for each
 * recognized non-null key and passes all fifteen values to ParcelChannelItem. Nested values such
 * as the country, the target and the channel list go through adapters resolved from the shared
 * Gson on first use and cached in volatile fields. The default setters change state shared by all
 * later reads on the same adapter instance.
 */
package app.geo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.target.PageElement;

abstract class AutoValue_League extends LeagueValue {

    /**
     * Passes the fifteen values straight through to LeagueValue in the same order; nothing is
     * checked or converted here.
     */
    AutoValue_League(
            String id,
            String title,
            Country country,
            String imageUrl,
            String coverUrl,
            Long fromDate,
            Long toDate,
            CompetitionFormat competitionFormat,
            boolean followed,
            boolean notFollowable,
            PageElement target,
            boolean trending,
            String week,
            List<String> activeChannels,
            Boolean isUserCountry) {
        super(id, title, country, imageUrl, coverUrl, fromDate, toDate, competitionFormat, followed, notFollowable, target, trending, week, activeChannels, isUserCountry);
    }


    /**
     * Every typed adapter field starts null and is filled the first time a value of that type is
     * written or read, so constructing the adapter performs no Gson lookups. The volatile fields
     * make a lookup stored by one thread visible to others.
     */
    public static final class LeagueTypeAdapter extends TypeAdapter<ChannelItem> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Country> countryAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<CompetitionFormat> competitionFormatAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * This adapter is built from a parameterized List<String> type token, because List.class
         * alone would lose the String element type.
         */
        private volatile TypeAdapter<List<String>> activeChannelsAdapter;
        /**
         * Holds the Boolean adapter used only for user_country; it is kept apart from
         * booleanAdapter but filled the same way.
         */
        private volatile TypeAdapter<Boolean> userCountryAdapter;
        private String defaultId = null;
        private String defaultTitle = null;
        private Country defaultCountry = null;
        private String defaultImageUrl = null;
        private String defaultCoverUrl = null;
        private Long defaultFromDate = null;
        private Long defaultToDate = null;
        private CompetitionFormat defaultCompetitionFormat = null;
        /**
         * The three primitive flag defaults start at false. read returns them for followed,
         * not_followable and trending when the JSON lacks those keys or gives null.
         */
        private boolean defaultFollowed = false;
        private boolean defaultNotFollowable = false;
        private PageElement defaultTarget = null;
        private boolean defaultTrending = false;
        private String defaultWeek = null;
        private List<String> defaultActiveChannels = null;
        /**
         * Unlike the three flags above, isUserCountry is a Boolean, so its default can stay null.
         */
        private Boolean defaultIsUserCountry = null;

        public LeagueTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the fields in a fixed key order; the default fields play no part here.
         */
        @Override
        public void write(JsonWriter jsonWriter, ChannelItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null, so the output always contains all
            // fifteen names in this order.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    // The fetched adapter is put in the local first and then stored. The local is
                    // used for the write even if another thread replaces the field meanwhile.
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.title());
            }
            // The country is written by whatever adapter gson resolves for Country, so its nested
            // JSON form depends on the Gson configuration rather than on this class.
            jsonWriter.name("country");
            if (object.country() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Country> adapter = this.countryAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Country.class);
                    this.countryAdapter = adapter;
                }
                adapter.write(jsonWriter, object.country());
            }
            // imageUrl uses the JSON key "image", while the other multiword properties use
            // snake_case keys such as cover_url.
            jsonWriter.name("image");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.imageUrl());
            }
            jsonWriter.name("cover_url");
            if (object.coverUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.coverUrl());
            }
            // Both dates go through the same cached Long adapter. A null date becomes JSON null
            // and comes back as the configured default on read.
            jsonWriter.name("from_date");
            if (object.fromDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> adapter = this.longAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = adapter;
                }
                adapter.write(jsonWriter, object.fromDate());
            }
            jsonWriter.name("to_date");
            if (object.toDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> adapter = this.longAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = adapter;
                }
                adapter.write(jsonWriter, object.toDate());
            }
            jsonWriter.name("competition_format");
            if (object.competitionFormat() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<CompetitionFormat> adapter = this.competitionFormatAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(CompetitionFormat.class);
                    this.competitionFormatAdapter = adapter;
                }
                adapter.write(jsonWriter, object.competitionFormat());
            }
            // followed, not_followable and trending are primitive booleans, so they can never be
            // null and need no null branch. Each value is boxed to Boolean for the shared adapter.
            jsonWriter.name("followed");
            // This local stays in scope for the rest of the method, which is why the later blocks
            // name their locals adapter2 and adapter3.
            TypeAdapter<Boolean> adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.followed());
            jsonWriter.name("not_followable");
            adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.notFollowable());
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter2 = this.targetAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.target());
            }
            jsonWriter.name("trending");
            adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.trending());
            jsonWriter.name("week");
            if (object.week() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter3 = this.stringAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.week());
            }
            // The channel list is written under the short key "ch"; read also accepts "channels"
            // for the same property.
            jsonWriter.name("ch");
            if (object.activeChannels() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> adapter3 = this.activeChannelsAdapter;
                if (adapter3 == null) {
                    // The unchecked cast is needed because getAdapter with a type token built by
                    // getParameterized returns TypeAdapter<?>.
                    adapter3 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.activeChannelsAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.activeChannels());
            }

            // user_country is boxed and so may be null, in which case JSON null is written just as
            // for the object properties.
            jsonWriter.name("user_country");
            if (object.isUserCountry() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter3 = this.userCountryAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(Boolean.class);
                    this.userCountryAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.isUserCountry());
            }

            jsonWriter.endObject();
        }

        @Override
        public ChannelItem read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null result. The null token is consumed so that the
            // reader stays positioned on whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its configured default. With no setter calls, the defaults are
            // null for the object properties and false for the three flags.
            String read_id = this.defaultId;
            String read_title = this.defaultTitle;
            Country read_country = this.defaultCountry;
            String read_imageUrl = this.defaultImageUrl;
            String read_coverUrl = this.defaultCoverUrl;
            Long read_fromDate = this.defaultFromDate;
            Long read_toDate = this.defaultToDate;
            CompetitionFormat read_competitionFormat = this.defaultCompetitionFormat;
            boolean read_followed = this.defaultFollowed;
            boolean read_notFollowable = this.defaultNotFollowable;
            PageElement read_target = this.defaultTarget;
            boolean read_trending = this.defaultTrending;
            String read_week = this.defaultWeek;
            List<String> read_activeChannels = this.defaultActiveChannels;
            Boolean read_isUserCountry = this.defaultIsUserCountry;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and ignored for every key, so it never replaces
                // the default: for {"trending":null} after setDefaultTrending(true), the result
                // has trending true.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // A key repeated in the object is read each time, and the last non-null value
                    // wins.
                    switch (_name) {
                        case "id": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            read_id = adapter.read(jsonReader);
                            break;
                        }
                        case "title": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            read_title = adapter.read(jsonReader);
                            break;
                        }
                        // A nested country object is parsed by whatever adapter gson resolves for
                        // Country; it does not use this adapter's defaults.
                        case "country": {
                            TypeAdapter<Country> adapter = this.countryAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Country.class);
                                this.countryAdapter = adapter;
                            }
                            read_country = adapter.read(jsonReader);
                            break;
                        }
                        case "image": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            read_imageUrl = adapter.read(jsonReader);
                            break;
                        }
                        case "cover_url": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            read_coverUrl = adapter.read(jsonReader);
                            break;
                        }
                        case "from_date": {
                            TypeAdapter<Long> adapter = this.longAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = adapter;
                            }
                            read_fromDate = adapter.read(jsonReader);
                            break;
                        }
                        case "to_date": {
                            TypeAdapter<Long> adapter = this.longAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = adapter;
                            }
                            read_toDate = adapter.read(jsonReader);
                            break;
                        }
                        case "competition_format": {
                            TypeAdapter<CompetitionFormat> adapter = this.competitionFormatAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(CompetitionFormat.class);
                                this.competitionFormatAdapter = adapter;
                            }
                            read_competitionFormat = adapter.read(jsonReader);
                            break;
                        }
                        // The Boolean read here is unboxed into a primitive. JSON nulls were
                        // already consumed above, so the adapter sees a non-null token at this
                        // point.
                        case "followed": {
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            read_followed = adapter.read(jsonReader);
                            break;
                        }
                        case "not_followable": {
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            read_notFollowable = adapter.read(jsonReader);
                            break;
                        }
                        case "target": {
                            TypeAdapter<PageElement> adapter = this.targetAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter;
                            }
                            read_target = adapter.read(jsonReader);
                            break;
                        }
                        case "trending": {
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            read_trending = adapter.read(jsonReader);
                            break;
                        }
                        case "week": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            read_week = adapter.read(jsonReader);
                            break;
                        }
                        // Both "channels" and "ch" fill activeChannels; when both appear with
                        // values, the one later in the object wins.
                        case "channels":
                        case "ch": {
                            TypeAdapter<List<String>> adapter = this.activeChannelsAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                this.activeChannelsAdapter = adapter;
                            }
                            read_activeChannels = adapter.read(jsonReader);
                            break;
                        }
                        // user_country reads into a Boolean local, so unlike the three flags it is
                        // not unboxed.
                        case "user_country": {
                            TypeAdapter<Boolean> adapter = this.userCountryAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.userCountryAdapter = adapter;
                            }
                            read_isUserCountry = adapter.read(jsonReader);
                            break;
                        }
                        // Unrecognized keys are skipped whole, including nested objects or arrays,
                        // so extra fields do not interrupt parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject consumes the closing brace so that the reader ends just past this object;
            // it throws if the loop stopped anywhere else.
            jsonReader.endObject();
            // The values are passed positionally, so this order must match the parameter order of
            // the ParcelChannelItem constructor. Any value whose key never appeared with a
            // non-null value is the default.
            return new ParcelChannelItem(
                    read_id,
                    read_title,
                    read_country,
                    read_imageUrl,
                    read_coverUrl,
                    read_fromDate,
                    read_toDate,
                    read_competitionFormat,
                    read_followed,
                    read_notFollowable,
                    read_target,
                    read_trending,
                    read_week,
                    read_activeChannels,
                    read_isUserCountry

            );
        }

        /**
         * Each setter returns this so defaults can be chained, for example new
         * LeagueTypeAdapter(gson).setDefaultTitle("x").setDefaultTrending(true). The values affect
         * only read, and apply to every later read on this instance.
         */
        public LeagueTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public LeagueTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public LeagueTypeAdapter setDefaultCountry(Country defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        public LeagueTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        public LeagueTypeAdapter setDefaultCoverUrl(String defaultCoverUrl) {
            this.defaultCoverUrl = defaultCoverUrl;
            return this;
        }

        /**
         * The date defaults are boxed Longs, so null is an accepted default and is the starting
         * value.
         */
        public LeagueTypeAdapter setDefaultFromDate(Long defaultFromDate) {
            this.defaultFromDate = defaultFromDate;
            return this;
        }

        public LeagueTypeAdapter setDefaultToDate(Long defaultToDate) {
            this.defaultToDate = defaultToDate;
            return this;
        }

        public LeagueTypeAdapter setDefaultCompetitionFormat(CompetitionFormat defaultCompetitionFormat) {
            this.defaultCompetitionFormat = defaultCompetitionFormat;
            return this;
        }


        /**
         * The flag setters take primitive booleans, so these three defaults can never be null.
         */
        public LeagueTypeAdapter setDefaultFollowed(boolean defaultFollowed) {
            this.defaultFollowed = defaultFollowed;
            return this;
        }

        public LeagueTypeAdapter setDefaultNotFollowable(boolean defaultNotFollowable) {
            this.defaultNotFollowable = defaultNotFollowable;
            return this;
        }

        public LeagueTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public LeagueTypeAdapter setDefaultTrending(boolean defaultTrending) {
            this.defaultTrending = defaultTrending;
            return this;
        }

        public LeagueTypeAdapter setDefaultWeek(String defaultWeek) {
            this.defaultWeek = defaultWeek;
            return this;
        }

        /**
         * The list reference is stored as given. read hands on this same reference whenever
         * neither "ch" nor "channels" carries a non-null value.
         */
        public LeagueTypeAdapter setDefaultActiveChannels(List<String> defaultActiveChannels) {
            this.defaultActiveChannels = defaultActiveChannels;
            return this;
        }

        /**
         * Leaving this null keeps isUserCountry null whenever the JSON has no non-null
         * user_country value.
         */
        public LeagueTypeAdapter setDefaultIsUserCountry(Boolean defaultIsUserCountry) {
            this.defaultIsUserCountry = defaultIsUserCountry;
            return this;
        }
    }
}
