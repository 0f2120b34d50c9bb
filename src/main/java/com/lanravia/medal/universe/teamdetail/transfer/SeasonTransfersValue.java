/*
 * Converts TransferSummary values to and from JSON with Gson, using the keys transfers,
 * url_season, seasons, players_join, players_left and season_data. write sends each field through
 * a nested adapter, or writes nullValue when the field is null. read starts every field at a
 * configurable default, overwrites only keys that carry a non-null value, skips unknown keys and
 * returns a ParcelableSmTransfer. Both directions share lazily fetched adapter caches taken from
 * the supplied Gson. The default setters return the adapter so they can be chained.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Its constructor forwards the six season values unchanged to AutoValueSmTransfer. The nested
 * adapter is what reads and writes them as JSON.
 */
abstract class SeasonTransfersValue extends AutoValueSmTransfer {
    SeasonTransfersValue(List<Transfer> transfers, String urlSeason, List<String> seasons, Integer playersJoin, Integer playersLeft, TransferSummary.SeasonData seasonData) {
        super(transfers, urlSeason, seasons, playersJoin, playersLeft, seasonData);
    }

    /**
     * Maps each TransferSummary field to a fixed JSON key. The key names come from the string
     * literals in write and read, so the two methods must change together.
     */
    public static final class SeasonTransfersTypeAdapter extends TypeAdapter<TransferSummary> {

        /**
         * Supplies every nested adapter, so the JSON form of lists, transfers and SeasonData is
         * whatever this Gson instance produces.
         */
        private final Gson gson;
        /**
         * These caches are filled on first use and are volatile, so a reference stored by one
         * thread is visible to others. When threads race, getAdapter may be called more than once,
         * and each caller still ends up with a usable adapter.
         */
        private volatile TypeAdapter<List<Transfer>> transferListAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<String>> stringListAdapter;
        /**
         * The players_join and players_left branches both use this cache, so whichever runs first
         * fills it for both.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<TransferSummary.SeasonData> seasonDataAdapter;
        /**
         * The defaults are the starting values for every read. Unlike the adapter caches they are
         * not volatile, so a default set on one thread is not guaranteed to be seen by a read on
         * another.
         */
        private List<Transfer> defaultTransfers = null;
        private String defaultUrlSeason = null;
        private List<String> defaultSeasons = null;
        private Integer defaultPlayersJoin = null;
        private Integer defaultPlayersLeft = null;
        private TransferSummary.SeasonData defaultSeasonData = null;

        public SeasonTransfersTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, TransferSummary seasonTransfers) throws IOException {
            // A null summary becomes a bare JSON null, not an empty object.
            if (seasonTransfers == null) {
                out.nullValue();
                return;
            }
            // Each null field is written as its name followed by nullValue. Whether that pair
            // actually appears in the output depends on the writer's serializeNulls setting. For
            // example, a summary with only seasons set may come out as just {"seasons":[...]}.
            out.beginObject();
            out.name("transfers");
            if (seasonTransfers.transfers() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Transfer>> transferAdapter = transferListAdapter;
                if (transferAdapter == null) {
                    // getParameterized yields an untyped TypeToken, so the adapter returned for
                    // List<Transfer> must be cast. The method's @SuppressWarnings covers this
                    // unchecked cast.
                    transferAdapter = (TypeAdapter<List<Transfer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transfer.class));
                    transferListAdapter = transferAdapter;
                }
                transferAdapter.write(out, seasonTransfers.transfers());
            }
            out.name("url_season");
            if (seasonTransfers.urlSeason() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> urlAdapter = stringAdapter;
                if (urlAdapter == null) {
                    urlAdapter = gson.getAdapter(String.class);
                    stringAdapter = urlAdapter;
                }
                urlAdapter.write(out, seasonTransfers.urlSeason());
            }
            out.name("seasons");
            if (seasonTransfers.seasons() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<String>> seasonAdapter = stringListAdapter;
                if (seasonAdapter == null) {
                    seasonAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    stringListAdapter = seasonAdapter;
                }
                seasonAdapter.write(out, seasonTransfers.seasons());
            }
            out.name("players_join");
            if (seasonTransfers.playersJoin() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> playerJoinAdapter = integerAdapter;
                if (playerJoinAdapter == null) {
                    playerJoinAdapter = gson.getAdapter(Integer.class);
                    integerAdapter = playerJoinAdapter;
                }
                playerJoinAdapter.write(out, seasonTransfers.playersJoin());
            }
            out.name("players_left");
            if (seasonTransfers.playersLeft() == null) {
                out.nullValue();
            } else {
                // Reuses the Integer cache that players_join may already have filled; one adapter
                // serves both counts.
                TypeAdapter<Integer> playerLeftAdapter = integerAdapter;
                if (playerLeftAdapter == null) {
                    playerLeftAdapter = gson.getAdapter(Integer.class);
                    integerAdapter = playerLeftAdapter;
                }
                playerLeftAdapter.write(out, seasonTransfers.playersLeft());
            }
            out.name("season_data");
            if (seasonTransfers.seasonData() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferSummary.SeasonData> seasonAdapter = seasonDataAdapter;
                if (seasonAdapter == null) {
                    seasonAdapter = gson.getAdapter(TransferSummary.SeasonData.class);
                    seasonDataAdapter = seasonAdapter;
                }
                seasonAdapter.write(out, seasonTransfers.seasonData());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TransferSummary read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads back as a null summary, which mirrors
            // write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts from its default, so a key that never appears keeps the default.
            // For example, after setDefaultPlayersLeft(0), the input {"players_join":3} gives
            // playersJoin 3 and playersLeft 0.
            List<Transfer> transfers = defaultTransfers;
            String urlSeason = defaultUrlSeason;
            List<String> seasons = defaultSeasons;
            Integer playersJoin = defaultPlayersJoin;
            Integer playersLeft = defaultPlayersLeft;
            TransferSummary.SeasonData seasonData = defaultSeasonData;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and ignored rather than assigned, so {"seasons":null}
                // keeps the default seasons. As a result, a field that is null when written comes
                // back as its default after a write and read round trip.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The string switch matches keys exactly and is case-sensitive. A key that repeats
                // overwrites the earlier value, so the last one wins.
                switch (_name) {
                    case "transfers": {
                        TypeAdapter<List<Transfer>> transferAdapter = transferListAdapter;
                        if (transferAdapter == null) {
                            transferAdapter = (TypeAdapter<List<Transfer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Transfer.class));
                            transferListAdapter = transferAdapter;
                        }
                        transfers = transferAdapter.read(in);
                        continue;
                    }
                    case "url_season": {
                        TypeAdapter<String> urlAdapter = stringAdapter;
                        if (urlAdapter == null) {
                            urlAdapter = gson.getAdapter(String.class);
                            stringAdapter = urlAdapter;
                        }
                        urlSeason = urlAdapter.read(in);
                        continue;
                    }
                    case "seasons": {
                        TypeAdapter<List<String>> seasonAdapter = stringListAdapter;
                        if (seasonAdapter == null) {
                            seasonAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            stringListAdapter = seasonAdapter;
                        }
                        seasons = seasonAdapter.read(in);
                        continue;
                    }
                    case "players_join": {
                        TypeAdapter<Integer> playerJoinAdapter = integerAdapter;
                        if (playerJoinAdapter == null) {
                            playerJoinAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = playerJoinAdapter;
                        }
                        playersJoin = playerJoinAdapter.read(in);
                        continue;
                    }
                    case "players_left": {
                        TypeAdapter<Integer> playerLeftAdapter = integerAdapter;
                        if (playerLeftAdapter == null) {
                            playerLeftAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = playerLeftAdapter;
                        }
                        playersLeft = playerLeftAdapter.read(in);
                        continue;
                    }
                    case "season_data": {
                        TypeAdapter<TransferSummary.SeasonData> seasonAdapter = seasonDataAdapter;
                        if (seasonAdapter == null) {
                            seasonAdapter = gson.getAdapter(TransferSummary.SeasonData.class);
                            seasonDataAdapter = seasonAdapter;
                        }
                        seasonData = seasonAdapter.read(in);
                        continue;
                    }
                    // An unknown key's value is skipped whole, including any nested object or
                    // array, so extra keys do not stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The result is a ParcelableSmTransfer no matter which TransferSummary subclass was
            // originally written.
            return new ParcelableSmTransfer(transfers, urlSeason, seasons, playersJoin, playersLeft, seasonData);
        }

        /**
         * Each default setter stores its value and returns this adapter for chaining. A read
         * already in progress keeps the defaults it copied into locals when it started.
         */
        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultTransfers(List<Transfer> defaultTransfers) {
            this.defaultTransfers = defaultTransfers;
            return this;
        }

        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultUrlSeason(String defaultUrlSeason) {
            this.defaultUrlSeason = defaultUrlSeason;
            return this;
        }

        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultSeasons(List<String> defaultSeasons) {
            this.defaultSeasons = defaultSeasons;
            return this;
        }

        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultPlayersJoin(Integer defaultPlayersJoin) {
            this.defaultPlayersJoin = defaultPlayersJoin;
            return this;
        }

        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultPlayersLeft(Integer defaultPlayersLeft) {
            this.defaultPlayersLeft = defaultPlayersLeft;
            return this;
        }

        public SeasonTransfersValue.SeasonTransfersTypeAdapter setDefaultSeasonData(TransferSummary.SeasonData defaultSeasonData) {
            this.defaultSeasonData = defaultSeasonData;
            return this;
        }
    }
}
