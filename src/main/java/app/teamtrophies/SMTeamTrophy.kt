/*
 * Parcelable data class holding one league with its winning and runner-up season trophies, plus a
 * stored lastTitle string. writeToParcel and SMTeamTrophyCreator must keep the exact same field
 * order and presence flags, because parcels carry no field names. Builder copies an instance's
 * fields so a changed copy can be built. getLastTitle works from the trophy passed in, not from
 * this instance.
 */
package app.teamtrophies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model3.League
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R

data class SmTeamTrophy(
    @field:SerializedName("league") val league: League?,
    @field:SerializedName("wins") val wins: ArrayList<SMTeamLeagueSeasonTrophy>?,
    @field:SerializedName("runner_up") val runnerUps: ArrayList<SMTeamLeagueSeasonTrophy>?,
    var lastTitle: String?
) : Parcelable {

    /**
     * Returns an empty string when the league, its nested league or that league's id is null.
     */
    fun provideLeagueId(): String =  league?.league()?.id() ?: ""

    fun toBuilder() = Builder(this)

    // A non-null wins list decides alone; runner-ups are only used when wins is null.
    fun getLastTitle(smTeamTrophy: SmTeamTrophy): String = when {
        // Uses the season of the first list entry. If wins is empty but not null, the result is ""
        // even when runnerUps has entries, because the runner-up branch is never reached.
        smTeamTrophy.wins != null -> if (smTeamTrophy.wins.isNotEmpty()) App.get().getString(R.string.mdl_st_common_phrase_last_title_colon) + " " + smTeamTrophy.wins.first().season else ""
        smTeamTrophy.runnerUps != null && smTeamTrophy.runnerUps.isNotEmpty() -> App.get()
            .getString(R.string.mdl_st_common_phrase_last_runner_up_colon) + " " + smTeamTrophy.runnerUps.first().season
        else -> ""
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is the league, then for each list a 1/0 presence flag, its size and its elements,
     * then lastTitle. A null list writes only the 0 flag, and the reader must skip the size read
     * in that case.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(league, flags)
        if (wins != null) {
            dest.writeInt(1)
            dest.writeInt(wins.size)
            for (trophy in wins) {
                // Elements are written inline with no class header, so the reader must call
                // SMTeamLeagueSeasonTrophy.CREATOR directly rather than readParcelable.
                trophy.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (runnerUps != null) {
            dest.writeInt(1)
            dest.writeInt(runnerUps.size)
            for (trophy in runnerUps) {
                trophy.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(lastTitle)
    }

    data class Builder(
        var league: League? = null,
        var wins: ArrayList<SMTeamLeagueSeasonTrophy>? = null,
        var runnerUps: ArrayList<SMTeamLeagueSeasonTrophy>? = null,
        var lastTitle: String? = null
    ) {
        /**
         * Copies the list references rather than the lists, so the builder and the source instance
         * share the same ArrayList objects.
         */
        constructor(smTeamTrophy: SmTeamTrophy) : this() {
            league(smTeamTrophy.league)
            wins(smTeamTrophy.wins)
            runnerUps(smTeamTrophy.runnerUps)
            lastTitle(smTeamTrophy.lastTitle)
        }

        fun league(league: League?) = apply { this.league = league }

        fun wins(wins: ArrayList<SMTeamLeagueSeasonTrophy>?) = apply { this.wins = wins }

        fun runnerUps(runnerUps: ArrayList<SMTeamLeagueSeasonTrophy>?) =
            apply { this.runnerUps = runnerUps }

        fun lastTitle(lastTitle: String?) = apply { this.lastTitle = lastTitle }

        /**
         * Fields never set stay null.
         */
        fun build() = SmTeamTrophy(league, wins, runnerUps, lastTitle)
    }

    class SMTeamTrophyCreator : Parcelable.Creator<SmTeamTrophy> {
        override fun createFromParcel(source: Parcel) = SmTeamTrophy(
            source.readParcelable<League>(
                SmTeamTrophy::class.java.classLoader
            ),
            if (source.readInt() != 0) {
                // The flag was already read in the if condition, so the next int is the element
                // count. For example, a count of 2 runs the loop twice and reads two trophies in
                // the order they were written.
                val wins: ArrayList<SMTeamLeagueSeasonTrophy>
                var count = source.readInt()
                wins = ArrayList(count)
                while (count != 0) {
                    wins.add(
                        SMTeamLeagueSeasonTrophy.CREATOR.createFromParcel(source) as SMTeamLeagueSeasonTrophy
                    )
                    count--
                }
                wins
            } else {
                null
            },
            if (source.readInt() != 0) {
                val runnerUps: ArrayList<SMTeamLeagueSeasonTrophy>
                var count = source.readInt()
                runnerUps = ArrayList(count)
                while (count != 0) {
                    runnerUps.add(
                        SMTeamLeagueSeasonTrophy.CREATOR.createFromParcel(source) as SMTeamLeagueSeasonTrophy
                    )
                    count--
                }
                runnerUps
            } else {
                null
            },
            source.readString()
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SmTeamTrophy?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SmTeamTrophy> =
            SMTeamTrophyCreator()
    }
}
