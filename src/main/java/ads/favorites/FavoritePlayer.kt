/*
 * Holds a favorite player as Gson reads it: the player, its main tournament name and an optional
 * list of general stats.
 */
package ads.favorites

import com.google.gson.annotations.SerializedName
import app.cards.GeneralStat
import app.model3.PlayerItem

data class FavoritePlayer(
    @SerializedName("player") var player: PlayerItem,
    @SerializedName("main_tournament") val mainTournament: String,
    @SerializedName("stats") val stats: List<GeneralStat>?
)
