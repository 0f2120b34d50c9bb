/*
 * Converts MatchLineUps values to and from a JSON object with the keys have_stat, home_lineup,
 * away_lineup and event_id, through a Gson TypeAdapter nested in an abstract base whose
 * constructor only forwards its four values to LineUpData. The adapter fetches the Boolean, LineUp
 * and String adapters from its Gson instance on first use and caches them. Reading starts from
 * defaults set through chained setters. Each key that carries a non-null value overrides its
 * default before a MatchInfo is built.
 */
package app.lineup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JSON Model for
 * {@link MatchLineUps}
 */
abstract class LineUpStatsBase extends LineUpData {
    LineUpStatsBase(boolean hasStat, LineUp homeLineUp, LineUp awayLineUp, String eventId) {
        super(hasStat, homeLineUp, awayLineUp, eventId);
    }

    /**
     * Built with the Gson instance it delegates to; the nested lineups and the event id are
     * encoded by whatever adapters that instance returns for LineUp and String.
     */
    public static final class LineUpStatsTypeAdapter extends TypeAdapter<MatchLineUps> {
        private final Gson gson;
        /**
         * Lazy caches, volatile so a value stored by one thread is seen by others; if two threads
         * meet a key first at the same time, both may look up the adapter and the later assignment
         * replaces the earlier.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> boolAdapter;
        /**
         * Shared by home_lineup and away_lineup, so whichever is met first fills it for both.
         */
        private volatile TypeAdapter<LineUp> lineupAdapter;
        /**
         * Starting values for read; with no setter called, hasStat reads as false and the other
         * three as null.
         */
        private boolean defaultHasStat = false;
        private LineUp defaultHomeLineUp = null;
        private LineUp defaultAwayLineUp = null;
        private String defaultEventId = null;

        public LineUpStatsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Setters store their argument and return this so calls chain; read copies the defaults at
         * its start, so a change only affects reads that begin afterwards.
         */
        public LineUpStatsTypeAdapter setDefaultHasStat(boolean hasStat) {
            this.defaultHasStat = hasStat;
            return this;
        }

        public LineUpStatsTypeAdapter setDefaultHomeLineUp(LineUp homeLineUp) {
            this.defaultHomeLineUp = homeLineUp;
            return this;
        }

        public LineUpStatsTypeAdapter setDefaultAwayLineUp(LineUp awayLineUp) {
            this.defaultAwayLineUp = awayLineUp;
            return this;
        }

        public LineUpStatsTypeAdapter setDefaultEventId(String eventId) {
            this.defaultEventId = eventId;
            return this;
        }

        @Override public void write(JsonWriter out, MatchLineUps value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            // All four keys are always written in this order, and a null value becomes an explicit
            // JSON null rather than a missing key.
            out.beginObject();
            out.name("have_stat");
            TypeAdapter<Boolean> hasStatAdapter = this.boolAdapter;
            if (hasStatAdapter == null) {
                this.boolAdapter = hasStatAdapter = gson.getAdapter(Boolean.class);
            }
            // hasStat has no null branch, unlike the three reference values below.
            hasStatAdapter.write(out, value.hasStat());
            out.name("home_lineup");
            if (value.homeLineUp() == null) {
                out.nullValue();
            } else {
                TypeAdapter<LineUp> homeLineUpAdapter = this.lineupAdapter;
                if (homeLineUpAdapter == null) {
                    this.lineupAdapter = homeLineUpAdapter = gson.getAdapter(LineUp.class);
                }
                homeLineUpAdapter.write(out, value.homeLineUp());
            }
            out.name("away_lineup");
            if (value.awayLineUp() == null) {
                out.nullValue();
            } else {
                TypeAdapter<LineUp> awayLineUpAdapter = this.lineupAdapter;
                if (awayLineUpAdapter == null) {
                    this.lineupAdapter = awayLineUpAdapter = gson.getAdapter(LineUp.class);
                }
                awayLineUpAdapter.write(out, value.awayLineUp());
            }
            out.name("event_id");
            if (value.eventId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> eventIdAdapter = this.stringAdapter;
                if (eventIdAdapter == null) {
                    this.stringAdapter = eventIdAdapter = gson.getAdapter(String.class);
                }
                eventIdAdapter.write(out, value.eventId());
            }
            out.endObject();
        }

        @Override
        public MatchLineUps read(JsonReader in)
                throws IOException {
            // A JSON null in place of the object is consumed and yields null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            boolean hasStat = defaultHasStat;
            LineUp homeLineUp = defaultHomeLineUp;
            LineUp awayLineUp = defaultAwayLineUp;
            String eventId = defaultEventId;

            // Keys may come in any order; a repeated key overwrites the earlier value, so the last
            // one wins.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, so it never replaces a default: with
                // setDefaultEventId given "e1", input {"event_id": null} still yields eventId
                // "e1".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "have_stat": {
                        TypeAdapter<Boolean> hasStatAdapter = this.boolAdapter;
                        if (hasStatAdapter == null) {
                            this.boolAdapter = hasStatAdapter = gson.getAdapter(Boolean.class);
                        }
                        // With Gson's built-in Boolean adapter a string value is also accepted,
                        // "true" in any case giving true and other text false.
                        hasStat = hasStatAdapter.read(in);
                        break;
                    }
                    case "home_lineup": {
                        TypeAdapter<LineUp> homeLineUpAdapter = this.lineupAdapter;
                        if (homeLineUpAdapter == null) {
                            this.lineupAdapter = homeLineUpAdapter = gson.getAdapter(LineUp.class);
                        }
                        homeLineUp = homeLineUpAdapter.read(in);
                        break;
                    }
                    case "away_lineup": {
                        TypeAdapter<LineUp> awayLineUpAdapter = this.lineupAdapter;
                        if (awayLineUpAdapter == null) {
                            this.lineupAdapter = awayLineUpAdapter = gson.getAdapter(LineUp.class);
                        }
                        awayLineUp = awayLineUpAdapter.read(in);
                        break;
                    }
                    case "event_id": {
                        TypeAdapter<String> eventIdAdapter = this.stringAdapter;
                        if (eventIdAdapter == null) {
                            this.stringAdapter = eventIdAdapter = gson.getAdapter(String.class);
                        }
                        eventId = eventIdAdapter.read(in);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Arguments are positional and keep the order hasStat, home, away, event id used
            // throughout this adapter.
            return new MatchInfo(
                    hasStat,
                    homeLineUp,
                    awayLineUp,
                    eventId
            );
        }
    }
}
