/*
 * Implements Incident2 as an immutable value with null checks, value equality and a mutable
 * builder. The constructor rejects a null id, type, time or date, while the other references may
 * be null. IncidentValueBuilder collects fields either from scratch or from an existing Incident2
 * via toBuilder(). Its build() then checks the required fields and constructs an Incident from
 * them.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class IncidentValue extends Incident2 {

    /**
     * Fields are final and set once in the constructor. id, type, time and date are never null
     * after construction.
     */
    private final String id;
    private final String type;
    private final boolean isHome;
    private final Player player;
    private final Player subPlayer;
    private final String time;
    private final String elapsedTime;
    private final String teamId;
    private final MatchScore score;
    private final Long date;
    private final Integer number;

    /**
     * Fails fast with a NullPointerException naming the first null required argument, checked in
     * the order id, type, time, date. A call with both id and time null therefore reports only id.
     */
    IncidentValue(String id, String type, boolean isHome, Player player, Player subPlayer, String time, String elapsedTime, String teamId, MatchScore score, Long date, Integer number) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.isHome = isHome;
        this.player = player;
        this.subPlayer = subPlayer;
        if (time == null) {
            throw new NullPointerException("Null time");
        }
        this.time = time;
        this.elapsedTime = elapsedTime;
        this.teamId = teamId;
        this.score = score;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.number = number;
    }

    /**
     * Accessors return the stored references directly, so the Player and MatchScore objects passed
     * in are the ones handed back.
     */
    @Override
    @SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return type;
    }

    @Override
    @SerializedName("is_home")
    public boolean isHome() {
        return isHome;
    }

    @Override
    @SerializedName("participant")
    public Player player() {
        return player;
    }

    @Override
    @SerializedName("sub_player")
    public Player subPlayer() {
        return subPlayer;
    }

    @Override
    @SerializedName("time")
    public String time() {
        return time;
    }

    @Override
    @SerializedName("elapsed_time")
    public String elapsedTime() {
        return elapsedTime;
    }

    @Override
    @SerializedName("team_id")
    public String teamId() {
        return teamId;
    }

    @Override
    @SerializedName("score")
    public MatchScore score() {
        return score;
    }

    @Override
    @SerializedName("timestamp")
    public Long date() {
        return date;
    }

    @Override
    public Integer number() {
        return number;
    }

    /**
     * Lists every field in declaration order and prints null for absent optional ones.
     */
    @Override
    public String toString() {
        return "Incident{"
                + "id=" + id + ", "
                + "type=" + type + ", "
                + "isHome=" + isHome + ", "
                + "player=" + player + ", "
                + "subPlayer=" + subPlayer + ", "
                + "time=" + time + ", "
                + "elapsedTime=" + elapsedTime + ", "
                + "teamId=" + teamId + ", "
                + "score=" + score + ", "
                + "date=" + date + ", "
                + "number=" + number
                + "}";
    }

    /**
     * Accepts any Incident2, not only this class, and compares through its accessors. Required
     * fields use equals directly because the constructor keeps them non-null, while optional ones
     * are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Incident2) {
            Incident2 that = (Incident2) o;
            return this.id.equals(that.id())
                    && this.type.equals(that.type())
                    && this.isHome == that.isHome()
                    && (this.player == null ? that.player() == null : this.player.equals(that.player()))
                    && (this.subPlayer == null ? that.subPlayer() == null : this.subPlayer.equals(that.subPlayer()))
                    && this.time.equals(that.time())
                    && (this.elapsedTime == null ? that.elapsedTime() == null : this.elapsedTime.equals(that.elapsedTime()))
                    && (this.teamId == null ? that.teamId() == null : this.teamId.equals(that.teamId()))
                    && (this.score == null ? that.score() == null : this.score.equals(that.score()))
                    && this.date.equals(that.date())
                    && (this.number == null ? that.number() == null : this.number.equals(that.number()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals. Each step multiplies h by 1000003 and then
     * XORs the field's hash. Null optional fields contribute 0, and isHome contributes 1231 or
     * 1237, as Boolean.hashCode does.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.isHome ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.player == null) ? 0 : this.player.hashCode();
        h *= 1000003;
        h ^= (this.subPlayer == null) ? 0 : this.subPlayer.hashCode();
        h *= 1000003;
        h ^= this.time.hashCode();
        h *= 1000003;
        h ^= (this.elapsedTime == null) ? 0 : this.elapsedTime.hashCode();
        h *= 1000003;
        h ^= (this.teamId == null) ? 0 : this.teamId.hashCode();
        h *= 1000003;
        h ^= (this.score == null) ? 0 : this.score.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= (this.number == null) ? 0 : this.number.hashCode();
        return h;
    }

    /**
     * Starts a builder preloaded with this value's fields, so changing one field and calling
     * build() yields a modified copy.
     */
    @Override
    public IncidentBuilder toBuilder() {
        return new IncidentValueBuilder(this);
    }

    /**
     * Holds fields as nullable references. isHome is a Boolean rather than a boolean so that
     * build() can tell an unset flag from false.
     */
    static final class IncidentValueBuilder extends IncidentBuilder {
        private String id;
        private String type;
        private Boolean isHome;
        private Player player;
        private Player subPlayer;
        private String time;
        private String elapsedTime;
        private String teamId;
        private MatchScore score;
        private Long date;
        private Integer number;

        /**
         * Starts with every field null, so build() fails until all required fields are set.
         */
        IncidentValueBuilder() {
        }

        /**
         * Copies every accessor of source into the builder, including the required ones, so
         * build() succeeds at once when source's required values are non-null. isHome autoboxes
         * into the Boolean field.
         */
        private IncidentValueBuilder(Incident2 source) {
            this.id = source.id();
            this.type = source.type();
            this.isHome = source.isHome();
            this.player = source.player();
            this.subPlayer = source.subPlayer();
            this.time = source.time();
            this.elapsedTime = source.elapsedTime();
            this.teamId = source.teamId();
            this.score = source.score();
            this.date = source.date();
            this.number = source.number();
        }

        /**
         * Required setters like this one throw at once on null instead of waiting for build().
         * Optional setters accept null to clear a field.
         */
        @Override
        public IncidentBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public IncidentBuilder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public IncidentBuilder isHome(boolean isHome) {
            // Autoboxing the flag marks isHome as set for build(), even when the value is false.
            this.isHome = isHome;
            return this;
        }

        @Override
        public IncidentBuilder player(Player player) {
            this.player = player;
            return this;
        }

        @Override
        public IncidentBuilder subPlayer(Player subPlayer) {
            this.subPlayer = subPlayer;
            return this;
        }

        @Override
        public IncidentBuilder time(String time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }

        @Override
        public IncidentBuilder elapsedTime(String elapsedTime) {
            this.elapsedTime = elapsedTime;
            return this;
        }

        @Override
        public IncidentBuilder teamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        @Override
        public IncidentBuilder score(MatchScore score) {
            this.score = score;
            return this;
        }

        /**
         * The timestamp is stored boxed. A null argument throws rather than being stored, which
         * matches the constructor's rule.
         */
        @Override
        public IncidentBuilder date(Long date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public IncidentBuilder number(Integer number) {
            this.number = number;
            return this;
        }

        /**
         * Collects the name of every unset required field into one message rather than failing on
         * the first. With only id and type set, it throws "Missing required properties: isHome
         * time date".
         */
        @Override
        public Incident2 build() {
            // Starts empty, and each missing name is appended with a leading space, so the message
            // reads as a space-separated list after the colon.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.isHome == null) {
                missing += " isHome";
            }
            if (this.time == null) {
                missing += " time";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // isHome unboxes here, and the check above keeps that from failing on null.
            return new Incident(
                    this.id,
                    this.type,
                    this.isHome,
                    this.player,
                    this.subPlayer,
                    this.time,
                    this.elapsedTime,
                    this.teamId,
                    this.score,
                    this.date,
                    this.number);
        }
    }
}
