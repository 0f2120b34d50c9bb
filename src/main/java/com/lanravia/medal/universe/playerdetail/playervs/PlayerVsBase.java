/*
 * An immutable holder of the five PlayerVs.PlayerInfo values. The constructor sets them once, and
 * the accessors return them with JSON names that match the keys PlayerVsTypeAdapter uses. equals
 * compares against any PlayerInfo through its accessors, treating two nulls as equal. hashCode
 * mixes the same five fields in the same order.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import java.util.List;

import app.model3.PlayerItem;
import app.selectcategory.SelectCategory;

abstract class PlayerVsBase extends PlayerVs.PlayerInfo {
    private final PlayerItem player;
    private final String searchUrl;
    private final String tournamentName;
    private final String tournamentId;
    /**
     * The list reference is stored as passed in, without a copy.
     */
    private final List<SelectCategory> selectCategory;

    PlayerVsBase(PlayerItem player, String searchUrl, String tournamentName, String tournamentId, List<SelectCategory> selectCategory) {
        this.player = player;
        this.searchUrl = searchUrl;
        this.tournamentName = tournamentName;
        this.tournamentId = tournamentId;
        this.selectCategory = selectCategory;
    }

    @Override
    @com.google.gson.annotations.SerializedName("player")
    public PlayerItem player() {
        return player;
    }

    @Override
    @com.google.gson.annotations.SerializedName("search_url")
    public String searchUrl() {
        return searchUrl;
    }

    @Override
    @com.google.gson.annotations.SerializedName("tournament_name")
    public String tournamentName() {
        return tournamentName;
    }

    @Override
    @com.google.gson.annotations.SerializedName("tournament_id")
    public String tournamentId() {
        return tournamentId;
    }

    @Override
    @com.google.gson.annotations.SerializedName("select_category")
    public List<SelectCategory> selectCategory() {
        return selectCategory;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order, with nulls shown as "null".
        return "PlayerVS{" +
                "player=" + player + ", " +
                "searchUrl=" + searchUrl + ", " +
                "tournamentName=" + tournamentName + ", " +
                "tournamentId=" + tournamentId + ", " +
                "selectCategory=" + selectCategory +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any PlayerInfo with the same five
        // values counts as equal. A null field matches only a null.
        if (o instanceof PlayerVs.PlayerInfo) {
            PlayerVs.PlayerInfo that = (PlayerVs.PlayerInfo) o;
            return (this.player == null ? that.player() == null : this.player.equals(that.player()))
                    && (this.searchUrl == null ? that.searchUrl() == null : this.searchUrl.equals(that.searchUrl()))
                    && (this.tournamentName == null ? that.tournamentName() == null : this.tournamentName.equals(that.tournamentName()))
                    && (this.tournamentId == null ? that.tournamentId() == null : this.tournamentId.equals(that.tournamentId()))
                    && (this.selectCategory == null ? that.selectCategory() == null : this.selectCategory.equals(that.selectCategory()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 then XORs in its hash, using 0 for
        // null. The first step gives 1000003, and later products wrap on int overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (player == null) ? 0 : this.player.hashCode();
        h$ *= 1000003;
        h$ ^= (searchUrl == null) ? 0 : this.searchUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (tournamentName == null) ? 0 : this.tournamentName.hashCode();
        h$ *= 1000003;
        h$ ^= (tournamentId == null) ? 0 : this.tournamentId.hashCode();
        h$ *= 1000003;
        h$ ^= (selectCategory == null) ? 0 : this.selectCategory.hashCode();
        return h$;
    }

}
