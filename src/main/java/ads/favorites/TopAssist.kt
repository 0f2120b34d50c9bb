/*
 * Gson model pairing a PlayerItem with its GeneralStat, read from the JSON keys player and stat.
 */
package ads.favorites

import app.cards.GeneralStat
import com.google.gson.annotations.SerializedName
import app.model3.PlayerItem

data class TopAssist(

    @SerializedName("player")
    val player: PlayerItem,

    @SerializedName("stat")
    val stat: GeneralStat
)
