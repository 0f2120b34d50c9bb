/*
 * Describes a team's transfer summary as abstract accessors whose SerializedName keys name the
 * JSON fields Gson maps. Static adapter, create and builder methods return concrete subclasses, so
 * callers only see these abstract types. SeasonData groups one PositionStats per position, each
 * with a player count and a spent amount as text, and every type is Parcelable.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TransferSummary implements Parcelable {
    /**
     * Returns the TypeAdapter Gson uses for this type.
     */
    public static TypeAdapter<TransferSummary> adapter(Gson gson) {
        return new SeasonTransfersValue.SeasonTransfersTypeAdapter(gson);
    }

    /**
     * Returns a new builder; set fields through TransferSummaryBuilder and then call build.
     */
    public static TransferSummaryBuilder builder() {
        return new AutoValueSmTransfer.Builder();
    }

    @SerializedName("players_join")
    public abstract Integer playersJoin();

    @SerializedName("players_left")
    public abstract Integer playersLeft();


    @SerializedName("seasons")
    public abstract List<String> seasons();

    @SerializedName("url_season")
    public abstract String urlSeason();

    @SerializedName("season_data")
    public abstract SeasonData seasonData();

    @SerializedName("transfers")
    public abstract List<Transfer> transfers();

    public abstract TransferSummaryBuilder toBuilder();

    public abstract static class SeasonData implements Parcelable {
        public static TypeAdapter<SeasonData> adapter(Gson gson) {
            return new TeamLineupValue.TeamLineupTypeAdapter(gson);
        }

        /**
         * Parameters come in attacker, coach, defender, goalkeeper, midfielder order but reach the
         * constructor as goalkeeper, defender, midfielder, attacker, coach. Callers must follow
         * create's order, not the accessor order.
         */
        public static SeasonData create(PositionStats attaker, PositionStats coach, PositionStats defender, PositionStats goalKeeper, PositionStats midfielder) {
            return new LineupParcel(goalKeeper, defender, midfielder, attaker, coach);
        }

        @SerializedName("goal_keeper")
        public abstract PositionStats goalKeeper();

        @SerializedName("defender")
        public abstract PositionStats defender();

        @SerializedName("midfielder")
        public abstract PositionStats midfielder();

        @SerializedName("attacker")
        public abstract PositionStats attaker();

        @SerializedName("coach")
        public abstract PositionStats coach();

    }

    public abstract static class PositionStats implements Parcelable {
        public static TypeAdapter<PositionStats> adapter(Gson gson) {
            return new SeasonSpentDataValue.SeasonSpentDataTypeAdapter(gson);
        }

        /**
         * Takes the count first and the spent text second, the reverse of the accessor order
         * below.
         */
        public static PositionStats create(Integer playerCount, String totalSpent) {
            return new ParcelablePlayersSpent(playerCount, totalSpent);
        }

        @SerializedName("total_spent")
        public abstract String totalSpent();

        @SerializedName("players_count")
        public abstract Integer playersCount();

    }

    /**
     * Setters return the builder so calls can chain before build.
     */
    public abstract static class TransferSummaryBuilder {
        public abstract TransferSummaryBuilder playersJoin(Integer playersJoin);

        public abstract TransferSummaryBuilder playersLeft(Integer playersLeft);


        public abstract TransferSummaryBuilder seasons(List<String> seasons);

        public abstract TransferSummaryBuilder urlSeason(String urlSeason);

        public abstract TransferSummaryBuilder transfers(List<Transfer> transfers);

        public abstract TransferSummaryBuilder seasonData(SeasonData seasonData);

        public abstract TransferSummary build();
    }
}
