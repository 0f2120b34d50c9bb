/*
 * Models the header row of one league's trophy list and works out how many list rows that league
 * covers. The offset getter compares the title with the localized championships string to decide
 * whether the trophy's wins or its runner-ups are counted. provideLeagueId walks the nullable
 * trophy-to-league chain. Every field except isExpanded is read-only, so Builder is the way to get
 * a changed copy: toBuilder, then the setters, then build.
 */
package app.teamtrophies

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R

// Header of each League
data class SMTeamLeagueSeasonHeader(
    val title: String?,
    val smTeamTrophy: SmTeamTrophy?,
    var isExpanded: Boolean?,
    val fixedPositionInRV: Int?,
    val id: String?
) {
    // one row for the header plus one per listed trophy
    val offset: Int
        get() {
            var traphiesCount = 0
            // For example, a championships title with three wins gives an offset of 4. Any other
            // title counts runnerUps instead. A null trophy or list counts as 0, which gives 1.
            // The string lookup needs the App instance to be available.
            traphiesCount =
                if (title == App.get().getString(R.string.mdl_st_common_titles_championships)) smTeamTrophy?.wins?.size ?: 0
                else smTeamTrophy?.runnerUps?.size ?: 0
            return 1 + traphiesCount
        }

    fun provideLeagueId(): String {
        var id = ""
        // This returns an empty string, never null, whenever any link in the chain is missing.
        val leagueId = smTeamTrophy?.league?.league()?.id()
        if (leagueId != null)
            id =
                leagueId
        return id
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    data class Builder(
        var title: String? = null,
        var smTeamTrophy: SmTeamTrophy? = null,
        var isExpanded: Boolean? = false,
        var fixedPositionInRV: Int? = 0,
        var id: String? = null
    ) {
        /**
         * Copies every field, so toBuilder().build() gives an instance equal to the source.
         */
        constructor(smTeamLeagueSeasonHeader: SMTeamLeagueSeasonHeader) : this() {
            title(smTeamLeagueSeasonHeader.title)
            smTeamTrophy(smTeamLeagueSeasonHeader.smTeamTrophy)
            isExpanded(smTeamLeagueSeasonHeader.isExpanded)
            fixedPositionInRV(smTeamLeagueSeasonHeader.fixedPositionInRV)
            id(smTeamLeagueSeasonHeader.id)
        }

        fun title(title: String?) = apply { this.title = title }

        fun smTeamTrophy(smTeamTrophy: SmTeamTrophy?) = apply { this.smTeamTrophy = smTeamTrophy }

        fun isExpanded(isExpanded: Boolean?) = apply { this.isExpanded = isExpanded }

        fun fixedPositionInRV(fixedPositionInRV: Int?) = apply { this.fixedPositionInRV = fixedPositionInRV }

        fun id(id: String?) = apply { this.id = id }

        fun build(): SMTeamLeagueSeasonHeader {
            return SMTeamLeagueSeasonHeader(title, smTeamTrophy, isExpanded, fixedPositionInRV, id)
        }
    }
}
