/*
 * A Gson-mapped favorite team with its optional finished, live and upcoming match, read from the
 * keys in each SerializedName annotation.
 */
package ads.favorites

import com.google.gson.annotations.SerializedName
import app.model3.MatchItem
import app.model3.TeamItem

data class FavoriteTeam(
        @SerializedName("team")
        var team: TeamItem,
        @SerializedName("finished_match")
        var finishedMatch: MatchItem?,
        @SerializedName("live_match")
        var liveMatch: MatchItem?,
        @SerializedName("upcomming_match")
        var upcomingMatch: MatchItem?
)
