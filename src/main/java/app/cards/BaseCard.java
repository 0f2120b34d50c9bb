/*
 * Defines an abstract card base whose constructor forwards eighteen arguments unchanged to
 * MatchPlayerStatTarget. It also defines a Gson TypeAdapter that turns MatchLineup values into
 * JSON objects and back. Writing puts every property under a fixed short key, in a fixed order,
 * and writes a JSON null for each absent value. Reading accepts each short key and, for most
 * properties, a longer alias, and it skips unknown keys. Each property starts from a default set
 * through the fluent setters, so those setters must run before read for their values to apply.
 * Nested values go to adapters that are fetched lazily from the given Gson and cached in fields
 * shared by write and read.
 */
package app.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.model3.PlayerItem;
import app.model3.TeamItem;
import app.target.PageElement;

/**
 * Being abstract, this class is only created through subclasses, and it adds nothing but the
 * pass-through constructor.
 */
abstract class BaseCard extends MatchPlayerStatTarget {

    /**
     * The parameter list matches the superclass call positionally. Several neighbours share a
     * type: six Strings (title, color, backColor, id, url, matchId), two Atoms, two PlayerItem
     * lists and two TeamItems. Swapping two of them still compiles, so any reordering must be
     * mirrored exactly in the super call below.
     */
    BaseCard(String title,
             String color,
             String backColor,
             AdLoader ads,
             Atom atom,
             String id,
             PageElement target,
             Flags flags,
             List<PageElement> options,
             String url,
             Atom network_atom,
             Integer refresh_interval,
             String matchId,
             PlayerItem selectedPlayer,
             List<PlayerItem> homePlayers,
             List<PlayerItem> awayPlayers,
             TeamItem homeTeam,
             TeamItem awayTeam) {
        // Arguments go through untouched and in declaration order; no null checks or defaults are
        // applied at this level.
        super(title,
                color, backColor,
                ads,
                atom,
                id,
                target,
                flags,
                options,
                url,
                network_atom,
                refresh_interval,
                matchId,
                selectedPlayer,
                homePlayers,
                awayPlayers,
                homeTeam,
                awayTeam);
    }

    /**
     * Handles the MatchLineup type, but read always builds a MatchCenterWidget for non-null input.
     * Writing another MatchLineup subtype and reading it back therefore yields a
     * MatchCenterWidget, not the original class. One instance can serve many calls, because it
     * keeps only configured defaults and cached delegates, with no state from one call to the
     * next.
     */
    public static final class CardTypeAdapter extends TypeAdapter<MatchLineup> {

        /**
         * Fallback values used by read for each property. A property keeps its default when its
         * key is absent or holds a JSON null. All defaults start as null, so with no setters
         * called, every unmentioned property is null in the built widget.
         */
        private String defaultTitle = null;
        private String defaultColor = null;
        private String defaultBackColor = null;
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        private String defaultMatchId = null;
        private PlayerItem defaultSelectedPlayer = null;
        private List<PlayerItem> defaultHomePlayers = null;
        private List<PlayerItem> defaultAwayPlayers = null;
        private TeamItem defaultHomeTeam = null;
        private TeamItem defaultAwayTeam = null;
        /**
         * Delegate adapters, fetched from gson on first use and then reused. Each field serves
         * every property of its type: this one covers title, color, back color, id, url and match
         * id, in both directions. Because the field is volatile, a stored adapter is visible to
         * other threads. If two threads find it null at once, each does the lookup, and the later
         * store replaces the earlier one.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Holds an adapter for List of PageElement, obtained with a parameterized TypeToken so the
         * element type survives erasure.
         */
        private volatile TypeAdapter<List<PageElement>> options_type_adapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Shared by homePlayers and awayPlayers for both writing and reading.
         */
        private volatile TypeAdapter<List<PlayerItem>> playersAdapter;
        /**
         * Kept apart from playersAdapter because it handles one PlayerItem, while playersAdapter
         * handles a list of them; teamAdapter below likewise serves both home and away teams.
         */
        private volatile TypeAdapter<PlayerItem> selectedPlayerAdapter;
        private volatile TypeAdapter<TeamItem> teamAdapter;
        /**
         * Source of every delegate adapter; assigned once here and never replaced.
         */
        private final Gson gson;

        public CardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with keys in this fixed order: tt, tc, t_bc, ads, e_a, e_i, e_t,
         * e_f, e_o, u, na, ri, matchId, selectedPlayer, homePlayers, awayPlayers, homeTeam,
         * awayTeam. Each name is written before its value is checked, so a null property becomes
         * nullValue under that name. JsonWriter drops such a name and null pair when its
         * serializeNulls setting is off.
         */
        @Override
        public void write(JsonWriter jsonWriter, MatchLineup object) throws IOException {
            // A null lineup becomes a bare JSON null rather than an empty object, and read turns
            // it back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                // This fetch-or-cache step repeats for every property. The shared field is read
                // once into a local, the lookup happens only if that local is null, and the result
                // is stored so later calls skip the lookup.
                TypeAdapter<String> string_type_adapter = this.stringAdapter;
                if (string_type_adapter == null) {
                    string_type_adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter;
                }
                string_type_adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("tc");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_type_adapter2 = this.stringAdapter;
                if (string_type_adapter2 == null) {
                    string_type_adapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter2;
                }
                string_type_adapter2.write(jsonWriter, object.color());
            }
            jsonWriter.name("t_bc");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_type_adapter3 = this.stringAdapter;
                if (string_type_adapter3 == null) {
                    string_type_adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter3;
                }
                string_type_adapter3.write(jsonWriter, object.backColor());
            }
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The ads value is handed whole to Gson's AdLoader adapter; this method does not
                // inspect its shape.
                TypeAdapter<AdLoader> show_ads_adapter = this.adsAdapter;
                if (show_ads_adapter == null) {
                    show_ads_adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = show_ads_adapter;
                }
                show_ads_adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // atomAdapter serves both e_a here and na below, so whichever is written first on
                // a fresh adapter pays for the lookup.
                TypeAdapter<Atom> atom_adapter = this.atomAdapter;
                if (atom_adapter == null) {
                    atom_adapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atom_adapter;
                }
                atom_adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_type_adapter4 = this.stringAdapter;
                if (string_type_adapter4 == null) {
                    string_type_adapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter4;
                }
                string_type_adapter4.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                // Target and options both involve PageElement, but they use different cached
                // adapters: a single element here and a list under e_o.
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter2 = this.flagsAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter3 = this.options_type_adapter;
                if (adapter3 == null) {
                    // getParameterized keeps PageElement as the element type, which a plain
                    // List.class lookup would lose. The cast is unchecked because getAdapter with
                    // a wildcard TypeToken returns a wildcard adapter.
                    adapter3 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.options_type_adapter = adapter3;
                }
                adapter3.write(jsonWriter, object.options());
            }
            jsonWriter.name("u");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_type_adapter5 = this.stringAdapter;
                if (string_type_adapter5 == null) {
                    string_type_adapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter5;
                }
                string_type_adapter5.write(jsonWriter, object.url());
            }
            jsonWriter.name("na");
            if (object.networkAtom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atom_adapter2 = this.atomAdapter;
                if (atom_adapter2 == null) {
                    atom_adapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atom_adapter2;
                }
                atom_adapter2.write(jsonWriter, object.networkAtom());
            }
            // The interval is a boxed Integer, so a missing interval is written as null rather
            // than 0.
            jsonWriter.name("ri");
            if (object.refreshInterval() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_type_adapter = this.integerAdapter;
                if (integer_type_adapter == null) {
                    integer_type_adapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integer_type_adapter;
                }
                integer_type_adapter.write(jsonWriter, object.refreshInterval());
            }
            // From here on, keys are the full property names. Read accepts only these exact
            // spellings for these six properties, with no short alias.
            jsonWriter.name("matchId");
            if (object.matchId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_type_adapter6 = this.stringAdapter;
                if (string_type_adapter6 == null) {
                    string_type_adapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = string_type_adapter6;
                }
                string_type_adapter6.write(jsonWriter, object.matchId());
            }
            jsonWriter.name("selectedPlayer");
            if (object.selectedPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayerItem> player_adapter = this.selectedPlayerAdapter;
                if (player_adapter == null) {
                    player_adapter = this.gson.getAdapter(PlayerItem.class);
                    this.selectedPlayerAdapter = player_adapter;
                }
                player_adapter.write(jsonWriter, object.selectedPlayer());
            }
            jsonWriter.name("homePlayers");
            if (object.homePlayers() == null) {
                jsonWriter.nullValue();
            } else {
                // The same list adapter handles homePlayers and awayPlayers, so both lists are
                // encoded identically.
                TypeAdapter<List<PlayerItem>> players_adapter = this.playersAdapter;
                if (players_adapter == null) {
                    players_adapter = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                    this.playersAdapter = players_adapter;
                }
                players_adapter.write(jsonWriter, object.homePlayers());
            }
            jsonWriter.name("awayPlayers");
            if (object.awayPlayers() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PlayerItem>> players_adapter2 = this.playersAdapter;
                if (players_adapter2 == null) {
                    players_adapter2 = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                    this.playersAdapter = players_adapter2;
                }
                players_adapter2.write(jsonWriter, object.awayPlayers());
            }
            jsonWriter.name("homeTeam");
            if (object.homeTeam() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TeamItem> team_adapter = this.teamAdapter;
                if (team_adapter == null) {
                    team_adapter = this.gson.getAdapter(TeamItem.class);
                    this.teamAdapter = team_adapter;
                }
                team_adapter.write(jsonWriter, object.homeTeam());
            }
            jsonWriter.name("awayTeam");
            if (object.awayTeam() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TeamItem> team_adapter2 = this.teamAdapter;
                if (team_adapter2 == null) {
                    team_adapter2 = this.gson.getAdapter(TeamItem.class);
                    this.teamAdapter = team_adapter2;
                }
                team_adapter2.write(jsonWriter, object.awayTeam());
            }
            // Every branch above writes exactly one value after its name, which JsonWriter
            // requires before the object can be closed.
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it walks the object's members in whatever order
         * they arrive and builds a MatchCenterWidget from the collected values. Example with
         * defaultRefreshInterval set to 30: {"title":"Live","ri":null,"x":[1]} gives title Live.
         * The refresh interval stays 30 because the null is skipped, x is skipped, and every other
         * property keeps its default.
         */
        @Override
        public MatchLineup read(JsonReader jsonReader) throws IOException {
            // The token must be checked first, because beginObject throws on a null token. Any
            // other non-object value, such as a bare string, still reaches beginObject and makes
            // it throw.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals are seeded from the defaults once per call, so a key that never appears
            // leaves its default. A setter called during this read does not affect the values
            // already copied.
            String title = this.defaultTitle;
            String color = this.defaultColor;
            String back_color = this.defaultBackColor;
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String url = this.defaultUrl;
            Atom network_atom = this.defaultNetworkAtom;
            Integer refreshInterval = this.defaultRefreshInterval;
            String matchId = this.defaultMatchId;
            PlayerItem selectedPlayer = this.defaultSelectedPlayer;
            List<PlayerItem> homePlayers = this.defaultHomePlayers;
            List<PlayerItem> awayPlayers = this.defaultAwayPlayers;
            TeamItem homeTeam = this.defaultHomeTeam;
            TeamItem awayTeam = this.defaultAwayTeam;

            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and otherwise ignored, so it cannot clear a
                // default: with defaultUrl set, {"u":null} still yields that url. nextNull must
                // still run to move the reader past the value before the next nextName.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();

                } else {
                    // Most cases pair the short key written by write with a longer alias, so the
                    // compact output and documents using the long names both read back. The ads
                    // case and the six match-related cases accept one name only.
                    switch (_name) {
                        case "ads":
                            TypeAdapter<AdLoader> show_ads_adapter = this.adsAdapter;
                            if (show_ads_adapter == null) {
                                show_ads_adapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = show_ads_adapter;
                            }
                            ads = show_ads_adapter.read(jsonReader);
                            break;
                        // back_color is only ever read; write always emits t_bc, so output from
                        // write lands on the second label.
                        case "back_color":
                        case "t_bc":
                            TypeAdapter<String> back_color_adapter = this.stringAdapter;
                            if (back_color_adapter == null) {
                                back_color_adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = back_color_adapter;
                            }

                            back_color = back_color_adapter.read(jsonReader);
                            break;
                        case "color":
                        case "tc":
                            TypeAdapter<String> color_adapter = this.stringAdapter;
                            if (color_adapter == null) {
                                color_adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = color_adapter;
                            }

                            color = color_adapter.read(jsonReader);
                            break;
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> atom_adapter = this.atomAdapter;
                            if (atom_adapter == null) {
                                atom_adapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atom_adapter;
                            }

                            // atom and network_atom share one cached adapter but assign to
                            // separate locals, so the two keys never overwrite each other.
                            atom = atom_adapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flags_adapter = this.flagsAdapter;
                            if (flags_adapter == null) {
                                flags_adapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flags_adapter;
                            }

                            flags = flags_adapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            TypeAdapter<String> _id = this.stringAdapter;
                            if (_id == null) {
                                _id = this.gson.getAdapter(String.class);
                                this.stringAdapter = _id;
                            }
                            // id is read through the shared string adapter. A non-string token
                            // here fails inside that adapter rather than falling back to the
                            // default.
                            id = _id.read(jsonReader);
                            break;
                        case "network_atom":
                        case "na":
                            TypeAdapter<Atom> network_atom_adapter = this.atomAdapter;
                            if (network_atom_adapter == null) {
                                network_atom_adapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = network_atom_adapter;
                            }

                            network_atom = network_atom_adapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> _o_ptions = this.options_type_adapter;
                            if (_o_ptions == null) {
                                _o_ptions = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.options_type_adapter = _o_ptions;
                            }

                            // Uses the same parameterized list adapter as write, so a list written
                            // under e_o reads back with PageElement elements.
                            options = _o_ptions.read(jsonReader);
                            break;
                        case "refresh_interval":
                        case "ri":
                            TypeAdapter<Integer> refresh_rate_adapter = this.integerAdapter;
                            if (refresh_rate_adapter == null) {
                                refresh_rate_adapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = refresh_rate_adapter;
                            }

                            // A value the Integer adapter cannot parse raises that adapter's
                            // exception instead of falling back to the default interval.
                            refreshInterval = refresh_rate_adapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> target_adapter = this.targetAdapter;
                            if (target_adapter == null) {
                                target_adapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = target_adapter;
                            }

                            target = target_adapter.read(jsonReader);
                            break;
                        case "title":
                        case "tt":
                            TypeAdapter<String> title_adapter = this.stringAdapter;
                            if (title_adapter == null) {
                                title_adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = title_adapter;
                            }

                            // The title also accepts the long name title; given
                            // {"tt":"A","title":"B"}, the later B wins under the last-occurrence
                            // rule.
                            title = title_adapter.read(jsonReader);
                            break;
                        case "url":
                        case "u":
                            TypeAdapter<String> url_adapter = this.stringAdapter;
                            if (url_adapter == null) {
                                url_adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = url_adapter;
                            }

                            url = url_adapter.read(jsonReader);
                            break;
                        case "matchId":
                            TypeAdapter<String> match_id_adapter = this.stringAdapter;
                            if (match_id_adapter == null) {
                                match_id_adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = match_id_adapter;
                            }

                            matchId = match_id_adapter.read(jsonReader);
                            break;
                        case "selectedPlayer":
                            TypeAdapter<PlayerItem> player_adapter = this.selectedPlayerAdapter;
                            if (player_adapter == null) {
                                player_adapter = this.gson.getAdapter(PlayerItem.class);
                                this.selectedPlayerAdapter = player_adapter;
                            }

                            selectedPlayer = player_adapter.read(jsonReader);
                            break;
                        case "homePlayers":
                            TypeAdapter<List<PlayerItem>> home_players_adapter = this.playersAdapter;
                            if (home_players_adapter == null) {
                                home_players_adapter = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                                this.playersAdapter = home_players_adapter;
                            }

                            // Both team lists are read through playersAdapter, so each gets a list
                            // of PlayerItem built the same way.
                            homePlayers = home_players_adapter.read(jsonReader);
                            break;
                        case "awayPlayers":
                            TypeAdapter<List<PlayerItem>> away_players_adapter = this.playersAdapter;
                            if (away_players_adapter == null) {
                                away_players_adapter = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                                this.playersAdapter = away_players_adapter;
                            }

                            awayPlayers = away_players_adapter.read(jsonReader);
                            break;
                        case "homeTeam":
                            TypeAdapter<TeamItem> home_team_adapter = this.teamAdapter;
                            if (home_team_adapter == null) {
                                home_team_adapter = this.gson.getAdapter(TeamItem.class);
                                this.teamAdapter = home_team_adapter;
                            }

                            // homeTeam and awayTeam share teamAdapter but fill separate locals.
                            homeTeam = home_team_adapter.read(jsonReader);
                            break;
                        case "awayTeam":
                            TypeAdapter<TeamItem> away_team_adapter = this.teamAdapter;
                            if (away_team_adapter == null) {
                                away_team_adapter = this.gson.getAdapter(TeamItem.class);
                                this.teamAdapter = away_team_adapter;
                            }

                            awayTeam = away_team_adapter.read(jsonReader);
                            break;
                        // An unknown key is skipped whole, including any nested object or array,
                        // so extra members do not stop parsing.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }

            // Consumes the closing brace after hasNext has reported no more members; calling it
            // before the loop finished would throw.
            jsonReader.endObject();
            // Arguments must follow MatchCenterWidget's constructor order. Many neighbours share a
            // type, for example title, color and back_color are all Strings, so a swap would
            // compile and silently misplace values.
            return new MatchCenterWidget(title,
                    color,
                    back_color,
                    ads,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    url,
                    network_atom,
                    refreshInterval,
                    matchId,
                    selectedPlayer,
                    homePlayers,
                    awayPlayers,
                    homeTeam,
                    awayTeam
            );
        }


        /**
         * This setter and the ones after it configure read's fallbacks and return this for
         * chaining, as in new
         * CardTypeAdapter(gson).setDefaultTitle(t).setDefaultRefreshInterval(30). They have no
         * effect on write.
         */
        public CardTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public CardTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public CardTypeAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        /**
         * The default AdLoader object is handed as-is to every widget built without a non-null ads
         * value.
         */
        public CardTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public CardTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public CardTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CardTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public CardTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is stored by reference. Every widget read without a non-null options value
         * receives this same instance in its constructor call.
         */
        public CardTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public CardTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        /**
         * Applies when neither na nor network_atom carries a non-null value; it is independent of
         * defaultAtom.
         */
        public CardTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }

        /**
         * Boxed so that null can mean no default interval, which is different from an interval of
         * zero.
         */
        public CardTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }

        public CardTypeAdapter setDefaultMatchId(String defaultMatchId) {
            this.defaultMatchId = defaultMatchId;
            return this;
        }

        /**
         * Used only when the selectedPlayer key is absent or null; there is no short alias for it.
         */
        public CardTypeAdapter setDefaultSelectedPlayer(PlayerItem defaultSelectedPlayer) {
            this.defaultSelectedPlayer = defaultSelectedPlayer;
            return this;
        }

        /**
         * Stored by reference and passed as the same list instance to each widget that lacks
         * homePlayers.
         */
        public CardTypeAdapter setDefaultHomePlayers(List<PlayerItem> defaultHomePlayers) {
            this.defaultHomePlayers = defaultHomePlayers;
            return this;
        }

        /**
         * Same rule as the home list: the instance is shared with every widget that lacks
         * awayPlayers.
         */
        public CardTypeAdapter setDefaultAwayPlayers(List<PlayerItem> defaultAwayPlayers) {
            this.defaultAwayPlayers = defaultAwayPlayers;
            return this;
        }

        /**
         * Applies when homeTeam is missing or null; passing null restores the initial state of no
         * default.
         */
        public CardTypeAdapter setDefaultHomeTeam(TeamItem defaultHomeTeam) {
            this.defaultHomeTeam = defaultHomeTeam;
            return this;
        }

        /**
         * Last of the chained defaults. Like the others, it affects only reads that start after
         * this call.
         */
        public CardTypeAdapter setDefaultAwayTeam(TeamItem defaultAwayTeam) {
            this.defaultAwayTeam = defaultAwayTeam;
            return this;
        }
    }

}
