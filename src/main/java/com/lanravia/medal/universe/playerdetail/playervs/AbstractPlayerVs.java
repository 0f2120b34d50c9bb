/*
 * Immutable value holding two PlayerInfo sides and a list of stat rows, with equality and hashing
 * based on those fields and a mutable Builder that produces PlayerVsImpl instances. toBuilder
 * copies the current three references into a Builder, the setters replace them one at a time, and
 * build wraps whatever is set, nulls included, in a new PlayerVsImpl.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import com.google.gson.annotations.SerializedName;

import app.model3.KeyValueInfo;

import java.util.List;

abstract class AbstractPlayerVs extends PlayerVs {

    private final PlayerInfo player1;

    private final PlayerInfo player2;

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through keyValueInfos.
     */
    private final List<KeyValueInfo> stats;

    AbstractPlayerVs(PlayerInfo player1, PlayerInfo player2, List<KeyValueInfo> stats) {
        this.player1 = player1;
        this.player2 = player2;
        this.stats = stats;
    }

    @Override
    @SerializedName("player1")
    public PlayerInfo smPlayer1() {
        return this.player1;
    }

    @Override
    @SerializedName("player2")
    public PlayerInfo smPlayer2() {
        return this.player2;
    }

    @Override
    @SerializedName("stat")
    public List<KeyValueInfo> keyValueInfos() {
        return this.stats;
    }

    @Override
    public String toString() {
        return "SMPlayerVsPlayer{"
                + "smPlayer1=" + this.player1 + ", "
                + "smPlayer2=" + this.player2 + ", "
                + "keyValueInfos=" + this.stats
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerVs) {
            PlayerVs that = (PlayerVs) o;
            // Each field is compared null-safely: two nulls match, otherwise equals is called on
            // this side's value. Reading the other side through its accessors lets a different
            // PlayerVs subclass with the same three values compare equal.
            return (this.player1 == null ? that.smPlayer1() == null : this.player1.equals(that.smPlayer1()))
                    && (this.player2 == null ? that.smPlayer2() == null : this.player2.equals(that.smPlayer2()))
                    && (this.stats == null ? that.keyValueInfos() == null : this.stats.equals(that.keyValueInfos()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over the same three fields in the same order as equals, with a null
        // field adding 0, so equal objects get equal hashes; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.player1 == null) ? 0 : this.player1.hashCode();
        h$ *= 1000003;
        h$ ^= (this.player2 == null) ? 0 : this.player2.hashCode();
        h$ *= 1000003;
        h$ ^= (this.stats == null) ? 0 : this.stats.hashCode();
        return h$;
    }

    @Override
    public PlayerVsBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PlayerVsBuilder {
        private PlayerInfo player1;
        private PlayerInfo player2;
        private List<KeyValueInfo> stats;
        Builder() {
        }
        /**
         * Starts from the source's three values, so a Builder made by toBuilder changes only what
         * is set afterwards.
         */
        private Builder(PlayerVs source) {
            this.player1 = source.smPlayer1();
            this.player2 = source.smPlayer2();
            this.stats = source.keyValueInfos();
        }
        @Override
        public PlayerVsBuilder smPlayer1(PlayerInfo player1) {
            this.player1 = player1;
            return this;
        }
        @Override
        public PlayerVsBuilder smPlayer2(PlayerInfo player2) {
            this.player2 = player2;
            return this;
        }
        @Override
        public PlayerVsBuilder keyValueInfos(List<KeyValueInfo> stats) {
            this.stats = stats;
            return this;
        }
        @Override
        public PlayerVs build() {
            // No field is checked, so a Builder with nothing set yields a PlayerVsImpl whose three
            // values are all null.
            return new PlayerVsImpl(player1, player2, stats);
        }
    }
}
