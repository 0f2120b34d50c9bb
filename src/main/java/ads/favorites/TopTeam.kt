/*
 * Gson model of a team with two stats, mapped from the keys team, team_stat1 and team_stat2 onto
 * renamed fields.
 */
package ads.favorites

import app.cards.GeneralStat
import com.google.gson.annotations.SerializedName
import app.model3.TeamItem

data class TopTeam(

    @SerializedName("team")
    val team: TeamItem,

    @SerializedName("team_stat1")
    val stat1: GeneralStat,

    @SerializedName("team_stat2")
    val stat2: GeneralStat
)
