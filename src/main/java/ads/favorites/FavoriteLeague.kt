package ads.favorites

import UDK.OJW_2
import app.model3.League

/**
 * Only the league is required; the top team, scorer and assist may be null.
 */
data class FavoriteLeague(
    @OJW_2("league") var league: League,
    @OJW_2("top_team") val topTeam: TopTeam?,
    @OJW_2("top_scorer") val topScore: TopScore?,
    @OJW_2("top_assist") val topAssist: TopAssist?
)
