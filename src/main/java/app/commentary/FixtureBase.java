/*
 * Converts match commentary to and from JSON objects with a Gson TypeAdapter nested in an abstract
 * base whose constructor only hands its four fields to the superclass. write emits homeTeam,
 * awayTeam, refresh_config and events in that order, and read accepts them in any order to build a
 * MatchData. Delegate adapters for PlayerBasic, PullTrigger and the event list are fetched from
 * the supplied Gson on first use and cached, so the event list is handled by whatever adapter that
 * Gson holds for CommentaryEvent. Keys missing or null in the input fall back to defaults set
 * through chained setters.
 */
package app.commentary;

import app.match.PullTrigger;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.model3.PlayerBasic;

abstract class FixtureBase extends AutoValueCommentary {

    FixtureBase(PlayerBasic homeTeam, PlayerBasic awayTeam, PullTrigger refreshConfig, List<CommentaryEvent> eventList) {
        super(homeTeam, awayTeam, refreshConfig, eventList);
    }

    public static final class FixtureTypeAdapter extends TypeAdapter<Commentary> {

        private final Gson gson;
        /**
         * One PlayerBasic adapter serves both homeTeam and awayTeam, so whichever team field is
         * handled first fills the cache for the other.
         */
        private volatile TypeAdapter<PlayerBasic> playerBasicAdapter;
        private volatile TypeAdapter<PullTrigger> refreshConfigAdapter;
        private volatile TypeAdapter<List<CommentaryEvent>> listEventsAdapter;

        /**
         * These defaults seed every read. The list default is stored by reference, so each
         * commentary read without events shares that one list.
         */
        private PlayerBasic defaultHomeTeam = null;
        private PlayerBasic defaultAwayTeam = null;
        private PullTrigger defaultRefreshConfig = null;
        private List<CommentaryEvent> defaultEventList = null;

        public FixtureTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Commentary value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Team, config and event values go to their cached delegates; a null value is passed
            // to out.nullValue() under its key instead.
            out.name("homeTeam");
            if (value.homeTeam() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PlayerBasic> playerBasicAdapter = this.playerBasicAdapter;
                if (playerBasicAdapter == null) {
                    this.playerBasicAdapter = playerBasicAdapter = this.gson.getAdapter(PlayerBasic.class);
                }
                playerBasicAdapter.write(out, value.homeTeam());
            }
            out.name("awayTeam");
            if (value.awayTeam() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PlayerBasic> playerBasicAdapter = this.playerBasicAdapter;
                if (playerBasicAdapter == null) {
                    this.playerBasicAdapter = playerBasicAdapter = this.gson.getAdapter(PlayerBasic.class);
                }
                playerBasicAdapter.write(out, value.awayTeam());
            }
            // The JSON key is refresh_config while the accessor is refreshConfig, and the key
            // events maps to eventList. read must use the same strings for a round trip to work.
            out.name("refresh_config");
            if (value.refreshConfig() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PullTrigger> refreshConfigAdapter = this.refreshConfigAdapter;
                if (refreshConfigAdapter == null) {
                    this.refreshConfigAdapter = refreshConfigAdapter = this.gson.getAdapter(PullTrigger.class);
                }
                refreshConfigAdapter.write(out, value.refreshConfig());
            }
            out.name("events");
            if (value.eventList() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<CommentaryEvent>> listEventsAdapter = this.listEventsAdapter;
                if (listEventsAdapter == null) {
                    // The parameterized token yields a wildcard-typed adapter, which is why the
                    // List of CommentaryEvent adapter needs this unchecked cast.
                    this.listEventsAdapter = listEventsAdapter = (TypeAdapter<List<CommentaryEvent>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CommentaryEvent.class));
                }
                listEventsAdapter.write(out, value.eventList());
            }
            out.endObject();
        }

        @Override
        public Commentary read(JsonReader in) throws IOException {
            // A JSON null input is consumed and returned as null commentary.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            PlayerBasic homeTeam = this.defaultHomeTeam;
            PlayerBasic awayTeam = this.defaultAwayTeam;
            PullTrigger refreshConfig = this.defaultRefreshConfig;
            List<CommentaryEvent> eventList = this.defaultEventList;
            // The loop ends at the object's closing brace, which endObject then consumes.
            while (in.hasNext()) {
                String name = in.nextName();
                // Null members are skipped, so for example {"events":null} keeps the default event
                // list rather than clearing it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "homeTeam": {
                        TypeAdapter<PlayerBasic> playerBasicAdapter = this.playerBasicAdapter;
                        if (playerBasicAdapter == null) {
                            this.playerBasicAdapter = playerBasicAdapter = this.gson.getAdapter(PlayerBasic.class);
                        }
                        homeTeam = playerBasicAdapter.read(in);
                        continue;
                    }
                    case "awayTeam": {
                        TypeAdapter<PlayerBasic> playerBasicAdapter = this.playerBasicAdapter;
                        if (playerBasicAdapter == null) {
                            this.playerBasicAdapter = playerBasicAdapter = this.gson.getAdapter(PlayerBasic.class);
                        }
                        awayTeam = playerBasicAdapter.read(in);
                        continue;
                    }
                    case "refresh_config": {
                        TypeAdapter<PullTrigger> refreshConfigAdapter = this.refreshConfigAdapter;
                        if (refreshConfigAdapter == null) {
                            this.refreshConfigAdapter = refreshConfigAdapter = this.gson.getAdapter(PullTrigger.class);
                        }
                        refreshConfig = refreshConfigAdapter.read(in);
                        continue;
                    }
                    case "events": {
                        TypeAdapter<List<CommentaryEvent>> listEventsAdapter = this.listEventsAdapter;
                        if (listEventsAdapter == null) {
                            this.listEventsAdapter = listEventsAdapter = (TypeAdapter<List<CommentaryEvent>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CommentaryEvent.class));
                        }
                        eventList = listEventsAdapter.read(in);
                        continue;
                    }
                    default: {
                        // An unknown key is skipped whole, and a repeated known key overwrites the
                        // earlier value.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Locals that still hold a default or null go straight to MatchData; no field is
            // checked for presence here.
            return new MatchData(homeTeam, awayTeam, refreshConfig, eventList);
        }

        /**
         * Each setter returns this for chaining and changes state that all later reads on this
         * instance use.
         */
        public FixtureBase.FixtureTypeAdapter setDefaultHomeTeam(PlayerBasic defaultHomeTeam) {
            this.defaultHomeTeam = defaultHomeTeam;
            return this;
        }

        public FixtureBase.FixtureTypeAdapter setDefaultAwayTeam(PlayerBasic defaultAwayTeam) {
            this.defaultAwayTeam = defaultAwayTeam;
            return this;
        }

        public FixtureBase.FixtureTypeAdapter setDefaultRefreshConfig(PullTrigger defaultRefreshConfig) {
            this.defaultRefreshConfig = defaultRefreshConfig;
            return this;
        }

        public FixtureBase.FixtureTypeAdapter setDefaultEventList(List<CommentaryEvent> defaultEventList) {
            this.defaultEventList = defaultEventList;
            return this;
        }
    }
}
