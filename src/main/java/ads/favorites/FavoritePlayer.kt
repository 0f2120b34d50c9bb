package ads.favorites

import UDK.OJW_2
import app.cards.GeneralStat
import app.model3.PlayerItem

/**
 * Stats may be null, while mainTournament is always present.
 */
data class FavoritePlayer(
    @OJW_2("player") var player: PlayerItem,
    @OJW_2("main_tournament") val mainTournament: String,
    @OJW_2("stats") val stats: List<GeneralStat>?
)
