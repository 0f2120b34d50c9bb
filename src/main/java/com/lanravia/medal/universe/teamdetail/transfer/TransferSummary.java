package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Immutable transfer summary built by AutoValue. Gson reads it through adapter(), and each
 * Serialization.Name gives the JSON key for the accessor below it.
 */
public abstract class TransferSummary implements Parcelable {
    public static TypeAdapter<TransferSummary> adapter(Gson gson) {
        return new AutoValue_TransferSummary.GsonTypeAdapter(gson);
    }

    public static TransferSummaryBuilder builder() {
        return new $AutoValue_TransferSummary.Builder();
    }

    /**
     * This is a boxed Integer, so a missing value arrives as null. The view holder prints it
     * through String.valueOf.
     */
    @Serialization.Name("players_join")
    public abstract Integer playersJoin();

    @Serialization.Name("players_left")
    public abstract Integer playersLeft();


    @Serialization.Name("seasons")
    public abstract List<String> seasons();

    @Serialization.Name("url_season")
    public abstract String urlSeason();

    @Serialization.Name("season_data")
    public abstract SeasonData seasonData();

    @Serialization.Name("transfers")
    public abstract List<Transfer> transfers();

    public abstract TransferSummaryBuilder toBuilder();

    public abstract static class SeasonData implements Parcelable {
        public static TypeAdapter<SeasonData> adapter(Gson gson) {
            return new AutoValue_TransferSummary_SeasonData.GsonTypeAdapter(gson);
        }

        /**
         * The arguments run attaker, coach, defender, goalKeeper, midfielder, which is not the
         * accessor order. Match them by name when calling.
         */
        public static SeasonData create(PositionStats attaker, PositionStats coach, PositionStats defender, PositionStats goalKeeper, PositionStats midfielder) {
            return new $AutoValue_TransferSummary_SeasonData(attaker, coach, defender, goalKeeper, midfielder);
        }

        @Serialization.Name("goal_keeper")
        public abstract PositionStats goalKeeper();

        @Serialization.Name("defender")
        public abstract PositionStats defender();

        @Serialization.Name("midfielder")
        public abstract PositionStats midfielder();

        /**
         * The JSON key is "attacker", but the accessor keeps the spelling attaker.
         */
        @Serialization.Name("attacker")
        public abstract PositionStats attaker();

        @Serialization.Name("coach")
        public abstract PositionStats coach();

    }

    public abstract static class PositionStats implements Parcelable {
        public static TypeAdapter<PositionStats> adapter(Gson gson) {
            return new AutoValue_TransferSummary_PositionStats.GsonTypeAdapter(gson);
        }

        /**
         * The count comes first here, though totalSpent is declared first below. totalSpent is
         * kept as text, not as a number.
         */
        public static PositionStats create(Integer playerCount, String totalSpent) {
            return new $AutoValue_TransferSummary_PositionStats(playerCount, totalSpent);
        }

        @Serialization.Name("total_spent")
        public abstract String totalSpent();

        @Serialization.Name("players_count")
        public abstract Integer playersCount();

    }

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
