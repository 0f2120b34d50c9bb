/*
 * Holds one team's season entry in a league trophy list and marks whether the row is a winner and
 * whether it is a header. The entry can be passed between Android components as a Parcel. The
 * private Parcel constructor reads fields back in exactly the order writeToParcel writes them, so
 * the two must change together. Builder copies an instance, changes fields and rebuilds it, and
 * provideLeagueId gives the league id or an empty string.
 */
package app.teamtrophies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model3.TeamItem

data class SMTeamLeagueSeasonTrophy(
    @field:SerializedName("team")
    val team: TeamItem?,

    @field:SerializedName("season")
    val season: String?,
    val isWinner: Boolean,
    val isHeader: Boolean,
    val smTeamTrophy: SmTeamTrophy?,
    val id: String?
) : Parcelable {

    /**
     * Returns an empty string rather than null when the trophy, league or id is absent.
     */
    fun provideLeagueId(): String {
        var id = ""
        val leagueId = smTeamTrophy?.league?.league()?.id()
        if (leagueId != null)
            id =
                leagueId
        return id
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    /**
     * The read order is team, season, isWinner, isHeader, then the flagged trophy, then id.
     * Reordering either side shifts every later field.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readParcelable(SMTeamLeagueSeasonTrophy::class.java.getClassLoader()),
        `in`.readString(),
        `in`.readInt() != 0,
        `in`.readInt() != 0,
        // a leading flag tells whether the trophy was written
        if (`in`.readInt() != 0) SmTeamTrophy.CREATOR.createFromParcel(`in`) else null,
        `in`.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(team, flags)
        dest.writeString(season)
        dest.writeInt(if (isWinner) 1 else 0)
        dest.writeInt(if (isHeader) 1 else 0)
        // The trophy is written inline after a 1 or 0 marker rather than through writeParcelable.
        // For this reason the reader calls SmTeamTrophy.CREATOR directly instead of resolving a
        // class loader.
        val notNull: Parcelable? = smTeamTrophy
        if (notNull != null) {
            dest.writeInt(1)
            notNull.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(id)
    }

    data class Builder(
        var team: TeamItem? = null,
        var season: String? = null,
        var isWinner: Boolean = false,
        var isHeader: Boolean = false,
        var smTeamTrophy: SmTeamTrophy? = null,
        var id: String? = null
    ) {
        /**
         * Copies all six fields, so toBuilder().build() reproduces an equal instance.
         */
        constructor(smTeamLeagueSeasonTrophy: SMTeamLeagueSeasonTrophy) : this() {
            team(smTeamLeagueSeasonTrophy.team)
            season(smTeamLeagueSeasonTrophy.season)
            isWinner(smTeamLeagueSeasonTrophy.isWinner)
            isHeader(smTeamLeagueSeasonTrophy.isHeader)
            smTeamTrophy(smTeamLeagueSeasonTrophy.smTeamTrophy)
            id(smTeamLeagueSeasonTrophy.id)
        }

        fun team(team: TeamItem?) = apply { this.team = team }

        fun season(season: String?) = apply { this.season = season }

        fun isWinner(isWinner: Boolean) = apply { this.isWinner = isWinner }

        fun isHeader(isHeader: Boolean) = apply { this.isHeader = isHeader }

        fun smTeamTrophy(smTeamTrophy: SmTeamTrophy?) = apply { this.smTeamTrophy = smTeamTrophy }

        fun id(id: String?) = apply { this.id = id }

        fun build(): SMTeamLeagueSeasonTrophy {
            return SMTeamLeagueSeasonTrophy(team, season, isWinner, isHeader, smTeamTrophy, id)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SMTeamLeagueSeasonTrophy?> =
            object : Parcelable.Creator<SMTeamLeagueSeasonTrophy?> {
                override fun createFromParcel(`in`: Parcel): SMTeamLeagueSeasonTrophy {
                    return SMTeamLeagueSeasonTrophy(`in`)
                }

                // The array starts filled with nulls, which is why the element type is nullable.
                override fun newArray(size: Int): Array<SMTeamLeagueSeasonTrophy?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
