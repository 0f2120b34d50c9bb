/*
 * Carries two incident lists and a string-to-Long time map as three fields, with null-tolerant
 * equality and hashing against any MatchEvents. The Builder, reached either empty or through
 * toBuilder, passes whatever it holds to a new MatchTimeline. The constructor and the builder
 * store the list and map references as given, so caller and object refer to the same collections.
 */
package app.model3;

import java.util.HashMap;
import java.util.List;

import sports.model.Incident2;

abstract class LiveMatchProperties extends MatchEvents {
    LiveMatchProperties(List<Incident2> incidents, List<Incident2> penalties, HashMap<String, Long> timeStatus) {
        this.incidents = incidents;
        this.penalties = penalties;
        this.timeStatus = timeStatus;
    }

    /**
     * Any of the three fields may be null; the constructor and the builder check nothing.
     */
    private final List<Incident2> incidents;
    private final List<Incident2> penalties;
    private final HashMap<String, Long> timeStatus;

    @Override
    @com.google.gson.annotations.SerializedName("incidents")
    public List<Incident2> incidents() {
        return incidents;
    }

    @Override
    @com.google.gson.annotations.SerializedName("penalties")
    public List<Incident2> penalties() {
        return penalties;
    }

    @Override
    @com.google.gson.annotations.SerializedName("time_status")
    public HashMap<String, Long> timeStatus() {
        return timeStatus;
    }

    @Override
    public String toString() {
        return "LiveMatchProperties{" +
                "incidents=" + incidents +
                ", penalties=" + penalties +
                ", timeStatus=" + timeStatus +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any MatchEvents implementation can be
        // equal to this one. A null field matches only a null on the other side.
        if (o instanceof MatchEvents) {
            MatchEvents that = (MatchEvents) o;
            return ((this.incidents == null) ? (that.incidents() == null) : this.incidents.equals(that.incidents()))
                    && ((this.penalties == null) ? (that.penalties() == null) : this.penalties.equals(that.penalties()))
                    && ((this.timeStatus == null) ? (that.timeStatus() == null) : this.timeStatus.equals(that.timeStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with null giving 0. The
        // field order is therefore part of the result, and it must stay in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= (incidents == null) ? 0 : this.incidents.hashCode();
        h *= 1000003;
        h ^= (penalties == null) ? 0 : this.penalties.hashCode();
        h *= 1000003;
        h ^= (timeStatus == null) ? 0 : this.timeStatus.hashCode();
        return h;
    }

    @Override
    public MatchEvents.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends MatchEvents.Builder {
        private List<Incident2> incidents;
        private List<Incident2> penalties;
        private HashMap<String, Long> timeStatus;
        Builder() {
        }

        /**
         * Copies references only, so the new builder and the source share the same lists and map
         * until a setter replaces one.
         */
        private Builder(MatchEvents source) {
            this.incidents = source.incidents();
            this.penalties = source.penalties();
            this.timeStatus = source.timeStatus();
        }

        @Override
        public MatchEvents.Builder incidents(List<Incident2> incidents) {
            this.incidents = incidents;
            return this;
        }

        @Override
        public MatchEvents.Builder penalties(List<Incident2> penalties) {
            this.penalties = penalties;
            return this;
        }

        @Override
        public MatchEvents.Builder timeStatus(HashMap<String, Long> timeStatus) {
            this.timeStatus = timeStatus;
            return this;
        }

        /**
         * No field is required. Anything never set reaches MatchTimeline as null.
         */
        @Override
        public MatchEvents build() {
            return new MatchTimeline(this.incidents, this.penalties, this.timeStatus);
        }
    }
}
