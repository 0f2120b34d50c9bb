/*
 * Reads and writes PlayerVs.PlayerInfo as a JSON object with the keys player, search_url,
 * tournament_name, tournament_id and select_category. It sits in an abstract PlayerVsBase subclass
 * that adds no state and only forwards the five values. Writing takes every value from the
 * accessors; reading collects them into locals and builds a PlayerInfoImpl. Nested adapters come
 * from the supplied Gson on first use and are cached in volatile fields shared by write and read.
 * Configured defaults fill in any key that is missing or null.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.model3.PlayerItem;
import app.selectcategory.SelectCategory;
import com.google.gson.reflect.TypeToken;

abstract class AutoPlayerVs extends PlayerVsBase {
    AutoPlayerVs(PlayerItem player, String searchUrl, String tournamentName, String tournamentId, List<SelectCategory> selectCategory) {
        super(player, searchUrl, tournamentName, tournamentId, selectCategory);
    }

    public final static class PlayerVsTypeAdapter extends TypeAdapter<PlayerVs.PlayerInfo> {
        /**
         * Source of the delegate adapters for PlayerItem, String and List<SelectCategory>.
         */
        private final Gson gson;

        /**
         * Filled lazily on first use. It is volatile so an adapter stored by one thread is seen by
         * the others.
         */
        private volatile TypeAdapter<PlayerItem> playerAdapter;

        /**
         * Returned by read when the player key is absent or null. Each setter returns this, so
         * defaults can be set up in a chain.
         */
        private PlayerItem defaultPlayer = null;

        /**
         * A single String adapter serves search_url, tournament_name and tournament_id.
         */
        private volatile TypeAdapter<String> stringAdapter;

        private String defaultSearchUrl = null;

        private String defaultTournamentName = null;

        private String defaultTournamentId = null;

        /**
         * Looked up through a parameterized TypeToken, because the list's element type would be
         * lost otherwise.
         */
        private volatile TypeAdapter<List<SelectCategory>> categoryListAdapter;

        private List<SelectCategory> defaultSelectCategory = null;

        public PlayerVsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public PlayerVsTypeAdapter setDefaultPlayer(PlayerItem defaultPlayer) {
            this.defaultPlayer = defaultPlayer;
            return this;
        }

        public PlayerVsTypeAdapter setDefaultSearchUrl(String defaultSearchUrl) {
            this.defaultSearchUrl = defaultSearchUrl;
            return this;
        }

        public PlayerVsTypeAdapter setDefaultTournamentName(String defaultTournamentName) {
            this.defaultTournamentName = defaultTournamentName;
            return this;
        }

        public PlayerVsTypeAdapter setDefaultTournamentId(String defaultTournamentId) {
            this.defaultTournamentId = defaultTournamentId;
            return this;
        }

        public PlayerVsTypeAdapter setDefaultSelectCategory(List<SelectCategory> defaultSelectCategory) {
            this.defaultSelectCategory = defaultSelectCategory;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, PlayerVs.PlayerInfo object) throws IOException {
            // A null object becomes a JSON null instead of an object.
            if (object == null) {
                out.nullValue();
                return;
            }
            // All five names are written in a fixed order. Null members are written as nullValue,
            // and whether they appear in the output depends on the writer's serializeNulls
            // setting.
            out.beginObject();
            out.name("player");
            if (object.player() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PlayerItem> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    playerAdapter = this.gson.getAdapter(PlayerItem.class);
                    this.playerAdapter = playerAdapter;
                }
                playerAdapter.write(out, object.player());
            }
            out.name("search_url");
            if (object.searchUrl() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, object.searchUrl());
            }
            out.name("tournament_name");
            if (object.tournamentName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, object.tournamentName());
            }
            out.name("tournament_id");
            if (object.tournamentId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, object.tournamentId());
            }
            out.name("select_category");
            if (object.selectCategory() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<SelectCategory>> categoryListAdapter = this.categoryListAdapter;
                if (categoryListAdapter == null) {
                    // getParameterized returns a wildcard TypeToken, so a raw cast is needed; the
                    // method suppresses the unchecked warning.
                    categoryListAdapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(List.class, SelectCategory.class));
                    this.categoryListAdapter = categoryListAdapter;
                }
                categoryListAdapter.write(out, object.selectCategory());
            }
            out.endObject();
        }

        @Override
        public PlayerVs.PlayerInfo read(JsonReader in) throws IOException {
            // A JSON null reads back as a null object, matching write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The locals start at the configured defaults, and each key found overwrites its own
            // local. For {"search_url":null} the null is skipped and the default search URL is
            // kept.
            PlayerItem defaultPlayer = this.defaultPlayer;
            String defaultSearchUrl = this.defaultSearchUrl;
            String defaultTournamentName = this.defaultTournamentName;
            String defaultTournamentId = this.defaultTournamentId;
            List<SelectCategory> defaultSelectCategory = this.defaultSelectCategory;
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed here and never reaches the dispatch, so a null never
                // replaces a default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    char c = '\uffff';
                    switch (name) {
                        case "player":
                            c = 0;
                            break;
                        case "search_url":
                            c = 1;
                            break;
                        case "tournament_name":
                            c = 2;
                            break;
                        case "tournament_id":
                            c = 3;
                            break;
                        case "select_category":
                            c = 4;
                            break;
                    }
                    switch (c) {
                        case 0:
                            TypeAdapter<PlayerItem> playerAdapter = this.playerAdapter;
                            if (playerAdapter == null) {
                                playerAdapter = this.gson.getAdapter(PlayerItem.class);
                                this.playerAdapter = playerAdapter;
                            }
                            defaultPlayer = playerAdapter.read(in);
                            break;
                        case 1:
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            defaultSearchUrl = stringAdapter.read(in);
                            break;
                        case 2:
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            defaultTournamentName = stringAdapter2.read(in);
                            break;
                        case 3:
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            defaultTournamentId = stringAdapter3.read(in);
                            break;
                        case 4:
                            TypeAdapter<List<SelectCategory>> categoryListAdapter = this.categoryListAdapter;
                            if (categoryListAdapter == null) {
                                categoryListAdapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(List.class, SelectCategory.class));
                                this.categoryListAdapter = categoryListAdapter;
                            }
                            defaultSelectCategory = categoryListAdapter.read(in);
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // The locals named default* now hold the values read, or the defaults where a key was
            // missing.
            return new PlayerInfoImpl(defaultPlayer, defaultSearchUrl, defaultTournamentName, defaultTournamentId, defaultSelectCategory);
        }
    }

}
