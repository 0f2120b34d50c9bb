/*
 * Binds a favorite player or team into a compact row holding only its image and a remove button. A
 * remove tap flips the item's subscription flag and rebuilds the model through its builders. It
 * then passes a newly wrapped list item to the delegate, which is cast to take a single ListItem
 * despite its declared KFunction<Unit> type.
 */
package favorable.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import app.model3.PlayerItem as SMPlayer
import app.model3.TeamItem as SMTeam
import app.quicksetup2.ListItem
import app.sports.ChannelSubscription
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import kotlin.reflect.KFunction

internal class FavorableCompactHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableHolder<ListItem> {

    private var image: ImageView = itemView.findViewById(R.id.image)
    private var removeButton: ImageView? = itemView.findViewById(R.id.remove)

    /**
     * Anything that is not a quicksetup2 PlayerItem gets the team placeholder; an item that is
     * neither player nor team still shows an image but ignores remove taps.
     */
    override fun bind(data: ListItem, removedDelegate: KFunction<Unit>) {
        if (data is app.quicksetup2.PlayerItem) {
            AppUtils.setImageBinder(data.image(), itemView, image, AppServices.Placeholders.getUser(), 1)
        } else {
            AppUtils.setImageBinder(data.image(), itemView, image, AppServices.Placeholders.getTeam(), 0)
        }
        // The !! requires the layout to contain R.id.remove, or bind throws.
        removeButton!!.setOnClickListener {
            if (data is app.quicksetup2.PlayerItem) {
                togglePlayerSubscription(data.favoriteItem() as SMPlayer, removedDelegate)
            }
            if (data is app.quicksetup2.TeamItem) {
                toggleTeamSubscription(data.favoriteItem() as SMTeam, removedDelegate)

            }
        }
    }

    private fun toggleTeamSubscription(item: SMTeam, removedDelegate: KFunction<Unit>) {
        val team = item.team()
        // With no subscription yet, an unselected one with an empty channel list stands in.
        val subscription = team.subscription() ?: ChannelSubscription(false, ArrayList())

        // Null reads as false, so the new flag is true for no subscription, false for true and
        // true for false.
        subscription.isSelected = !(item.team().subscription()?.isSelected ?: false)
        val newItem = item.toBuilder().team(team.toBuilder().subscription(subscription).build()).build()

        // the delegate receives the updated list item
        (removedDelegate as (ListItem) -> Unit).invoke(app.quicksetup2.TeamItem(newItem))
    }

    private fun togglePlayerSubscription(item: SMPlayer, removedDelegate: KFunction<Unit>) {
        val playerBasic = item.playerBasic()
        val subscription = playerBasic.subscription() ?: ChannelSubscription(false, ArrayList())

        subscription.isSelected = !(item.playerBasic().subscription()?.isSelected ?: false)
        val newItem = item.toBuilder().playerBasic(playerBasic.toBuilder().subscription(subscription).build()).build()

        (removedDelegate as (ListItem) -> Unit).invoke(app.quicksetup2.PlayerItem(newItem))
    }
}
