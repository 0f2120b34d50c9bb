package ads.favorites

import UDK.OJW_2
import app.model3.MatchItem
import app.model3.TeamItem

/**
 * Team is required, but any of the three match slots may be null.
 */
data class FavoriteTeam(
        @OJW_2("team")
        var team: TeamItem,
        @OJW_2("finished_match")
        var finishedMatch: MatchItem?,
        @OJW_2("live_match")
        var liveMatch: MatchItem?,
        @OJW_2("upcomming_match")
        var upcomingMatch: MatchItem?
)
