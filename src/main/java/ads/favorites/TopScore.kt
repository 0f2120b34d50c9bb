/*
 * Same shape as TopAssist: Gson maps the player and stat keys to a PlayerItem and a GeneralStat.
 */
package ads.favorites

import app.cards.GeneralStat
import com.google.gson.annotations.SerializedName
import app.model3.PlayerItem

data class TopScore(

    @SerializedName("player")
    val player: PlayerItem,

    @SerializedName("stat")
    val stat: GeneralStat
)
