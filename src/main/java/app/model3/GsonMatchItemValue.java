/*
 * Converts MatchItem values to and from JSON objects through a Gson TypeAdapter nested in an
 * abstract base that only forwards its ten constructor values to AbstractSmMatch. Writing emits
 * the ten fields under fixed keys in one fixed order. Each field goes through an adapter for its
 * type, looked up from the shared Gson on first use and then cached in a volatile field. Reading
 * starts every field from a configurable default, overwrites it for each recognised non-null key,
 * skips unknown keys and builds a MatchItemParcel. The default setters must be called before the
 * reads they should affect, since each read copies the defaults once at its start.
 */
package app.model3;

import app.match.MatchScore;
import app.sports.ChannelSubscription;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; besides the constructor, its only member is the nested adapter.
 */
abstract class GsonMatchItemValue extends AbstractSmMatch{

    /**
     * Hands all ten values to AbstractSmMatch unchanged and in the same order. read() below passes
     * its values to MatchItemParcel in this same sequence, so changing the order on one side means
     * changing it on the other.
     */
    GsonMatchItemValue(
            double order,
            Match smBasicMatch,
            ChannelSubscription subscription,
            MatchScore forecast,
            PlayInfo firstLegInfo,
            PageElement target,
            MatchEvents liveMatchProperties,
            LiveCoverage liveCoverage,
            League league,
            Integer liveTime
    ) {
        super(
                order,
                smBasicMatch,
                subscription,
                forecast,
                firstLegInfo,
                target,
                liveMatchProperties,
                liveCoverage,
                league,
                liveTime
        );
    }

    /**
     * Maps each MatchItem accessor to a fixed JSON key; it writes every key and accepts them in
     * any order when reading. Each instance holds its own delegate caches and defaults, so
     * configure the defaults once before the instance is shared.
     */
    public static final class MatchItemTypeAdapter extends TypeAdapter<MatchItem> {
        private final Gson gson;
        /**
         * Each delegate is null until the first value of its type is written or read, then reused.
         * The volatile field is read into a local once, so each use sees one reference; two
         * threads racing on first use may both fetch one, and the last store wins.
         */
        private volatile TypeAdapter<Match> basicMatchAdapter;
        private volatile TypeAdapter<LiveCoverage> liveCoverageAdapter;
        private volatile TypeAdapter<MatchScore> forecastAdapter;
        private volatile TypeAdapter<League> leagueAdapter;
        private volatile TypeAdapter<ChannelSubscription> subscriptionAdapter;
        private volatile TypeAdapter<MatchEvents> liveMatchPropertiesAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Double> orderAdapter;
        private volatile TypeAdapter<PlayInfo> firstLegInfoAdapter;
        private volatile TypeAdapter<Integer> liveTimeAdapter;
        /**
         * Starting values for read(); a key that is missing or null in the JSON leaves its default
         * in the result. These plain fields are set by the fluent setters below and copied into
         * locals at the start of each read, so a change made during a read does not affect that
         * read.
         */
        private double defaultOrder = 0.0d;
        private Match defaultSmBasicMatch = null;
        private ChannelSubscription defaultSubscription = null;
        private MatchScore defaultForecast = null;
        private PlayInfo defaultFirstLegInfo = null;
        private PageElement defaultTarget = null;
        private MatchEvents defaultLiveMatchProperties = null;
        private LiveCoverage defaultLiveCoverage = null;
        private League defaultLeague = null;
        private Integer defaultLiveTime = null;

        public MatchItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchItem object) throws IOException {
            // A null item becomes a JSON null rather than an empty object, matching read(), which
            // turns a null token back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All ten names are written in this fixed order even when the value is null; whether a
            // name with a null value appears in the output depends on the writer's serializeNulls
            // setting.
            jsonWriter.beginObject();
            jsonWriter.name("order");
            // Order is the only field written without a null check.
            TypeAdapter<Double> adapter = orderAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Double.class);
                orderAdapter = adapter;
            }
            adapter.write(jsonWriter, object.order());
            jsonWriter.name("basic_match");
            // Every object-valued field follows the same pattern: write null when absent,
            // otherwise fetch the cached delegate (looking it up from gson on first use) and let
            // it write the nested value.
            if (object.smBasicMatch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Match> adapter2 = basicMatchAdapter;
                if (adapter2 == null) {
                    adapter2 = gson.getAdapter(Match.class);
                    basicMatchAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.smBasicMatch());
            }
            jsonWriter.name("subscription");
            if (object.subscription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ChannelSubscription> adapter3 = subscriptionAdapter;
                if (adapter3 == null) {
                    adapter3 = gson.getAdapter(ChannelSubscription.class);
                    subscriptionAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.subscription());
            }
            // The forecast accessor is stored under the key prediction, the same name read()
            // matches on; renaming either side breaks the round trip.
            jsonWriter.name("prediction");
            if (object.forecast() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchScore> adapter4 = forecastAdapter;
                if (adapter4 == null) {
                    adapter4 = gson.getAdapter(MatchScore.class);
                    forecastAdapter = adapter4;
                }
                adapter4.write(jsonWriter, object.forecast());
            }
            jsonWriter.name("first_leg_info");
            if (object.firstLegInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayInfo> adapter5 = firstLegInfoAdapter;
                if (adapter5 == null) {
                    adapter5 = gson.getAdapter(PlayInfo.class);
                    firstLegInfoAdapter = adapter5;
                }
                adapter5.write(jsonWriter, object.firstLegInfo());
            }
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter6 = targetAdapter;
                if (adapter6 == null) {
                    adapter6 = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter6;
                }
                adapter6.write(jsonWriter, object.target());
            }
            jsonWriter.name("live_match_properties");
            if (object.liveMatchProperties() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchEvents> adapter7 = liveMatchPropertiesAdapter;
                if (adapter7 == null) {
                    adapter7 = gson.getAdapter(MatchEvents.class);
                    liveMatchPropertiesAdapter = adapter7;
                }
                adapter7.write(jsonWriter, object.liveMatchProperties());
            }
            jsonWriter.name("live_coverage");
            if (object.liveCoverage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LiveCoverage> adapter8 = liveCoverageAdapter;
                if (adapter8 == null) {
                    adapter8 = gson.getAdapter(LiveCoverage.class);
                    liveCoverageAdapter = adapter8;
                }
                adapter8.write(jsonWriter, object.liveCoverage());
            }
            jsonWriter.name("league");
            if (object.league() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<League> adapter9 = leagueAdapter;
                if (adapter9 == null) {
                    adapter9 = gson.getAdapter(League.class);
                    leagueAdapter = adapter9;
                }
                adapter9.write(jsonWriter, object.league());
            }
            // This key is camelCase, unlike the others, and read() matches the same spelling.
            jsonWriter.name("liveTime");
            if (object.liveTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter10 = liveTimeAdapter;
                if (adapter10 == null) {
                    adapter10 = gson.getAdapter(Integer.class);
                    liveTimeAdapter = adapter10;
                }
                adapter10.write(jsonWriter, object.liveTime());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchItem read(JsonReader jsonReader) throws IOException {
            // A null token is consumed and yields null, so the reader ends up past the value just
            // as it does after a parsed object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults. For example, with setDefaultOrder(5.0) and input
            // {"league":{...}}, the result has order 5.0, the parsed league and every other field
            // at its default.
            double d = defaultOrder;
            Match match = defaultSmBasicMatch;
            ChannelSubscription channelSubscription = defaultSubscription;
            MatchScore matchScore = defaultForecast;
            PlayInfo playInfo = defaultFirstLegInfo;
            PageElement pageElement = defaultTarget;
            MatchEvents matchEvents = defaultLiveMatchProperties;
            LiveCoverage liveCoverage = defaultLiveCoverage;
            League league = defaultLeague;
            Integer num = defaultLiveTime;
            // Keys may come in any order; if one repeats, the later value replaces the earlier one
            // because each case just reassigns its local.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // a null value leaves the default in place
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "order":
                            TypeAdapter<Double> adapter = orderAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Double.class);
                                orderAdapter = adapter;
                            }
                            // Null tokens are consumed before the switch, so this Double read
                            // never has to unbox null into the primitive d.
                            d = adapter.read(jsonReader);
                            break;
                        case "basic_match":
                            TypeAdapter<Match> adapter2 = basicMatchAdapter;
                            if (adapter2 == null) {
                                adapter2 = gson.getAdapter(Match.class);
                                basicMatchAdapter = adapter2;
                            }
                            match = adapter2.read(jsonReader);
                            break;
                        case "subscription":
                            TypeAdapter<ChannelSubscription> adapter3 = subscriptionAdapter;
                            if (adapter3 == null) {
                                adapter3 = gson.getAdapter(ChannelSubscription.class);
                                subscriptionAdapter = adapter3;
                            }
                            channelSubscription = adapter3.read(jsonReader);
                            break;
                        case "prediction":
                            TypeAdapter<MatchScore> adapter4 = forecastAdapter;
                            if (adapter4 == null) {
                                adapter4 = gson.getAdapter(MatchScore.class);
                                forecastAdapter = adapter4;
                            }
                            matchScore = adapter4.read(jsonReader);
                            break;
                        case "first_leg_info":
                            TypeAdapter<PlayInfo> adapter5 = firstLegInfoAdapter;
                            if (adapter5 == null) {
                                adapter5 = gson.getAdapter(PlayInfo.class);
                                firstLegInfoAdapter = adapter5;
                            }
                            playInfo = adapter5.read(jsonReader);
                            break;
                        case "target":
                            TypeAdapter<PageElement> adapter6 = targetAdapter;
                            if (adapter6 == null) {
                                adapter6 = gson.getAdapter(PageElement.class);
                                targetAdapter = adapter6;
                            }
                            pageElement = adapter6.read(jsonReader);
                            break;
                        case "live_match_properties":
                            TypeAdapter<MatchEvents> adapter7 = liveMatchPropertiesAdapter;
                            if (adapter7 == null) {
                                adapter7 = gson.getAdapter(MatchEvents.class);
                                liveMatchPropertiesAdapter = adapter7;
                            }
                            matchEvents = adapter7.read(jsonReader);
                            break;
                        case "live_coverage":
                            TypeAdapter<LiveCoverage> adapter8 = liveCoverageAdapter;
                            if (adapter8 == null) {
                                adapter8 = gson.getAdapter(LiveCoverage.class);
                                liveCoverageAdapter = adapter8;
                            }
                            liveCoverage = adapter8.read(jsonReader);
                            break;
                        case "league":
                            TypeAdapter<League> adapter9 = leagueAdapter;
                            if (adapter9 == null) {
                                adapter9 = gson.getAdapter(League.class);
                                leagueAdapter = adapter9;
                            }
                            league = adapter9.read(jsonReader);
                            break;
                        case "liveTime":
                            TypeAdapter<Integer> adapter10 = liveTimeAdapter;
                            if (adapter10 == null) {
                                adapter10 = gson.getAdapter(Integer.class);
                                liveTimeAdapter = adapter10;
                            }
                            num = adapter10.read(jsonReader);
                            break;
                        // An unknown key has its whole value skipped, nested objects included, so
                        // extra keys do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace, leaving the reader positioned at whatever follows this
            // item.
            jsonReader.endObject();
            // Arguments follow the base constructor's order, with the primitive order first.
            return new MatchItemParcel(d, match, channelSubscription, matchScore, playInfo, pageElement, matchEvents, liveCoverage, league, num);
        }

        /**
         * Fluent setters for the read() defaults; each returns this, so calls can be chained right
         * after construction. The object-typed setters store whatever they are given, null
         * included.
         */
        public MatchItemTypeAdapter setDefaultOrder(double d) {
            this.defaultOrder = d;
            return this;
        }

        public MatchItemTypeAdapter setDefaultSmBasicMatch(Match whoMatch) {
            this.defaultSmBasicMatch = whoMatch;
            return this;
        }

        public MatchItemTypeAdapter setDefaultSubscription(ChannelSubscription channelSubscription) {
            this.defaultSubscription = channelSubscription;
            return this;
        }

        public MatchItemTypeAdapter setDefaultForecast(MatchScore matchScore) {
            this.defaultForecast = matchScore;
            return this;
        }

        public MatchItemTypeAdapter setDefaultFirstLegInfo(PlayInfo playInfo) {
            this.defaultFirstLegInfo = playInfo;
            return this;
        }

        public MatchItemTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public MatchItemTypeAdapter setDefaultLiveMatchProperties(MatchEvents matchEvents) {
            this.defaultLiveMatchProperties = matchEvents;
            return this;
        }

        public MatchItemTypeAdapter setDefaultLiveCoverage(LiveCoverage liveCoverage) {
            this.defaultLiveCoverage = liveCoverage;
            return this;
        }

        public MatchItemTypeAdapter setDefaultLeague(League league) {
            this.defaultLeague = league;
            return this;
        }

        public MatchItemTypeAdapter setDefaultLiveTime(Integer num) {
            this.defaultLiveTime = num;
            return this;
        }
    }
}
