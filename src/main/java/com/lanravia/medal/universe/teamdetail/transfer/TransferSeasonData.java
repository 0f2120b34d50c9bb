/*
 * Holds a season's transfer stats in five position slots (goal keeper, defender, midfielder,
 * attacker, coach), each set once by the constructor and read back through the overridden
 * accessors of TransferSummary.SeasonData. Equality and hashing are value-based over all five
 * slots, and a null slot counts as a value of its own.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

abstract class TransferSeasonData extends TransferSummary.SeasonData {

    private final TransferSummary.PositionStats goalKeeper;
    private final TransferSummary.PositionStats defender;
    private final TransferSummary.PositionStats midfielder;
    private final TransferSummary.PositionStats attacker;
    private final TransferSummary.PositionStats coach;

    /**
     * Any argument may be null; nothing checks this, and equals, hashCode and toString all handle
     * null slots.
     */
    TransferSeasonData(TransferSummary.PositionStats goalKeeper, TransferSummary.PositionStats defender, TransferSummary.PositionStats midfielder, TransferSummary.PositionStats attacker, TransferSummary.PositionStats coach) {
        this.goalKeeper = goalKeeper;
        this.defender = defender;
        this.midfielder = midfielder;
        this.attacker = attacker;
        this.coach = coach;
    }

    @Override
    @SerializedName("goal_keeper")
    public TransferSummary.PositionStats goalKeeper() {
        return this.goalKeeper;
    }

    @Override
    @SerializedName("defender")
    public TransferSummary.PositionStats defender() {
        return this.defender;
    }

    @Override
    @SerializedName("midfielder")
    public TransferSummary.PositionStats midfielder() {
        return this.midfielder;
    }

    @Override
    @SerializedName("attacker")
    public TransferSummary.PositionStats attaker() {
        return this.attacker;
    }

    @Override
    @SerializedName("coach")
    public TransferSummary.PositionStats coach() {
        return this.coach;
    }

    @Override
    public String toString() {
        return "SeasonData{goalKeeper=" + this.goalKeeper + ", defender=" + this.defender + ", midfielder=" + this.midfielder + ", attaker=" + this.attacker + ", coach=" + this.coach + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof TransferSummary.SeasonData) {
            TransferSummary.SeasonData seasonData = (TransferSummary.SeasonData) o;
            // A slot matches when both sides are null or this slot's equals accepts the other's;
            // the first mismatch ends the chain with false.
            if ((this.goalKeeper == null ? seasonData.goalKeeper() == null : this.goalKeeper.equals(seasonData.goalKeeper()))
                    && (this.defender == null ? seasonData.defender() == null : this.defender.equals(seasonData.defender()))
                    && (this.midfielder == null ? seasonData.midfielder() == null : this.midfielder.equals(seasonData.midfielder()))
                    && (this.attacker == null ? seasonData.attaker() == null : this.attacker.equals(seasonData.attaker()))) {
                result = this.coach == null ? seasonData.coach() == null : this.coach.equals(seasonData.coach());
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order: multiply by 1000003, then XOR in the field's hash,
        // with null giving 0 and int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.goalKeeper == null ? 0 : this.goalKeeper.hashCode();
        h *= 1000003;
        h ^= this.defender == null ? 0 : this.defender.hashCode();
        h *= 1000003;
        h ^= this.midfielder == null ? 0 : this.midfielder.hashCode();
        h *= 1000003;
        h ^= this.attacker == null ? 0 : this.attacker.hashCode();
        h *= 1000003;
        h ^= this.coach == null ? 0 : this.coach.hashCode();
        return h;
    }
}
