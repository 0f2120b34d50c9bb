/*
 * Abstract model of a two-player comparison: two PlayerInfo sides plus a list of stat rows, mapped
 * to the JSON keys player1, player2 and stat. Static factories hand out the Gson adapter and an
 * empty builder; PlayerInfo describes one side by its player, search URL, tournament and category
 * choices.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;
import app.selectcategory.SelectCategory;

public abstract class PlayerVs implements Parcelable {

    public static TypeAdapter<PlayerVs> adapter(Gson gson) {
        // The returned adapter's read always builds PlayerVsImpl instances.
        return new PlayerVsBase2.GsonAdapter(gson);
    }

    public static PlayerVsBuilder builder() {
        // Starts with all three values null; build does not check them, so set what is needed
        // first.
        return new AbstractPlayerVs.Builder();
    }

    @SerializedName("player1")
    public abstract PlayerInfo smPlayer1();

    @SerializedName("player2")
    public abstract PlayerInfo smPlayer2();

    @SerializedName("stat")
    public abstract List<KeyValueInfo> keyValueInfos();

    public abstract PlayerVsBuilder toBuilder();


    public static abstract class PlayerInfo implements Parcelable {
        public static TypeAdapter<PlayerInfo> adapter(Gson gson) {
            return new AutoPlayerVs.PlayerVsTypeAdapter(gson);
        }

        public static PlayerInfo create(PlayerItem player, String searchUrl, String tournamentName, String tournamentId, List<SelectCategory> select_category) {
            // Every PlayerInfo made here is a PlayerInfoImpl, which carries the Parcel format.
            return new PlayerInfoImpl(player, searchUrl, tournamentName, tournamentId, select_category);
        }

        @SerializedName("player")
        public abstract PlayerItem player();

        @SerializedName("search_url")
        public abstract String searchUrl();

        @SerializedName("tournament_name")
        public abstract String tournamentName();

        @SerializedName("tournament_id")
        public abstract String tournamentId();

        @SerializedName("select_category")
        public abstract List<SelectCategory> selectCategory();

    }

    public static abstract class PlayerVsBuilder {
        /**
         * Each setter returns the builder for chaining.
         */
        public abstract PlayerVsBuilder smPlayer1(PlayerInfo smPlayer1);

        public abstract PlayerVsBuilder smPlayer2(PlayerInfo smPlayer2);

        public abstract PlayerVsBuilder keyValueInfos(List<KeyValueInfo> keyValueInfos);

        public abstract PlayerVs build();
    }
}
