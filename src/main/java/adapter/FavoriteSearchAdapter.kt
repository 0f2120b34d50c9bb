/*
 * Shows search results in a RecyclerView, where entries that are HeaderSearchItem become a header
 * row and all other entries are cast to MatchItem and become a match row with team logos, names,
 * score or kickoff time, date and a favorite icon. Tapping a match row builds a copy of its
 * MatchItem with the subscription flipped and passes it to ResultItemListener.onRefresh. That call
 * writes the copy into the shared items list and redraws the row, and the holder then sends a
 * favorite or unfavorite request to the favorite service.
 */
package adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.atom.Universe
import app.datetime.DateTimeFormats
import app.datetime.LocaleManager
import app.factory2.DensityUtils
import app.favorite.data.SubscriptionFactory
import app.favorite.search.HeaderViewHolder
import app.match.model.MatchStatus
import app.match.model.MatchStatusChecks
import app.model3.MatchItem
import app.model3.TeamItem
import app.search.SearchActionListener
import app.search.item.HeaderSearchItem
import app.sports.ChannelSubscription
import app.sports.GameScore
import app.theme.AndroidUtils.SystemUtils.ThemeUtils
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.DateTimeUtils
import com.lanravia.medal.universe.search.SearchRequest
import com.lanravia.nargeel.rtlizer.RtlUtils
import com.lanravia.universe.image.basic.ImageSpec
import com.lanravia.universe.image.basic.ImageViewBinder

/**
 * The caller supplies items, and taps replace its entries in place, so the caller's list reflects
 * the new favorite state.
 */
class FavoriteSearchAdapter(private val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It is inner so onRefresh can write to items and call notifyItemChanged on this adapter;
     * onNavigate and onQuery do nothing here.
     */
    inner class ResultItemListener : SearchActionListener {
        override fun onNavigate(target: SearchRequest) {
        }

        override fun onQuery(query: java.util.ArrayList<String>, category: String) {
        }

        /**
         * Replacing the entry and then notifying makes the adapter rebind that row from the new
         * item, which redraws the favorite icon.
         */
        override fun onRefresh(position: Int, newItem: SearchRequest) {
            items[position] = newItem
            notifyItemChanged(position)
        }

    }

    /**
     * onCreateViewHolder relies on these same values: 0 is a header and 1 is a match.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is HeaderSearchItem) return 0
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's layout direction follows the current RTL setting and is set again every
        // time a holder is created.
        parent.layoutDirection = if (RtlUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.m_favorite_search_result_header, parent, false)
            return HeaderViewHolder(view)
        }

        val view2 = LayoutInflater.from(parent.context).inflate(R.layout.m_favorite_search_match_item, parent, false)
        // Each match holder gets its own ResultItemListener, and all of them write to this
        // adapter's items.
        return MatchViewHolder(view2, ResultItemListener())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // The header always shows the trending string, whatever HeaderSearchItem is stored at
            // this position.
            holder?.bind(HeaderSearchItem(App.get().getString(R.string.mdl_st_common_trending)))
        } else {
            // Every non-header entry must be a MatchItem, or this cast throws ClassCastException.
            val item = items.get(position) as MatchItem
            (holder as MatchViewHolder).bind(item, false)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MatchViewHolder(view: View, val onRefreshListener: ResultItemListener) : RecyclerView.ViewHolder(view) {

        var ivFavorite: ImageView = view. findViewById(R.id.iv_favorite)
        var ivHome: ImageView = view. findViewById(R.id.iv_home)
        var ivAway: ImageView = view. findViewById(R.id.iv_away)

        var tvHome: TextView= view. findViewById(R.id.tv_home)
        var tvAway: TextView = view. findViewById(R.id.tv_away)
        var tvHomeScore: TextView = view.findViewById(R.id.tv_result_home)
        var tvResult: TextView = view.findViewById(R.id.tv_result)
        var tvAwayScore: TextView = view.findViewById(R.id.tv_result_away)
        var tvDate: TextView = view.findViewById(R.id.tv_date_or_league)
        var divider: View = view.findViewById(R.id.divider)
        var vgResult: View = view.findViewById(R.id.vg_result)

        /**
         * Both teams are force-unwrapped, so a match missing a team throws here. playTime is in
         * seconds and is multiplied by 1000 for the formatter, so 90 becomes 90000 ms.
         */
        fun bind(item: MatchItem, hideDivider: Boolean) {
            updateDividerVisibility(hideDivider)
            bindHomeTeam(item.smBasicMatch().homeTeam()!!)
            bindAwayTeam(item.smBasicMatch().awayTeam()!!)

            bindStatusAndScore(item)
            tvDate.text = LocaleManager.get()
                    .matchRowBasicDateTime(item.smBasicMatch().playTime() * 1000)

            // A missing subscription counts as not favorited.
            if (item.subscription()?.isSelected ?: false) {
                ivFavorite.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(itemView.context))
            }
            else
                ivFavorite.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(itemView.context))
            // The click listener is replaced on every bind, so it always refers to the item most
            // recently bound to this holder.
            setClickListener(item, onRefreshListener)
        }

        private fun setClickListener(item: MatchItem, listener: ResultItemListener) {
            itemView.setOnClickListener {
                // The state is read from the item captured at bind time, before onRefresh swaps in
                // the flipped copy.
                val isSelected = item.subscription()?.isSelected ?: false
                // adapterPosition is NO_POSITION while the holder is not laid out; then the list
                // is left unchanged, but the service request below is still sent.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val position = adapterPosition
                    val newItem = item.toBuilder().subscription(ChannelSubscription(!isSelected)).build()

                    listener.onRefresh(position, newItem)
                }
                // Favorited items are sent to doUnFavorite with a subscription built from false;
                // all others go to doFavorite with one built from true.
                if (isSelected)
                    App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.create(item, false), null)
                else App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.create(item, true), null)
            }
        }

        /**
         * Live and final matches show the score, and every other status shows only the kickoff
         * time. Background and text color are then set from the same status.
         */
        private fun bindStatusAndScore(match: MatchItem) {
            if (isLive(match.smBasicMatch().status()) || isFinished(match.smBasicMatch().status()))
                bindScore(match.smBasicMatch().score(), match.smBasicMatch().playTime())
            else bindTimeOnly(match.smBasicMatch().playTime())
            setStatusBackground(match.smBasicMatch().status())
            setScoreColor(match.smBasicMatch().status())
        }

        private fun setScoreColor(status: String) {
            var colorId: Int
            // Live matches use white text on the accent background; every other status uses the
            // theme's primary text color.
            colorId = if (isLive(status))
                itemView.context.resources.getColor(R.color.mdl_nc_generic_white) else
                ThemeUtils.readColor(itemView.context, R.attr.textColorPrimary)
            tvHomeScore.setTextColor(colorId)
            tvResult.setTextColor(colorId)
            tvAwayScore.setTextColor(colorId)
        }

        /**
         * Live matches get a drawable built with the accent color passed twice, final matches the
         * same with the section background color, and any other status a transparent background.
         */
        private fun setStatusBackground(status: String) {
            if (isLive(status))
                vgResult.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.toPx(3f),
                        ThemeUtils.readColor(itemView.context, R.attr.colorAccent),
                        ThemeUtils.readColor(itemView.context, R.attr.colorAccent))
           else if (isFinished(status))
                vgResult.background = AppUtils.DrawableBuilder.builder(0, DensityUtils.toPx(3f),
                        ThemeUtils.readColor(itemView.context, R.attr.sectionBackground),
                        ThemeUtils.readColor(itemView.context, R.attr.sectionBackground))
            else {
                vgResult.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        private fun isLive(status: String) : Boolean = MatchStatusChecks.isMatchLive(status)

        /**
         * A match counts as finished only when its status equals the FINAL key exactly.
         */
        private fun isFinished(status: String) : Boolean = MatchStatus.FINAL.key == status


        /**
         * The score views are cleared so a recycled row keeps no stale score; time is converted
         * from seconds to milliseconds.
         */
        private fun bindTimeOnly(time: Long) {
            tvHomeScore.text = ""
            tvResult.text = DateTimeUtils.HourMinuteFormatter.getHourMinute(time * 1000)
            tvAwayScore.text = ""
        }

        /**
         * A null score falls back to the time view. Penalties are shown in parentheses on the side
         * next to the dash: home 1 with penalties 4 gives "1(4)", and away 1 with penalties 3
         * gives "(3)1".
         */
        private fun bindScore(score: GameScore?, time: Long) {
            if (score == null) {
                bindTimeOnly(time)
                return
            }
            // Both team scores are force-unwrapped, so a GameScore missing either side throws.
            val homeText = score.homeScore()!!.score().toString()
            val awayScore = score.awayScore()!!.score().toString()
            val homePenaltyScore = if (score.homeScore()!!.penaltyScore() != null) "(${score.homeScore()!!.penaltyScore().toString()})"
                                    else ""
            val awayPenaltyScore = if (score.awayScore()!!.penaltyScore() != null) "(${score.awayScore()!!.penaltyScore().toString()})"
            else ""

            tvHomeScore.text = "$homeText$homePenaltyScore"
            tvResult.text = " - "
            tvAwayScore.text = "$awayPenaltyScore$awayScore"
        }

        /**
         * The team must have an image URL, or the force-unwrap throws before the name is set.
         */
        private fun bindHomeTeam(team: TeamItem) {
            val imageSpec = ImageSpec.builder()
                    .atom(Universe.atom("Image"))
                    .url(team.team().imageUrl()!!)
                    .build() as ImageSpec
            ImageViewBinder.builder()
                    .view(itemView)
                    .ivImage(ivHome).build()
                    .bind(imageSpec)
            tvHome.text = team.team().name().fullName()
        }

        private fun bindAwayTeam(team: TeamItem) {
            val imageSpec = ImageSpec.builder()
                    .atom(Universe.atom("Image"))
                    .url(team.team().imageUrl()!!)
                    .build() as ImageSpec

            ImageViewBinder.builder().view(itemView).ivImage(ivAway)
                    .build().bind(imageSpec)
            tvAway.text = team.team().name().fullName()
        }

        /**
         * True hides the divider with GONE, so it takes no space; bind always passes false, so the
         * divider always shows.
         */
        private fun updateDividerVisibility(isLastItem: Boolean) {
            if (isLastItem)
                divider.visibility = View.GONE
            else divider.visibility = View.VISIBLE
        }
    }

    /**
     * The companion object is declared with no members.
     */
    companion object
}
