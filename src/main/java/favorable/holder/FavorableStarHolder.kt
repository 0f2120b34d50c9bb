/*
 * Shows a favorite player or team as a named tile whose star and tinted mask mark whether it is
 * subscribed. bind draws the stored state at once. A tap flips the subscription, publishes the
 * rebuilt model to the shared quicksetuSearchItem live value, stores the new wrapper in data and
 * animates star and mask towards the new state. The animation's last frame calls setSelectedState,
 * the same method bind uses, so both paths end in the same view state.
 */
package favorable.holder

import android.animation.ValueAnimator
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.factory2.DensityUtils
import app.model3.PlayerItem as SMPlayer
import app.model3.TeamItem as SMTeam
import app.quicksetup2.ListItem
import app.sports.ChannelSubscription
import app.theme.AndroidUtils
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import observer.LiveFlags as LiveDataManager

internal class FavorableStarHolder(itemView: View, private val width: Int) : RecyclerView.ViewHolder(itemView), BindableHolder<ListItem> {
    private var image: ImageView = itemView.findViewById(R.id.image)
    private var name: AppCompatTextView? = itemView.findViewById(R.id.name)
    private var maskView: ViewGroup? = itemView.findViewById(R.id.cl_mask)
    private var starView: ImageView? = itemView.findViewById(R.id.star)
    /**
     * Holds the newest item: bind sets it and each tap replaces it, so a second tap toggles from
     * the first tap's result rather than from the originally bound item.
     */
    private lateinit var data: ListItem
    fun getWidth() = width

    init {
        val color = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.colorAccent)
        // The mask background is built once from the theme accent colour; later code changes only
        // the mask's alpha.
        maskView!!.background = AppUtils.DrawableBuilder.builder(DensityUtils.toPx(3f), DensityUtils.toPx(6f), color, 0)
    }

    override fun bind(data: ListItem) {
        // Tagging the view with its holder lets code that has only the view reach this holder.
        itemView.tag = this@FavorableStarHolder
        this.data = data
        if (data is app.quicksetup2.PlayerItem) {
            AppUtils.setImageBinder(data.image(), itemView, image, AppServices.Placeholders.getUser(), 1)
        } else {
            AppUtils.setImageBinder(data.image(), itemView, image, AppServices.Placeholders.getTeam(), 0)
        }
        name?.text = data.name()
        setSelectedState(data.isSelected())
        itemView.setOnClickListener {
            if (data is app.quicksetup2.PlayerItem) {
                // The type test uses the bound parameter, but the model is read from the field,
                // which an earlier tap may have replaced with a new wrapper of the same kind.
                updatePlayer(this@FavorableStarHolder.data.favoriteItem() as SMPlayer)
            }
            if (data is app.quicksetup2.TeamItem) {
                updateTeam(this@FavorableStarHolder.data.favoriteItem() as SMTeam)

            }
        }
    }

    private fun setSelectedState(selected: Boolean) {
        name!!.isSelected = selected
        if (selected) {
            starView?.visibility = View.VISIBLE
            maskView?.alpha = 1f
        } else {
            starView?.visibility = View.GONE
            maskView?.alpha = 0f

        }
    }

    private fun updateTeam(item: SMTeam) {
        val team = item.team()
        val subscription = team.subscription() ?: ChannelSubscription(false, ArrayList())

        subscription.isSelected = !(item.team().subscription()?.isSelected ?: false)
        val newItem = item.toBuilder().team(team.toBuilder().subscription(subscription).build()).build()
        // Each tap pushes its rebuilt model to the live value for observers outside this holder.
        LiveDataManager.quicksetuSearchItem.value = newItem
        data = app.quicksetup2.TeamItem(newItem)
        animateSelection(data.isSelected())

    }

    private fun updatePlayer(item: SMPlayer) {
        val playerBasic = item.playerBasic()
        val subscription = playerBasic.subscription() ?: ChannelSubscription(false, ArrayList())

        subscription.isSelected = !(item.playerBasic().subscription()?.isSelected ?: false)
        val newItem = item.toBuilder().playerBasic(playerBasic.toBuilder().subscription(subscription).build()).build()
        LiveDataManager.quicksetuSearchItem.value = newItem
        data = app.quicksetup2.PlayerItem(newItem)
        animateSelection(data.isSelected())
    }

    /**
     * Runs from 0 to 1 over 150 ms. When selecting, a value of 0.5 gives mask alpha and star scale
     * 0.5 and a rotation of 72 degrees. Deselecting runs the same values backwards, so 0.25 gives
     * alpha and scale 0.75 and a rotation of 108.
     */
    private fun animateSelection(selected: Boolean) {
        name!!.isSelected = selected
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 150L
        valueAnimator.addUpdateListener { animation ->
            val `val` = animation.animatedValue as Float
            if (selected) {
                maskView?.alpha = `val`
                starView?.scaleX = `val`
                starView?.scaleY = `val`
                if(`val` == 0f){
                    starView?.visibility = View.VISIBLE
                }
                starView?.rotation = 144 * `val`
            } else {
                maskView?.alpha = 1 - `val`
                starView?.rotation = 144 * (1 - `val`)
                starView?.scaleX = 1 - `val`
                starView?.scaleY = 1 - `val`
                // The star hides only on the last frame, so it stays visible while it shrinks.
                if(`val` == 1f){
                    starView?.visibility = View.GONE
                }else{
                    starView?.visibility = View.VISIBLE
                }
            }
            // On the last frame setSelectedState fixes the final visibility and alpha exactly.
            if (`val` == 1f) {
                setSelectedState(selected)
            }
        }
        valueAnimator.start()
    }
}
