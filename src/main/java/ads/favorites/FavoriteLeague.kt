/*
 * Holds a favorite league as Gson reads it from JSON; the top team, top scorer and top assist
 * entries may each be null.
 */
package ads.favorites

import com.google.gson.annotations.SerializedName
import app.model3.League

data class FavoriteLeague(
    @SerializedName("league") var league: League,
    @SerializedName("top_team") val topTeam: TopTeam?,
    @SerializedName("top_scorer") val topScore: TopScore?,
    @SerializedName("top_assist") val topAssist: TopAssist?
)
