/*
 * Converts LineUp values to and from a JSON object of ten lists and three strings, through a Gson
 * TypeAdapter nested in an abstract base whose constructor only forwards those thirteen values to
 * LineUpList. write emits every key in a fixed order and writes absent values as JSON null. read
 * starts from defaults set by chained setters, replaces each one whose key carries a non-null
 * value, skips unknown keys and builds a MatchSquad. Adapters for the lists and strings are
 * fetched from the Gson instance on first use and kept in fields shared between keys of the same
 * Java type.
 */
package app.lineup;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Participant2;

import java.io.IOException;
import java.util.List;

/**
 * JSON Model for
 * {@link LineUp}
 */
abstract class MatchLineupsBase extends LineUpList {
    /**
     * Seven of these parameters are List<Participant2>, so swapping two of them still compiles;
     * the super call and the MatchSquad call in read must keep this same order.
     */
    MatchLineupsBase(List<ChannelItem> participants, List<Incident2> incidents, List<Participant2> lineUp,
            List<Substitution> subs, List<Participant2> coach, List<Participant2> starterPlayers,
            List<Participant2> missingPlayer, List<Participant2> bench, List<Participant2> willNotPlay,
            List<Participant2> doubtFull, String teamName, String teamId, String formation) {
        super(participants, incidents, lineUp, subs, coach, starterPlayers, missingPlayer, bench, willNotPlay,
                doubtFull, teamName, teamId, formation);
    }

    /**
     * Built with the Gson instance that supplies adapters for ChannelItem, Incident2,
     * Participant2, Substitution and String; the five cache fields start empty and are filled by
     * write or read, whichever meets a key of that type first.
     */
    public static final class MatchLineupsTypeAdapter extends TypeAdapter<LineUp> {
        private final Gson gson;
        /**
         * Caches are keyed by Java type, not by JSON key; volatile makes a stored adapter visible
         * to other threads, and two threads racing on first use may both look it up, keeping the
         * later result.
         */
        private volatile TypeAdapter<List<ChannelItem>> participantsAdapter;
        private volatile TypeAdapter<List<Incident2>> incidentsAdapter;
        /**
         * One adapter serves seven keys, lineup, coach, starters, missing_player, bench,
         * will_not_play and doubtfull, because all of them hold List<Participant2>.
         */
        private volatile TypeAdapter<List<Participant2>> playersAdapter;
        private volatile TypeAdapter<List<Substitution>> subsAdapter;
        /**
         * Shared by team_name, team_id and formation.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Defaults for read, all null until a setter is called; a field keeps its default when its
         * key is absent or holds JSON null, and the same default reference is passed on to every
         * result built while the key is missing.
         */
        private List<ChannelItem> defaultParticipants = null;
        private List<Incident2> defaultIncidents = null;
        private List<Participant2> defaultLineUp = null;
        private List<Substitution> defaultSubs = null;
        private List<Participant2> defaultCoach = null;
        private List<Participant2> defaultStarterPlayers = null;
        private List<Participant2> defaultMissingPlayer = null;
        private List<Participant2> defaultBench = null;
        private List<Participant2> defaultWillNotPlay = null;
        private List<Participant2> defaultDoubtFull = null;
        private String defaultTeamName = null;
        private String defaultTeamId = null;
        private String defaultFormation = null;

        public MatchLineupsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter stores its argument and returns this, so configuration can be chained; read
         * copies all defaults at its start, so a change affects only reads that begin afterwards.
         */
        public MatchLineupsTypeAdapter setDefaultParticipants(List<ChannelItem> participants) {
            this.defaultParticipants = participants;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultIncidents(List<Incident2> incidents) {
            this.defaultIncidents = incidents;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultLineUp(List<Participant2> lineUp) {
            this.defaultLineUp = lineUp;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultSubs(List<Substitution> subs) {
            this.defaultSubs = subs;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultCoach(List<Participant2> coach) {
            this.defaultCoach = coach;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultStarterPlayers(List<Participant2> starterPlayers) {
            this.defaultStarterPlayers = starterPlayers;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultMissingPlayer(List<Participant2> missingPlayer) {
            this.defaultMissingPlayer = missingPlayer;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultBench(List<Participant2> bench) {
            this.defaultBench = bench;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultWillNotPlay(List<Participant2> willNotPlay) {
            this.defaultWillNotPlay = willNotPlay;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultDoubtFull(List<Participant2> doubtFull) {
            this.defaultDoubtFull = doubtFull;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultTeamName(String teamName) {
            this.defaultTeamName = teamName;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultTeamId(String teamId) {
            this.defaultTeamId = teamId;
            return this;
        }

        public MatchLineupsTypeAdapter setDefaultFormation(String formation) {
            this.defaultFormation = formation;
            return this;
        }

        @Override public void write(JsonWriter out, LineUp value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            // The thirteen keys are always written in this order; a null field becomes an explicit
            // JSON null rather than an omitted key, so output always carries all thirteen keys.
            out.beginObject();
            out.name("participants");
            if (value.participants() == null) {
                out.nullValue();
            } else {
                // Element types of a List are erased at runtime, so TypeToken.getParameterized
                // builds the full type List<ChannelItem>, letting Gson produce an adapter that
                // encodes each element as ChannelItem; getAdapter returns it with a wildcard type,
                // hence the unchecked cast.
                TypeAdapter<List<ChannelItem>> participantsAdapter = this.participantsAdapter;
                if (participantsAdapter == null) {
                    this.participantsAdapter = participantsAdapter = (TypeAdapter<List<ChannelItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChannelItem.class));
                }
                participantsAdapter.write(out, value.participants());
            }
            out.name("incidents");
            if (value.incidents() == null) {
                out.nullValue();
            } else {
                // Incident lists have their own cache because their element type differs from
                // every other list here.
                TypeAdapter<List<Incident2>> incidentsAdapter = this.incidentsAdapter;
                if (incidentsAdapter == null) {
                    this.incidentsAdapter = incidentsAdapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
                }
                incidentsAdapter.write(out, value.incidents());
            }
            // The field lineUp is written under the lowercase key lineup, the same spelling read
            // matches.
            out.name("lineup");
            if (value.lineUp() == null) {
                out.nullValue();
            } else {
                // Reads the shared players cache, which an earlier coach, bench or other
                // Participant2 key may already have filled.
                TypeAdapter<List<Participant2>> lineUpAdapter = this.playersAdapter;
                if (lineUpAdapter == null) {
                    this.playersAdapter = lineUpAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                lineUpAdapter.write(out, value.lineUp());
            }
            out.name("subs");
            if (value.subs() == null) {
                out.nullValue();
            } else {
                // Substitution lists get a separate cache, as their element type is not
                // Participant2.
                TypeAdapter<List<Substitution>> subsAdapter = this.subsAdapter;
                if (subsAdapter == null) {
                    this.subsAdapter = subsAdapter = (TypeAdapter<List<Substitution>>) gson.getAdapter(TypeToken.getParameterized(List.class, Substitution.class));
                }
                subsAdapter.write(out, value.subs());
            }
            // Coach entries go through the same list adapter as players, so the JSON value is an
            // array, not a single object.
            out.name("coach");
            if (value.coach() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> coachAdapter = this.playersAdapter;
                if (coachAdapter == null) {
                    this.playersAdapter = coachAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                coachAdapter.write(out, value.coach());
            }
            // The starterPlayers field maps to the key starters, and missingPlayer below to
            // missing_player; renaming either side breaks the round trip with read.
            out.name("starters");
            if (value.starterPlayers() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> startersAdapter = this.playersAdapter;
                if (startersAdapter == null) {
                    this.playersAdapter = startersAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                startersAdapter.write(out, value.starterPlayers());
            }
            out.name("missing_player");
            if (value.missingPlayer() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> missingPlayerAdapter = this.playersAdapter;
                if (missingPlayerAdapter == null) {
                    this.playersAdapter = missingPlayerAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                missingPlayerAdapter.write(out, value.missingPlayer());
            }
            out.name("bench");
            if (value.bench() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> benchAdapter = this.playersAdapter;
                if (benchAdapter == null) {
                    this.playersAdapter = benchAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                benchAdapter.write(out, value.bench());
            }
            // will_not_play and doubtfull follow the same pattern, each reusing the players cache.
            out.name("will_not_play");
            if (value.willNotPlay() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> willNotPlayAdapter = this.playersAdapter;
                if (willNotPlayAdapter == null) {
                    this.playersAdapter = willNotPlayAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                willNotPlayAdapter.write(out, value.willNotPlay());
            }
            // The key is spelled doubtfull with a double l, matching its case in read.
            out.name("doubtfull");
            if (value.doubtFull() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Participant2>> doubtFullAdapter = this.playersAdapter;
                if (doubtFullAdapter == null) {
                    this.playersAdapter = doubtFullAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                }
                doubtFullAdapter.write(out, value.doubtFull());
            }
            out.name("team_name");
            if (value.teamName() == null) {
                out.nullValue();
            } else {
                // Strings go through the String adapter from Gson rather than out.value, so a
                // String adapter registered on that Gson instance also applies here.
                TypeAdapter<String> teamNameAdapter = this.stringAdapter;
                if (teamNameAdapter == null) {
                    this.stringAdapter = teamNameAdapter = gson.getAdapter(String.class);
                }
                teamNameAdapter.write(out, value.teamName());
            }
            out.name("team_id");
            if (value.teamId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> teamIdAdapter = this.stringAdapter;
                if (teamIdAdapter == null) {
                    this.stringAdapter = teamIdAdapter = gson.getAdapter(String.class);
                }
                teamIdAdapter.write(out, value.teamId());
            }
            out.name("formation");
            if (value.formation() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> formationAdapter = this.stringAdapter;
                if (formationAdapter == null) {
                    this.stringAdapter = formationAdapter = gson.getAdapter(String.class);
                }
                formationAdapter.write(out, value.formation());
            }
            out.endObject();
        }

        @Override
        public LineUp read(JsonReader in)
                throws IOException {
            // A JSON null in place of the object is consumed and yields null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Working copies start from the defaults; for example, with setDefaultFormation given
            // "F" and input {"team_id": "7", "formation": null}, the result has teamId "7",
            // formation "F" and every other field at its default.
            List<ChannelItem> participants = defaultParticipants;
            List<Incident2> incidents = defaultIncidents;
            List<Participant2> lineUp = defaultLineUp;
            List<Substitution> subs = defaultSubs;
            List<Participant2> coach = defaultCoach;
            List<Participant2> starters = defaultStarterPlayers;
            List<Participant2> missingPlayer = defaultMissingPlayer;
            List<Participant2> bench = defaultBench;
            List<Participant2> willNotPlay = defaultWillNotPlay;
            List<Participant2> doubtFull = defaultDoubtFull;
            String teamName = defaultTeamName;
            String teamId = defaultTeamId;
            String formation = defaultFormation;

            // Keys can come in any order and a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed before the switch, so a key written as null never
                // replaces its default and the element adapters never see a top-level null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "participants": {
                        TypeAdapter<List<ChannelItem>> participantsAdapter = this.participantsAdapter;
                        if (participantsAdapter == null) {
                            this.participantsAdapter = participantsAdapter = (TypeAdapter<List<ChannelItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChannelItem.class));
                        }
                        // An empty JSON array yields an empty list, which, unlike null, does
                        // replace the default.
                        participants = participantsAdapter.read(in);
                        break;
                    }
                    case "incidents": {
                        TypeAdapter<List<Incident2>> incidentsAdapter = this.incidentsAdapter;
                        if (incidentsAdapter == null) {
                            this.incidentsAdapter = incidentsAdapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
                        }
                        incidents = incidentsAdapter.read(in);
                        break;
                    }
                    case "lineup": {
                        // Same shared cache as in write; the first Participant2 key met, in either
                        // direction, fills it for all seven.
                        TypeAdapter<List<Participant2>> lineUpAdapter = this.playersAdapter;
                        if (lineUpAdapter == null) {
                            this.playersAdapter = lineUpAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        lineUp = lineUpAdapter.read(in);
                        break;
                    }
                    case "subs": {
                        TypeAdapter<List<Substitution>> subsAdapter = this.subsAdapter;
                        if (subsAdapter == null) {
                            this.subsAdapter = subsAdapter = (TypeAdapter<List<Substitution>>) gson.getAdapter(TypeToken.getParameterized(List.class, Substitution.class));
                        }
                        subs = subsAdapter.read(in);
                        break;
                    }
                    case "coach": {
                        TypeAdapter<List<Participant2>> coachAdapter = this.playersAdapter;
                        if (coachAdapter == null) {
                            this.playersAdapter = coachAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        coach = coachAdapter.read(in);
                        break;
                    }
                    // The key starters fills the variable passed as the starterPlayers argument.
                    case "starters": {
                        TypeAdapter<List<Participant2>> startersAdapter = this.playersAdapter;
                        if (startersAdapter == null) {
                            this.playersAdapter = startersAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        starters = startersAdapter.read(in);
                        break;
                    }
                    // The key missing_player fills the missingPlayer argument.
                    case "missing_player": {
                        TypeAdapter<List<Participant2>> missingPlayerAdapter = this.playersAdapter;
                        if (missingPlayerAdapter == null) {
                            this.playersAdapter = missingPlayerAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        missingPlayer = missingPlayerAdapter.read(in);
                        break;
                    }
                    case "bench": {
                        TypeAdapter<List<Participant2>> benchAdapter = this.playersAdapter;
                        if (benchAdapter == null) {
                            this.playersAdapter = benchAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        bench = benchAdapter.read(in);
                        break;
                    }
                    case "will_not_play": {
                        TypeAdapter<List<Participant2>> willNotPlayAdapter = this.playersAdapter;
                        if (willNotPlayAdapter == null) {
                            this.playersAdapter = willNotPlayAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        willNotPlay = willNotPlayAdapter.read(in);
                        break;
                    }
                    // Matched with the same double-l spelling that write emits.
                    case "doubtfull": {
                        TypeAdapter<List<Participant2>> doubtFullAdapter = this.playersAdapter;
                        if (doubtFullAdapter == null) {
                            this.playersAdapter = doubtFullAdapter = (TypeAdapter<List<Participant2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Participant2.class));
                        }
                        doubtFull = doubtFullAdapter.read(in);
                        break;
                    }
                    case "team_name": {
                        TypeAdapter<String> teamNameAdapter = this.stringAdapter;
                        if (teamNameAdapter == null) {
                            this.stringAdapter = teamNameAdapter = gson.getAdapter(String.class);
                        }
                        teamName = teamNameAdapter.read(in);
                        break;
                    }
                    // Gson's built-in String adapter also accepts a JSON number or boolean here
                    // and returns its text, so "team_id": 12 reads as "12".
                    case "team_id": {
                        TypeAdapter<String> teamIdAdapter = this.stringAdapter;
                        if (teamIdAdapter == null) {
                            this.stringAdapter = teamIdAdapter = gson.getAdapter(String.class);
                        }
                        teamId = teamIdAdapter.read(in);
                        break;
                    }
                    case "formation": {
                        TypeAdapter<String> formationAdapter = this.stringAdapter;
                        if (formationAdapter == null) {
                            this.stringAdapter = formationAdapter = gson.getAdapter(String.class);
                        }
                        formation = formationAdapter.read(in);
                        break;
                    }
                    // Any other key has its whole value skipped, nested structure included, so
                    // unknown fields do not stop parsing; as the last case it needs no break.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Arguments are positional and follow the same order as the MatchLineupsBase
            // constructor; since seven share the type List<Participant2>, a reordering would
            // compile but put lists in the wrong fields.
            return new MatchSquad(
                    participants,
                    incidents,
                    lineUp,
                    subs,
                    coach,
                    starters,
                    missingPlayer,
                    bench,
                    willNotPlay,
                    doubtFull,
                    teamName,
                    teamId,
                    formation
            );
        }
    }
}
