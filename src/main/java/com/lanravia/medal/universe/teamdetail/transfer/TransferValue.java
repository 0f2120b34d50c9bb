/*
 * Converts Transfer values to and from JSON with Gson, using nine fixed keys from id through vote.
 * write sends each non-null field through a cached nested adapter and writes nullValue for a null
 * field. read starts every field at a configurable default and overwrites only keys with non-null
 * values. It skips unknown keys and builds a ParcelableTransfer. Fields of the same Java type
 * share one adapter cache: String for id, market_value and transfer_type, TeamItem for both teams,
 * and Long for contract_date and time. Both directions fill those caches lazily from the supplied
 * Gson.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model3.PlayerItem;
import app.model3.TeamItem;

/**
 * Its constructor forwards the nine transfer values unchanged to AutoValueSmTransferItem. The
 * nested adapter handles their JSON form.
 */
abstract class TransferValue extends AutoValueSmTransferItem {
    TransferValue(String id, PlayerItem player, TeamItem source, TeamItem destination, String marketValue, Long contractDate, String transferType, Long time, TransferVote vote) {
        super(id, player, source, destination, marketValue, contractDate, transferType, time, vote);
    }

    /**
     * This adapter is returned by Transfer.adapter. Its key names, set by the literals in write
     * and read, must match on both sides.
     */
    public static final class TransferTypeAdapter extends TypeAdapter<Transfer> {

        /**
         * Supplies the PlayerItem, TeamItem, TransferVote and scalar adapters, so their JSON shape
         * follows this Gson instance.
         */
        private final Gson gson;
        /**
         * This String cache is shared by id, market_value and transfer_type; whichever of them is
         * handled first fills it. It is volatile so the stored reference is visible across
         * threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PlayerItem> playerAdapter;
        /**
         * The TeamItem cache serves both source_team and destination_team, since both are the same
         * type.
         */
        private volatile TypeAdapter<TeamItem> teamAdapter;
        /**
         * The Long cache serves both contract_date and time, and a single adapter instance handles
         * both numbers.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<TransferVote> voteAdapter;
        /**
         * The nine defaults are the starting values for each read. They are plain fields, so a
         * value set on one thread is not guaranteed to be visible to a read on another.
         */
        private String defaultId = null;
        private PlayerItem defaultPlayer = null;
        private TeamItem defaultSourceTeam = null;
        private TeamItem defaultDestinationTeam = null;
        private String defaultMarketValue = null;
        private Long defaultContractDate = null;
        private String defaultTransferType = null;
        private Long defaultTime = null;
        private TransferVote defaultVote = null;

        public TransferTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Transfer transfer) throws IOException {
            // A null transfer is written as a bare JSON null rather than an object.
            if (transfer == null) {
                out.nullValue();
                return;
            }
            // A null field is written as its name followed by nullValue. Whether that pair
            // actually appears depends on the writer's serializeNulls setting. For example, a
            // transfer with only id set may serialize as just {"id":"..."}.
            out.beginObject();
            out.name("id");
            if (transfer.id() == null) {
                out.nullValue();
            } else {
                // The volatile field is copied into a local so it is read only once. If the local
                // is still null, the adapter is fetched from Gson and stored back for later calls.
                TypeAdapter<String> idAdapter = stringAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    stringAdapter = idAdapter;
                }
                idAdapter.write(out, transfer.id());
            }
            out.name("player");
            if (transfer.player() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PlayerItem> playerAdapter1 = playerAdapter;
                if (playerAdapter1 == null) {
                    playerAdapter1 = gson.getAdapter(PlayerItem.class);
                    playerAdapter = playerAdapter1;
                }
                playerAdapter1.write(out, transfer.player());
            }
            out.name("source_team");
            if (transfer.sourceTeam() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TeamItem> sourceAdapter = teamAdapter;
                if (sourceAdapter == null) {
                    sourceAdapter = gson.getAdapter(TeamItem.class);
                    teamAdapter = sourceAdapter;
                }
                sourceAdapter.write(out, transfer.sourceTeam());
            }
            out.name("destination_team");
            if (transfer.destinationTeam() == null) {
                out.nullValue();
            } else {
                // This branch normally finds the cache already filled by the source_team branch
                // just above.
                TypeAdapter<TeamItem> destinationAdapter = teamAdapter;
                if (destinationAdapter == null) {
                    destinationAdapter = gson.getAdapter(TeamItem.class);
                    teamAdapter = destinationAdapter;
                }
                destinationAdapter.write(out, transfer.destinationTeam());
            }
            out.name("market_value");
            if (transfer.marketValue() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> marketValueAdapter = stringAdapter;
                if (marketValueAdapter == null) {
                    marketValueAdapter = gson.getAdapter(String.class);
                    stringAdapter = marketValueAdapter;
                }
                marketValueAdapter.write(out, transfer.marketValue());
            }
            out.name("contract_date");
            if (transfer.contractDate() == null) {
                out.nullValue();
            } else {
                // The Long is written as the number it holds; no date conversion happens here.
                TypeAdapter<Long> contractDateAdapter = longAdapter;
                if (contractDateAdapter == null) {
                    contractDateAdapter = gson.getAdapter(Long.class);
                    longAdapter = contractDateAdapter;
                }
                contractDateAdapter.write(out, transfer.contractDate());
            }
            out.name("transfer_type");
            if (transfer.transferType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> transferTypeAdapter = stringAdapter;
                if (transferTypeAdapter == null) {
                    transferTypeAdapter = gson.getAdapter(String.class);
                    stringAdapter = transferTypeAdapter;
                }
                transferTypeAdapter.write(out, transfer.transferType());
            }
            out.name("time");
            if (transfer.time() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> timeAdapter = longAdapter;
                if (timeAdapter == null) {
                    timeAdapter = gson.getAdapter(Long.class);
                    longAdapter = timeAdapter;
                }
                timeAdapter.write(out, transfer.time());
            }
            out.name("vote");
            // The getter is named sMVote, but its JSON key is "vote".
            if (transfer.sMVote() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferVote> voteAdapter1 = voteAdapter;
                if (voteAdapter1 == null) {
                    voteAdapter1 = gson.getAdapter(TransferVote.class);
                    voteAdapter = voteAdapter1;
                }
                voteAdapter1.write(out, transfer.sMVote());
            }
            out.endObject();
        }

        @Override
        public Transfer read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads back as a null Transfer.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts from its default. For example, after
            // setDefaultTransferType("loan"), an object with no transfer_type key reads with
            // transferType "loan".
            String id = defaultId;
            PlayerItem player = defaultPlayer;
            TeamItem source = defaultSourceTeam;
            TeamItem destination = defaultDestinationTeam;
            String marketValue = defaultMarketValue;
            Long contractDate = defaultContractDate;
            String transferType = defaultTransferType;
            Long time = defaultTime;
            TransferVote vote = defaultVote;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, not assigned. So {"transfer_type":null}
                // also keeps the default "loan" from the example above, and a field written as
                // null returns as its default after a round trip.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys are matched exactly and are case-sensitive. A repeated key overwrites its
                // earlier value, and each case ends with continue, so no break is needed.
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> idAdapter = stringAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(String.class);
                            stringAdapter = idAdapter;
                        }
                        id = idAdapter.read(in);
                        continue;
                    }
                    case "player": {
                        TypeAdapter<PlayerItem> playerAdapter1 = playerAdapter;
                        if (playerAdapter1 == null) {
                            playerAdapter1 = gson.getAdapter(PlayerItem.class);
                            playerAdapter = playerAdapter1;
                        }
                        player = playerAdapter1.read(in);
                        continue;
                    }
                    case "source_team": {
                        TypeAdapter<TeamItem> sourceAdapter = teamAdapter;
                        if (sourceAdapter == null) {
                            sourceAdapter = gson.getAdapter(TeamItem.class);
                            teamAdapter = sourceAdapter;
                        }
                        source = sourceAdapter.read(in);
                        continue;
                    }
                    case "destination_team": {
                        TypeAdapter<TeamItem> destinationAdapter = teamAdapter;
                        if (destinationAdapter == null) {
                            destinationAdapter = gson.getAdapter(TeamItem.class);
                            teamAdapter = destinationAdapter;
                        }
                        destination = destinationAdapter.read(in);
                        continue;
                    }
                    case "market_value": {
                        TypeAdapter<String> marketValueAdapter = stringAdapter;
                        if (marketValueAdapter == null) {
                            marketValueAdapter = gson.getAdapter(String.class);
                            stringAdapter = marketValueAdapter;
                        }
                        marketValue = marketValueAdapter.read(in);
                        continue;
                    }
                    case "contract_date": {
                        TypeAdapter<Long> contractDateAdapter = longAdapter;
                        if (contractDateAdapter == null) {
                            contractDateAdapter = gson.getAdapter(Long.class);
                            longAdapter = contractDateAdapter;
                        }
                        // A value that the Long adapter cannot read throws out of this method, and
                        // the whole read fails with it.
                        contractDate = contractDateAdapter.read(in);
                        continue;
                    }
                    case "transfer_type": {
                        TypeAdapter<String> transferTypeAdapter = stringAdapter;
                        if (transferTypeAdapter == null) {
                            transferTypeAdapter = gson.getAdapter(String.class);
                            stringAdapter = transferTypeAdapter;
                        }
                        transferType = transferTypeAdapter.read(in);
                        continue;
                    }
                    case "time": {
                        TypeAdapter<Long> timeAdapter = longAdapter;
                        if (timeAdapter == null) {
                            timeAdapter = gson.getAdapter(Long.class);
                            longAdapter = timeAdapter;
                        }
                        time = timeAdapter.read(in);
                        continue;
                    }
                    // The "vote" key fills the value that Transfer exposes through sMVote().
                    case "vote": {
                        TypeAdapter<TransferVote> voteAdapter1 = voteAdapter;
                        if (voteAdapter1 == null) {
                            voteAdapter1 = gson.getAdapter(TransferVote.class);
                            voteAdapter = voteAdapter1;
                        }
                        vote = voteAdapter1.read(in);
                        continue;
                    }
                    // An unrecognised key's value is skipped in full, including any nested object
                    // or array, so the loop stays aligned on the next key.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The result is a ParcelableTransfer whatever Transfer subclass was written. Its
            // arguments follow the constructor's order, with source before destination.
            return new ParcelableTransfer(id, player, source, destination, marketValue, contractDate, transferType, time, vote);
        }

        /**
         * Each default setter stores its value for later reads and returns this adapter, so
         * several can be chained. A read already running keeps the defaults it copied at its
         * start.
         */
        public TransferValue.TransferTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultPlayer(PlayerItem defaultPlayer) {
            this.defaultPlayer = defaultPlayer;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultSourceTeam(TeamItem defaultSourceTeam) {
            this.defaultSourceTeam = defaultSourceTeam;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultDestinationTeam(TeamItem defaultDestinationTeam) {
            this.defaultDestinationTeam = defaultDestinationTeam;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultMarketValue(String defaultMarketValue) {
            this.defaultMarketValue = defaultMarketValue;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultContractDate(Long defaultContractDate) {
            this.defaultContractDate = defaultContractDate;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultTransferType(String defaultTransferType) {
            this.defaultTransferType = defaultTransferType;
            return this;
        }

        public TransferValue.TransferTypeAdapter setDefaultTime(Long defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        /**
         * This default is used when the "vote" key is absent or null.
         */
        public TransferValue.TransferTypeAdapter setDefaultSMVote(TransferVote defaultVote) {
            this.defaultVote = defaultVote;
            return this;
        }
    }
}
