/*
 * Gson model for quick setup. Teams, local teams and players come wrapped in SearchResult, the
 * national team comes as one item, and any of these may be null.
 */
package app.quicksetup2

import com.google.gson.annotations.SerializedName
import api.SearchResult
import app.model3.PlayerItem
import app.model3.TeamItem

data class QuickSetupData(
        @SerializedName("team")
        val team: SearchResult<TeamItem>?,
        @SerializedName("national_team")
        val nationalTeam: TeamItem?,
        @SerializedName("local_teams")
        val localTeam: SearchResult<TeamItem>?,
        @SerializedName("player")
        val player: SearchResult<PlayerItem>?
)
