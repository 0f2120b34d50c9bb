/*
 * Immutable holder for the two section fields. Nulls are rejected at construction, so equals,
 * hashCode and toString use the fields without null checks. equals accepts any TeamDetailPlayer
 * and compares its players list and title.
 */
package app.player.diff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.sports.ChannelItem;

abstract class TeamDetailPlayerValue extends TeamDetailPlayer {
    private final List<ChannelItem> playerList;
    private final String titleText;

    TeamDetailPlayerValue(List<ChannelItem> players, String title) {
        if (players == null) {
            throw new NullPointerException("Null players");
        }
        this.playerList = players;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.titleText = title;
    }

    @Override
    @SerializedName("players")
    public List<ChannelItem> players() {
        return playerList;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return titleText;
    }

    @Override
    public String toString() {
        return "TeamDetailPlayer{"
                + "players=" + playerList + ", "
                + "title=" + titleText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeamDetailPlayer) {
            TeamDetailPlayer that = (TeamDetailPlayer) o;
            // The fields are compared through the other object's accessors, so any
            // TeamDetailPlayer subclass with equal values counts as equal.
            return (this.playerList.equals(that.players()))
                    && (this.titleText.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h = ((1 * 1000003) ^ playersHash) * 1000003 ^ titleHash. Equal lists and titles
        // therefore give equal hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= playerList.hashCode();
        h *= 1000003;
        h ^= titleText.hashCode();
        return h;
    }
}
