/*
 * Converts a partial match to and from a JSON object with keys "id", "home", "away" and
 * "forecast_status", for use with Gson. The two string fields share one lazily cached String
 * adapter and the two teams share one lazily cached Team adapter, both fetched from the Gson
 * instance passed in. Writing always emits all four keys, using JSON null for missing values.
 * Reading starts from four configurable defaults, replaces them with non-null values in the input,
 * skips unknown keys, and builds a PartialMatchValue.
 */
package com.lanravia.medal.universe.rewardpackages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.Team;

import java.io.IOException;

/**
 * Adds no members; the constructor passes id, both teams and forecast_status on to BindableHolder,
 * and the nested adapter handles JSON.
 */
abstract class MatchRow extends BindableHolder {

    MatchRow(String id, Team home, Team away, String forecast_status) {
        super(id, home, away, forecast_status);
    }

    public static final class MatchRowTypeAdapter extends TypeAdapter<RewardPackage.PartialMatch> {
        private final Gson gson;
        /**
         * Used for both "id" and "forecast_status"; fetched on first use by read or write and then
         * reused.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Used for both "home" and "away", so Team's own JSON form comes from whatever adapter
         * Gson has for Team.class.
         */
        private volatile TypeAdapter<Team> team_adapter;
        /**
         * Defaults copied into locals at the start of each read and kept for any key that is
         * missing or null.
         */
        private String defaultId = null;
        private Team defaultHome = null;
        private Team defaultAway = null;
        private String defaultForecastStatus = null;

        public MatchRowTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, RewardPackage.PartialMatch object) throws IOException {
            // A null match is written as a bare JSON null, the form read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("id");
                // Each key is written even when its value is null, so output always has the same
                // four keys in the order id, home, away, forecast_status.
                if (object.id() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }

                    string_adapter.write(jsonWriter, object.id());
                }

                jsonWriter.name("home");
                // Home and away are both written through the Team adapter, so any change to Team's
                // JSON form affects both keys alike.
                if (object.home() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Team> team_adapter = this.team_adapter;
                    if (team_adapter == null) {
                        team_adapter = this.gson.getAdapter(Team.class);
                        this.team_adapter = team_adapter;
                    }

                    team_adapter.write(jsonWriter, object.home());
                }

                jsonWriter.name("away");
                if (object.away() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Team> team_adapter2 = this.team_adapter;
                    if (team_adapter2 == null) {
                        team_adapter2 = this.gson.getAdapter(Team.class);
                        this.team_adapter = team_adapter2;
                    }

                    team_adapter2.write(jsonWriter, object.away());
                }

                jsonWriter.name("forecast_status");
                if (object.forecastStatus() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter2 = this.string_adapter;
                    if (string_adapter2 == null) {
                        string_adapter2 = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter2;
                    }

                    string_adapter2.write(jsonWriter, object.forecastStatus());
                }

                jsonWriter.endObject();
            }

        }

        @Override
        public RewardPackage.PartialMatch read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                // Defaults are read here, once per call, so changing them later does not affect a
                // read already in progress.
                jsonReader.beginObject();
                String fci_id = this.defaultId;

                Team fci_home = this.defaultHome;

                Team fci_away = this.defaultAway;

                String fci_forecastStatus = this.defaultForecastStatus;

                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // A null value is consumed and the field keeps its current value; e.g.
                    // {"id":"7","home":null,"x":[1,2]} with default home H and no other defaults
                    // gives id "7", home H, and null away and forecast status.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // Key order in the input does not matter, and a repeated key keeps its
                        // last non-null value.
                        switch (_name) {
                            case "id": {
                                TypeAdapter<String> string_adapter = this.string_adapter;
                                if (string_adapter == null) {
                                    string_adapter = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter;
                                }

                                fci_id = string_adapter.read(jsonReader);
                                break;
                            }
                            case "home": {
                                TypeAdapter<Team> team_adapter = this.team_adapter;
                                if (team_adapter == null) {
                                    team_adapter = this.gson.getAdapter(Team.class);
                                    this.team_adapter = team_adapter;
                                }

                                fci_home = team_adapter.read(jsonReader);
                                break;
                            }
                            case "away": {
                                TypeAdapter<Team> team_adapter2 = this.team_adapter;
                                if (team_adapter2 == null) {
                                    team_adapter2 = this.gson.getAdapter(Team.class);
                                    this.team_adapter = team_adapter2;
                                }

                                fci_away = team_adapter2.read(jsonReader);
                                break;
                            }
                            case "forecast_status": {
                                TypeAdapter<String> string_adapter2 = this.string_adapter;
                                if (string_adapter2 == null) {
                                    string_adapter2 = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter2;
                                }

                                fci_forecastStatus = string_adapter2.read(jsonReader);
                                break;
                            }
                            default: {
                                // Unknown keys are skipped with their whole value, so extra fields
                                // from the server are ignored.
                                jsonReader.skipValue();
                            }
                        }
                    }
                }

                jsonReader.endObject();
                // All four values are passed on as they are; no field is required, so any of them
                // may be null here.
                return new com.lanravia.medal.universe.rewardpackages.PartialMatchValue(fci_id, fci_home, fci_away, fci_forecastStatus);
            }
        }

        /**
         * Each setter mutates the adapter and returns it for chaining; call them before the
         * adapter reads, since each read picks up the values present at its start.
         */
        public MatchRowTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public MatchRowTypeAdapter setDefaultHome(Team home) {
            this.defaultHome = home;
            return this;
        }

        public MatchRowTypeAdapter setDefaultAway(Team away) {
            this.defaultAway = away;
            return this;
        }

        public MatchRowTypeAdapter setDefaultForecastStatus(String forecast_status) {
            this.defaultForecastStatus = forecast_status;
            return this;
        }
    }
}
