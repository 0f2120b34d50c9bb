/*
 * Immutable value holding a lineup widget's display settings, data source, match id and
 * player/team selection, exposed through accessors, several of which carry Gson serialized names.
 * Four fields are required (atom, flags, url, matchId): the constructor and the matching Builder
 * setters reject null for them, and the Builder's newInstance reports any of them left unset.
 * equals compares against any MatchLineup through its accessors, and hashCode mixes the same
 * fields in the same order, so the two stay consistent. toBuilder copies an instance into a
 * Builder, whose newInstance builds a MatchCenterWidget from the collected values.
 */
package app.cards;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.model3.PlayerItem;
import app.model3.TeamItem;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;

abstract class MatchPlayerStatTarget extends MatchLineup {

    /**
     * Only atom, flags, url and matchId are null-checked; the other fourteen parameters may be
     * null. The checks run in parameter order, so the first null wins: with both atom and url
     * null, the message is "Null atom". Because the fields are final, a throw here means no object
     * is ever produced.
     */
    MatchPlayerStatTarget(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, String matchId, PlayerItem selectedPlayer, List<PlayerItem> homePlayers, List<PlayerItem> awayPlayers, TeamItem homeTeam, TeamItem awayTeam) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if (url == null) {
                    throw new NullPointerException("Null url");
                } else {
                    this.url = url;
                    this.networkAtom = networkAtom;
                    this.refreshInterval = refreshInterval;
                    if (matchId == null) {
                        throw new NullPointerException("Null matchId");
                    } else {
                        this.matchId = matchId;
                        this.selectedPlayer = selectedPlayer;
                        this.homePlayers = homePlayers;
                        this.awayPlayers = awayPlayers;
                        this.homeTeam = homeTeam;
                        this.awayTeam = awayTeam;
                    }
                }
            }
        }
    }

    /**
     * Guaranteed non-null once constructed, like flags, url and matchId; equals and hashCode call
     * methods on these four without null guards.
     */
    private final Atom atom;
    private final String color;
    private final String title;
    private final String backColor;
    private final AdLoader ads;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Stored as passed, not copied, so changes made through the caller's list show up here and in
     * equals and hashCode.
     */
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    private final String matchId;
    private final PlayerItem selectedPlayer;
    private final List<PlayerItem> homePlayers;
    private final List<PlayerItem> awayPlayers;
    private final TeamItem homeTeam;
    private final TeamItem awayTeam;

    /**
     * Under Gson's SerializedName, value is the key written and alternate is also accepted when
     * reading, so either "tt" or "title" fills this property.
     */
    @Override
    @SerializedName(alternate = "title", value = "tt")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "color", value = "tc")
    public String color() {
        return color;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "t_bc")
    public String backColor() {
        return backColor;
    }

    /**
     * Only the single key "ads" is declared; there is no alternate spelling, unlike its
     * neighbours.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "url", value = "u")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(alternate = "network_atom", value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @SerializedName(alternate = "refresh_interval", value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    /**
     * This accessor and the five after it carry no SerializedName, so any JSON key mapping for
     * them is not declared here.
     */
    @Override
    public String matchId() {
        return matchId;
    }

    @Override
    public PlayerItem selectedPlayer() {
        return selectedPlayer;
    }

    @Override
    public List<PlayerItem> homePlayers() {
        return homePlayers;
    }

    @Override
    public List<PlayerItem> awayPlayers() {
        return awayPlayers;
    }

    @Override
    public TeamItem homeTeam() {
        return homeTeam;
    }

    @Override
    public TeamItem awayTeam() {
        return awayTeam;
    }

    /**
     * Lists every field in declaration order; null fields print as the text "null" through string
     * concatenation instead of throwing.
     */
    @Override
    public String toString() {
        return "MatchPlayerStatTarget{" +
                "title=" + title + ", " +
                "color=" + color + ", " +
                "backColor=" + backColor + ", " +
                "ads=" + ads + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "url=" + url + ", " +
                "networkAtom=" + networkAtom + ", " +
                "refreshInterval=" + refreshInterval + ", " +
                "matchId=" + matchId + ", " +
                "selectedPlayer=" + selectedPlayer + ", " +
                "homePlayers=" + homePlayers + ", " +
                "awayPlayers=" + awayPlayers + ", " +
                "homeTeam=" + homeTeam + ", " +
                "awayTeam=" + awayTeam +
                "}";
    }

    /**
     * Accepts any MatchLineup, not just this class, and reads the other side only through its
     * accessors, so another implementation with the same values compares equal. The nested ifs
     * stop at the first mismatch. Nullable fields use a null-safe check, while the four required
     * ones call equals directly.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // A null argument or a non-MatchLineup object fails instanceof and falls through to return
        // false.
        if (o instanceof MatchLineup) {
            MatchLineup that = (MatchLineup) o;
            if (title == null) {
                equal = that.title() == null;
            } else equal = title.equals(that.title());
            if (equal) {
                if (color == null) {
                    equal = that.color() == null;
                } else equal = color.equals(that.color());
                if (equal) {
                    if (backColor == null) {
                        equal = that.backColor() == null;
                    } else equal = backColor.equals(that.backColor());
                    if (equal) {
                        if (ads == null) {
                            equal = that.ads() == null;
                        } else equal = ads.equals(that.ads());
                        // No null branch is needed for atom here, because the constructor
                        // guarantees it is set.
                        if (equal && atom.equals(that.atom())) {
                            if (id == null) {
                                equal = that.id() == null;
                            } else equal = id.equals(that.id());
                            if (equal) {
                                if (target == null) {
                                    equal = that.target() == null;
                                } else equal = target.equals(that.target());
                                if (equal && flags.equals(that.flags())) {
                                    if (options == null) {
                                        equal = that.options() == null;
                                    } else equal = options.equals(that.options());
                                    if (equal && url.equals(that.url())) {
                                        if (networkAtom == null) {
                                            equal = that.networkAtom() == null;
                                        } else equal = networkAtom.equals(that.networkAtom());
                                        if (equal) {
                                            if (refreshInterval == null) {
                                                equal = that.refreshInterval() == null;
                                            } else equal = refreshInterval.equals(that.refreshInterval());
                                            // matchId is compared directly, for the same reason as
                                            // atom, flags and url above.
                                            if (equal && matchId.equals(that.matchId())) {
                                                if (selectedPlayer == null) {
                                                    equal = that.selectedPlayer() == null;
                                                } else equal = selectedPlayer.equals(that.selectedPlayer());
                                                if (equal) {
                                                    if (homePlayers == null) {
                                                        equal = that.homePlayers() == null;
                                                    } else equal = homePlayers.equals(that.homePlayers());
                                                    if (equal) {
                                                        if (awayPlayers == null) {
                                                            equal = that.awayPlayers() == null;
                                                        } else equal = awayPlayers.equals(that.awayPlayers());
                                                        if (equal) {
                                                            if (homeTeam == null) {
                                                                equal = that.homeTeam() == null;
                                                            } else equal = homeTeam.equals(that.homeTeam());
                                                            if (equal) {
                                                                if (awayTeam == null) {
                                                                    equal = that.awayTeam() == null;
                                                                } else equal = awayTeam.equals(that.awayTeam());
                                                                // This line is reached only when every earlier
                                                                // comparison has passed, so the result rests on
                                                                // awayTeam alone.
                                                                return equal;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached for a null argument, a non-MatchLineup, or any mismatch before awayTeam.
        return false;
    }

    /**
     * Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
     * as 0, in the same field order equals uses. Int overflow wraps silently. For example, h
     * becomes 1000003 after the first multiply; a null title leaves it unchanged; the next
     * multiply gives 1000006000009, which wraps to -721379959.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (networkAtom == null) ? 0 : networkAtom.hashCode();
        h *= 1000003;
        h ^= (refreshInterval == null) ? 0 : refreshInterval.hashCode();
        h *= 1000003;
        h ^= matchId.hashCode();
        h *= 1000003;
        h ^= (selectedPlayer == null) ? 0 : selectedPlayer.hashCode();
        h *= 1000003;
        h ^= (homePlayers == null) ? 0 : homePlayers.hashCode();
        h *= 1000003;
        h ^= (awayPlayers == null) ? 0 : awayPlayers.hashCode();
        h *= 1000003;
        h ^= (homeTeam == null) ? 0 : homeTeam.hashCode();
        h *= 1000003;
        h ^= (awayTeam == null) ? 0 : awayTeam.hashCode();
        return h;
    }

    /**
     * The original stays unchanged because its fields are final; the builder holds the same
     * references, including the same list objects.
     */
    @Override
    public MatchLineup.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable counterpart of the value class; every field starts null. Required-field setters
     * throw NullPointerException at once when given null, while required fields that are simply
     * never set are caught later, in newInstance.
     */
    static final class Builder extends MatchLineup.Builder {
        private String title;
        private String color;
        private String backColor;
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private String matchId;
        private PlayerItem selectedPlayer;
        private List<PlayerItem> homePlayers;
        private List<PlayerItem> awayPlayers;
        private TeamItem homeTeam;
        private TeamItem awayTeam;

        /**
         * Starts empty, so newInstance fails until atom, flags, url and matchId have all been set.
         */
        Builder() {
        }

        /**
         * Reads through accessors only, so any MatchLineup implementation can seed the builder,
         * not just this class.
         */
        private Builder(MatchLineup source) {
            title = source.title();
            color = source.color();
            backColor = source.backColor();
            ads = source.ads();
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            url = source.url();
            networkAtom = source.networkAtom();
            refreshInterval = source.refreshInterval();
            matchId = source.matchId();
            selectedPlayer = source.selectedPlayer();
            homePlayers = source.homePlayers();
            awayPlayers = source.awayPlayers();
            homeTeam = source.homeTeam();
            awayTeam = source.awayTeam();
        }

        /**
         * Each setter returns this for chaining; for optional fields such as this one, passing
         * null clears the value.
         */
        @Override
        public MatchLineup.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public MatchLineup.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public MatchLineup.Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public MatchLineup.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Rejecting null here means a later missing-property error can only come from atom never
         * having been set, not from it being cleared.
         */
        @Override
        public MatchLineup.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public MatchLineup.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public MatchLineup.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public MatchLineup.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public MatchLineup.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * As with atom and flags, a null url fails immediately here instead of at newInstance.
         */
        @Override
        public MatchLineup.Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public MatchLineup.Builder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public MatchLineup.Builder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        /**
         * matchId is the last required field; the remaining setters accept null.
         */
        @Override
        public MatchLineup.Builder matchId(String matchId) {
            if (matchId == null) {
                throw new NullPointerException("Null matchId");
            }
            this.matchId = matchId;
            return this;
        }

        @Override
        public MatchLineup.Builder selectedPlayer(PlayerItem selectedPlayer) {
            this.selectedPlayer = selectedPlayer;
            return this;
        }

        @Override
        public MatchLineup.Builder homePlayers(List<PlayerItem> homePlayers) {
            this.homePlayers = homePlayers;
            return this;
        }

        @Override
        public MatchLineup.Builder awayPlayers(List<PlayerItem> awayPlayers) {
            this.awayPlayers = awayPlayers;
            return this;
        }

        @Override
        public MatchLineup.Builder homeTeam(TeamItem homeTeam) {
            this.homeTeam = homeTeam;
            return this;
        }

        @Override
        public MatchLineup.Builder awayTeam(TeamItem awayTeam) {
            this.awayTeam = awayTeam;
            return this;
        }

        /**
         * Checks all four required fields before throwing, so one error names every gap. Each name
         * is appended with a leading space; with atom and url unset, the message reads "Missing
         * required properties: atom url".
         */
        @Override
        protected MatchLineup newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.url == null) {
                missing += " url";
            }
            if (this.matchId == null) {
                missing += " matchId";
            }
            // An empty string means every required field was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments are passed in the same order as this class's constructor parameters.
                // Several of them share a type (String, Atom, List, TeamItem), so a swapped pair
                // would still compile and silently store values in the wrong fields.
                return new MatchCenterWidget(
                        this.title,
                        this.color,
                        this.backColor,
                        this.ads,
                        this.atom,
                        this.id,
                        this.target,
                        this.flags,
                        this.options,
                        this.url,
                        this.networkAtom,
                        this.refreshInterval,
                        this.matchId,
                        this.selectedPlayer,
                        this.homePlayers,
                        this.awayPlayers,
                        this.homeTeam,
                        this.awayTeam);
            }
        }
    }
}
