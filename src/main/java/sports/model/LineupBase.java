/*
 * Immutable lineup value holding a required player list and an optional formation string, with
 * value-based equality and a builder that produces Lineup2 instances. Both the constructor and the
 * builder reject a null list, so players() never returns null.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class LineupBase extends Lineup {
    private final List<ParticipantSummary> players;
    private final String formation;

    LineupBase(final List<ParticipantSummary> players, final String formation) {
        if (players == null) {
            throw new NullPointerException("Null players");
        } else {
            this.players = players;
            this.formation = formation;
        }
    }

    @SerializedName("lineup")
    public List<ParticipantSummary> players() {
        return this.players;
    }

    @SerializedName("formation")
    public String formation() {
        return this.formation;
    }

    public String toString() {
        return "Lineup{players=" + this.players + ", formation=" + this.formation + "}";
    }

    /**
     * Compares through the accessors of any Lineup, so an instance of another Lineup subclass with
     * an equal list and formation counts as equal. formation may be null on either side.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Lineup)) {
            return false;
        } else {
            Lineup that = (Lineup) o;
            return this.players.equals(that.players()) && (this.formation == null ? that.formation() == null : this.formation.equals(that.formation()));
        }
    }

    /**
     * Mixes the same two fields that equals uses, multiplying by 1000003 before each xor; a null
     * formation contributes 0.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.players.hashCode();
        h *= 1000003;
        h ^= this.formation == null ? 0 : this.formation.hashCode();
        return h;
    }

    static final class LineupBuilder extends Lineup.LineupBuilder {
        private String formation;
        private List<ParticipantSummary> players;

        LineupBuilder() {
        }

        public Lineup.LineupBuilder players(final List<ParticipantSummary> players) {
            if (players == null) {
                throw new NullPointerException("Null players");
            } else {
                this.players = players;
                return this;
            }
        }

        public Lineup.LineupBuilder formation(final String formation) {
            this.formation = formation;
            return this;
        }

        /**
         * The players setter already rejects null, so this fails only when players was never set:
         * build() on a fresh builder throws "Missing required properties: players".
         */
        public Lineup build() {
            String missing = "";
            if (this.players == null) {
                missing = missing + " players";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new Lineup2(this.players, this.formation);
            }
        }
    }
}
