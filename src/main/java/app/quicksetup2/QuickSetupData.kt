package app.quicksetup2

import UDK.OJW_2
import api.SearchResult
import app.model3.PlayerItem
import app.model3.TeamItem

/**
 * Every section is nullable, so consumers must handle any of them being absent.
 */
data class QuickSetupData(
        @OJW_2("team")
        val team: SearchResult<TeamItem>?,
        @OJW_2("national_team")
        val nationalTeam: TeamItem?,
        @OJW_2("local_teams")
        val localTeam: SearchResult<TeamItem>?,
        @OJW_2("player")
        val player: SearchResult<PlayerItem>?
)
