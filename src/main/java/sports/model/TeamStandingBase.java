/*
 * Turns a team standing entry into a JSON object and back, using Gson's streaming API. The
 * abstract class only hands its 21 values to AbstractTeam; the real work is in the nested adapter.
 * On write it emits every key of a Team in a fixed order, with snake_case or short keys. On read
 * it starts from configurable defaults, overwrites them with whatever keys are present, and builds
 * a TeamParticipant from the result. Delegate adapters for each field type are fetched from the
 * supplied Gson only when first needed, then cached in volatile fields that both directions share.
 */
package sports.model;

import app.geo.Country;
import app.match.json.LatestMatch;
import app.sports.ChannelSubscription;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own: it passes its constructor arguments on to AbstractTeam and nests the
 * JSON adapter for Team values.
 */
abstract class TeamStandingBase extends AbstractTeam {

    /**
     * Package-private, so only this package can build one; the 21 arguments go to AbstractTeam
     * unchanged and in the same order, which must stay in step with the TeamParticipant call at
     * the end of read.
     */
    TeamStandingBase(
            String id,
            String rank,
            String logo,
            String name,
            String shortName,
            Integer winCount,
            Integer loseCount,
            Integer equalCount,
            Integer playCount,
            Integer diffGoalCount,
            Integer score,
            String targetUrl,
            PageElement target,
            Country country,
            LatestMatch latestMatch,
            List<String> activeChannels,
            String indexColor,
            String backColor,
            boolean isUserCountry,
            boolean followed,
            ChannelSubscription subscription
    ) {
        super(id, rank, logo, name, shortName, winCount, loseCount,
                equalCount, playCount, diffGoalCount, score,
                targetUrl, target, country, latestMatch, activeChannels,
                indexColor, backColor, isUserCountry, followed, subscription);
    }

    /**
     * Writes any Team, whatever its concrete class, but read always builds a TeamParticipant, or
     * returns null for a JSON null. A round trip can therefore change the runtime type of the
     * value.
     */
    public static final class TeamStandingAdapter extends TypeAdapter<Team> {
        /**
         * Starting values for read only; write never looks at them. All stay null, or false for
         * the two booleans, until a setter below changes them.
         */
        private String defaultId = null;
        private String defaultRank = null;
        private String defaultLogo = null;
        private String defaultName = null;
        private String defaultShortName = null;
        private Integer defaultWinCount = null;
        private Integer defaultLoseCount = null;
        private Integer defaultEqualCount = null;
        private Integer defaultPlayCount = null;
        private Integer defaultDiffGoalCount = null;
        private Integer defaultScore = null;
        private String defaultTargetUrl = null;
        private PageElement defaultTarget = null;
        private Country defaultCountry = null;
        private LatestMatch defaultLatestMatch = null;
        private List<String> defaultActiveChannels = null;
        private String defaultIndexColor = null;
        private String defaultBackColor = null;
        /**
         * The two flags are primitive booleans, so read can never produce a missing value for
         * them; absent or null input falls back to false unless a setter changed it.
         */
        private boolean defaultIsUserCountry = false;
        private boolean defaultFollowed = false;
        private ChannelSubscription defaultSubscription = null;

        /**
         * One String adapter is shared by all eight string fields (id, rank, logo, name,
         * short_name, target_url, ic, back_color), and one Integer adapter by all six counts. If
         * two threads fill a field at once, both just fetch an adapter from Gson and store it;
         * volatile makes the stored one visible to other threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Country> countryAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<LatestMatch> matchHistoryAdapter;
        /**
         * A generic List<String> cannot be asked for by class literal because of erasure, so this
         * one is fetched through a parameterized TypeToken.
         */
        private volatile TypeAdapter<List<String>> channelsAdapter;
        private volatile TypeAdapter<ChannelSubscription> subscriptionAdapter;

        /**
         * Source of every delegate adapter; it must be non-null, because each first lookup calls
         * getAdapter on it.
         */
        private final Gson gson;

        public TeamStandingAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the fields in a fixed order as one JSON object; each key is written even when its
         * value is null.
         */
        @Override
        public void write(JsonWriter out, Team object) throws IOException {
            // A null Team becomes a JSON null rather than an empty object, which is the same case
            // read checks for first.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Each member is a name followed by a value; a null value goes out through nullValue,
            // and with Gson's JsonWriter the pair may be left out entirely when the writer does
            // not serialize nulls.
            out.name("id");
            String id = object.id();
            if (id == null) {
                out.nullValue();
            } else {
                // Lazy lookup: the first non-null string value fetches the adapter and stores it,
                // so later fields and later calls skip the Gson lookup.
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.id());
            }
            out.name("rank");
            String rank = object.rank();
            if (rank == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.rank());
            }
            out.name("logo");
            String logo = object.logo();
            if (logo == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.logo());
            }
            out.name("name");
            String name = object.name();
            if (name == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.name());
            }
            out.name("short_name");
            String shortName = object.shortName();
            if (shortName == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.shortName());
            }
            // The six counts use the Integer adapter and share one cached field, so whichever
            // count is written or read first fills it for the rest.
            out.name("win_count");
            Integer winCount = object.winCount();
            if (winCount == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.winCount());
            }
            out.name("lose_count");
            Integer loseCount = object.loseCount();
            if (loseCount == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.loseCount());
            }
            out.name("equal_count");
            Integer equalCount = object.equalCount();
            if (equalCount == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.equalCount());
            }
            out.name("play_count");
            Integer playCount = object.playCount();
            if (playCount == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.playCount());
            }
            out.name("diff_goal_count");
            Integer diffGoalCount = object.diffGoalCount();
            if (diffGoalCount == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.diffGoalCount());
            }
            out.name("score");
            Integer score = object.score();
            if (score == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, object.score());
            }
            out.name("target_url");
            String targetUrl = object.targetUrl();
            if (targetUrl == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.targetUrl());
            }
            out.name("target");
            PageElement target = object.target();
            if (target == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(out, object.target());
            }
            // Country goes out under "co", while read accepts both "co" and "country", so output
            // of this adapter always parses back into the country field.
            out.name("co");
            Country country = object.country();
            if (country == null) {
                out.nullValue();
            } else {
                TypeAdapter<Country> adapter = countryAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Country.class);
                    countryAdapter = adapter;
                }
                adapter.write(out, object.country());
            }
            // The LatestMatch value uses the key "games_history", the same key read looks for, so
            // the two directions agree.
            out.name("games_history");
            LatestMatch latestMatch = object.latestMatch();
            if (latestMatch == null) {
                out.nullValue();
            } else {
                TypeAdapter<LatestMatch> adapter = matchHistoryAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(LatestMatch.class);
                    matchHistoryAdapter = adapter;
                }
                adapter.write(out, object.latestMatch());
            }
            // Channels are written under "ch", and read also accepts "channels" as an alias.
            out.name("ch");
            List<String> activeChannels = object.activeChannels();
            if (activeChannels == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<String>> adapter = channelsAdapter;
                if (adapter == null) {
                    // The unchecked cast is needed because a TypeToken from getParameterized is
                    // wildcard-typed, so getAdapter returns TypeAdapter<?>; the token describes
                    // exactly List<String>, so the cast matches what Gson returns.
                    adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    channelsAdapter = adapter;
                }
                adapter.write(out, object.activeChannels());
            }
            // Index colour goes out as "ic"; read maps both "ic" and "rank_status_color" onto it.
            out.name("ic");
            String indexColor = object.indexColor();
            if (indexColor == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.indexColor());
            }
            out.name("back_color");
            String backColor = object.backColor();
            if (backColor == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, object.backColor());
            }
            // Unlike every other field, the two flags have no null branch and go straight to the
            // Boolean adapter, so they always appear as true or false.
            out.name("user_country");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(out, object.isUserCountry());
            out.name("favorite");
            // By now the first flag has filled the cached Boolean adapter, so this lookup normally
            // finds it already set and only the null-check remains.
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(out, object.followed());
            // Subscription is the last member; endObject below closes the object that beginObject
            // opened, and the two must stay paired.
            out.name("subscription");
            ChannelSubscription subscription = object.subscription();
            if (subscription == null) {
                out.nullValue();
            } else {
                TypeAdapter<ChannelSubscription> adapter = subscriptionAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ChannelSubscription.class);
                    subscriptionAdapter = adapter;
                }
                adapter.write(out, object.subscription());
            }
            out.endObject();
        }

        /**
         * Reads one JSON object into a TeamParticipant; keys may come in any order, and any key it
         * does not know is ignored.
         */
        @Override
        public Team read(JsonReader in) throws IOException {
            // A JSON null must be consumed with nextNull before returning, or the reader would be
            // left sitting on the token and the caller's next read would fail.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its default, so a key that never appears keeps the default.
            // Example: after setDefaultScore(0), the input {"name":"A"} yields name "A", score 0,
            // and null for every other object field.
            String id = this.defaultId;
            String rank = this.defaultRank;
            String logo = this.defaultLogo;
            String name = this.defaultName;
            String shortName = this.defaultShortName;
            Integer winCount = this.defaultWinCount;
            Integer loseCount = this.defaultLoseCount;
            Integer equalCount = this.defaultEqualCount;
            Integer playCount = this.defaultPlayCount;
            Integer diffGoalCount = this.defaultDiffGoalCount;
            Integer score = defaultScore;
            String targetUrl = defaultTargetUrl;
            PageElement target = defaultTarget;
            Country country = defaultCountry;
            LatestMatch latestMatch = defaultLatestMatch;
            List<String> activeChannels = defaultActiveChannels;
            String indexColor = defaultIndexColor;
            String backColor = defaultBackColor;
            boolean isUserCountry = defaultIsUserCountry;
            boolean followed = defaultFollowed;
            ChannelSubscription subscription = defaultSubscription;

            // Walks every member of the object; if a key appears twice, its later value wins,
            // since each case simply overwrites the local.
            while (in.hasNext()) {
                String name2 = in.nextName();
                // An explicit JSON null is consumed and the local is left as it was, so it keeps
                // its default rather than becoming null. Example: with default score 0,
                // {"score":null} still yields 0. This also keeps a null from reaching the
                // primitive boolean flags below.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // Key names are matched exactly and case-sensitively; several cases list two
                    // spellings so that both the long key and the short one written by write land
                    // in the same field.
                    switch (name2) {
                        case "id":
                            TypeAdapter<String> adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            id = adapter.read(in);
                            break;
                        case "rank":
                            TypeAdapter<String> adapter2 = stringAdapter;
                            if (adapter2 == null) {
                                adapter2 = gson.getAdapter(String.class);
                                stringAdapter = adapter2;
                            }
                            rank = adapter2.read(in);
                            break;
                        case "logo":
                            TypeAdapter<String> adapter3 = stringAdapter;
                            if (adapter3 == null) {
                                adapter3 = gson.getAdapter(String.class);
                                stringAdapter = adapter3;
                            }
                            logo = adapter3.read(in);
                            break;
                        case "name":
                            TypeAdapter<String> adapter4 = stringAdapter;
                            if (adapter4 == null) {
                                adapter4 = gson.getAdapter(String.class);
                                stringAdapter = adapter4;
                            }
                            name = adapter4.read(in);
                            break;
                        case "short_name":
                            TypeAdapter<String> adapter5 = stringAdapter;
                            if (adapter5 == null) {
                                adapter5 = gson.getAdapter(String.class);
                                stringAdapter = adapter5;
                            }
                            shortName = adapter5.read(in);
                            break;
                        case "win_count":
                            TypeAdapter<Integer> adapter6 = integerAdapter;
                            if (adapter6 == null) {
                                adapter6 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter6;
                            }
                            winCount = adapter6.read(in);
                            break;
                        case "lose_count":
                            TypeAdapter<Integer> adapter7 = integerAdapter;
                            if (adapter7 == null) {
                                adapter7 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter7;
                            }
                            loseCount = adapter7.read(in);
                            break;
                        case "equal_count":
                            TypeAdapter<Integer> adapter9 = integerAdapter;
                            if (adapter9 == null) {
                                adapter9 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter9;
                            }
                            equalCount = adapter9.read(in);
                            break;
                        case "play_count":
                            TypeAdapter<Integer> adapter12 = integerAdapter;
                            if (adapter12 == null) {
                                adapter12 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter12;
                            }
                            playCount = adapter12.read(in);
                            break;
                        case "diff_goal_count":
                            TypeAdapter<Integer> adapter13 = integerAdapter;
                            if (adapter13 == null) {
                                adapter13 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter13;
                            }
                            diffGoalCount = adapter13.read(in);
                            break;
                        case "score":
                            TypeAdapter<Integer> adapter14 = integerAdapter;
                            if (adapter14 == null) {
                                adapter14 = gson.getAdapter(Integer.class);
                                integerAdapter = adapter14;
                            }
                            score = adapter14.read(in);
                            break;
                        case "target_url":
                            TypeAdapter<String> adapter15 = stringAdapter;
                            if (adapter15 == null) {
                                adapter15 = gson.getAdapter(String.class);
                                stringAdapter = adapter15;
                            }
                            targetUrl = adapter15.read(in);
                            break;
                        case "target":
                            TypeAdapter<PageElement> adapter16 = targetAdapter;
                            if (adapter16 == null) {
                                adapter16 = gson.getAdapter(PageElement.class);
                                targetAdapter = adapter16;
                            }
                            target = adapter16.read(in);
                            break;
                        // Either spelling fills country; if both appear, whichever comes later in
                        // the object decides the value.
                        case "country":
                        case "co":
                            TypeAdapter<Country> adapter17 = countryAdapter;
                            if (adapter17 == null) {
                                adapter17 = gson.getAdapter(Country.class);
                                countryAdapter = adapter17;
                            }
                            country = adapter17.read(in);
                            break;
                        case "games_history":
                            TypeAdapter<LatestMatch> adapter8 = matchHistoryAdapter;
                            if (adapter8 == null) {
                                adapter8 = gson.getAdapter(LatestMatch.class);
                                matchHistoryAdapter = adapter8;
                            }
                            latestMatch = adapter8.read(in);
                            break;
                        // "channels" and "ch" both feed activeChannels, which is read with the
                        // same parameterized-list adapter that write uses.
                        case "channels":
                        case "ch":
                            TypeAdapter<List<String>> adapter10 = channelsAdapter;
                            if (adapter10 == null) {
                                adapter10 = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                channelsAdapter = adapter10;
                            }
                            activeChannels = adapter10.read(in);
                            break;
                        // "rank_status_color" is an alias that read accepts for the index colour,
                        // while write only ever emits "ic".
                        case "rank_status_color":
                        case "ic":
                            TypeAdapter<String> adapter18 = stringAdapter;
                            if (adapter18 == null) {
                                adapter18 = gson.getAdapter(String.class);
                                stringAdapter = adapter18;
                            }
                            indexColor = adapter18.read(in);
                            break;
                        case "back_color":
                            TypeAdapter<String> adapter19 = stringAdapter;
                            if (adapter19 == null) {
                                adapter19 = gson.getAdapter(String.class);
                                stringAdapter = adapter19;
                            }
                            backColor = adapter19.read(in);
                            break;
                        case "user_country":
                            TypeAdapter<Boolean> adapter20 = booleanAdapter;
                            if (adapter20 == null) {
                                adapter20 = gson.getAdapter(Boolean.class);
                                booleanAdapter = adapter20;
                            }
                            // The Boolean result is unboxed into the primitive; the null token was
                            // already consumed before the switch, so a JSON null never gets here.
                            isUserCountry = adapter20.read(in);
                            break;
                        case "favorite":
                            TypeAdapter<Boolean> adapter21 = booleanAdapter;
                            if (adapter21 == null) {
                                adapter21 = gson.getAdapter(Boolean.class);
                                booleanAdapter = adapter21;
                            }
                            followed = adapter21.read(in);
                            break;
                        case "subscription":
                            TypeAdapter<ChannelSubscription> adapter22 = subscriptionAdapter;
                            if (adapter22 == null) {
                                adapter22 = gson.getAdapter(ChannelSubscription.class);
                                subscriptionAdapter = adapter22;
                            }
                            subscription = adapter22.read(in);
                            break;
                        // Unknown keys are skipped with skipValue, which steps over a whole nested
                        // object or array too, so extra fields in the input cause no error.
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            // endObject must follow the loop to consume the closing brace and leave the reader on
            // the next token for the caller.
            in.endObject();
            // Arguments follow the same order as the TeamStandingBase constructor; swapping two of
            // the same type, such as two Integer counts, would compile but put the values in the
            // wrong fields.
            return new TeamParticipant(id, rank, logo, name, shortName, winCount,
                    loseCount, equalCount, playCount, diffGoalCount, score,
                    targetUrl, target, country, latestMatch, activeChannels,
                    indexColor, backColor, isUserCountry, followed, subscription);
        }

        /**
         * Each setter returns the adapter so calls can be chained. A default is copied into the
         * locals at the start of each read call, so a change affects only reads that start after
         * it.
         */
        public TeamStandingAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public TeamStandingAdapter setDefaultRank(String defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public TeamStandingAdapter setDefaultLogo(String defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public TeamStandingAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public TeamStandingAdapter setDefaultShortName(String defaultShortName) {
            this.defaultShortName = defaultShortName;
            return this;
        }

        /**
         * Integer defaults may be null, which is also the starting value; read then passes null on
         * for any count that is absent.
         */
        public TeamStandingAdapter setDefaultWinCount(Integer defaultWinCount) {
            this.defaultWinCount = defaultWinCount;
            return this;
        }

        public TeamStandingAdapter setDefaultLoseCount(Integer defaultLoseCount) {
            this.defaultLoseCount = defaultLoseCount;
            return this;
        }

        public TeamStandingAdapter setDefaultEqualCount(Integer defaultEqualCount) {
            this.defaultEqualCount = defaultEqualCount;
            return this;
        }

        public TeamStandingAdapter setDefaultPlayCount(Integer defaultPlayCount) {
            this.defaultPlayCount = defaultPlayCount;
            return this;
        }

        public TeamStandingAdapter setDefaultDiffGoalCount(Integer defaultDiffGoalCount) {
            this.defaultDiffGoalCount = defaultDiffGoalCount;
            return this;
        }

        public TeamStandingAdapter setDefaultScore(Integer defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public TeamStandingAdapter setDefaultTargetUrl(String defaultTargetUrl) {
            this.defaultTargetUrl = defaultTargetUrl;
            return this;
        }

        public TeamStandingAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public TeamStandingAdapter setDefaultCountry(Country defaultCountry) {
            this.defaultCountry = defaultCountry;
            return this;
        }

        public TeamStandingAdapter setDefaultLatestMatch(LatestMatch defaultLatestMatch) {
            this.defaultLatestMatch = defaultLatestMatch;
            return this;
        }

        /**
         * The list given here is stored as is and passed by reference into each TeamParticipant
         * built from input that has no channels key.
         */
        public TeamStandingAdapter setDefaultActiveChannels(List<String> defaultActiveChannels) {
            this.defaultActiveChannels = defaultActiveChannels;
            return this;
        }

        public TeamStandingAdapter setDefaultIndexColor(String defaultIndexColor) {
            this.defaultIndexColor = defaultIndexColor;
            return this;
        }

        public TeamStandingAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        /**
         * Takes a primitive, so this default can be set to true or false but not to null.
         */
        public TeamStandingAdapter setDefaultIsUserCountry(boolean defaultIsUserCountry) {
            this.defaultIsUserCountry = defaultIsUserCountry;
            return this;
        }

        public TeamStandingAdapter setDefaultFollowed(boolean defaultFollowed) {
            this.defaultFollowed = defaultFollowed;
            return this;
        }

        /**
         * The last of the chainable setters; like the others it only changes what later read calls
         * start from, and has no effect on write.
         */
        public TeamStandingAdapter setDefaultSubscription(ChannelSubscription defaultSubscription) {
            this.defaultSubscription = defaultSubscription;
            return this;
        }
    }
}
