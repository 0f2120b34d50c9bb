/*
 * Feeds the calendar match list with three kinds of rows: sticky league headers, ad banner slots
 * and match rows. getItemViewType maps each row's MatchRowType to an int, onCreateViewHolder maps
 * that int to a holder class, and onBindViewHolder dispatches on that class. Ad holders get their
 * content from the app's ads service, and match rows get the adapter, their item and the
 * controller. setData swaps the list in with either a DiffUtil diff or a full refresh, and
 * StickyHeaderHelper is hooked in on attach using the header view type.
 */
package com.fenvidor.smx.content.matchrow

import com.fenvidor.smx.content.matchrow.LeagueHeaderItem as CalendarLeagueHeaderItem
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarMatchController
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.FavoriteFilterAfterFirstLeaguesViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.LiveFilterAfterFirstLeaguesViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.NoFilterAfterFavoriteBoxViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.NoFilterAfterSecondTwoLeaguesViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.NoFilterAfterTwoLeaguesViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.TimeFilterAfterFirstSixthViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.TimeFilterAfterSecondSixthViewHolder
import com.fenvidor.smx.content.matchrow.CalendarAdViewHolders.TimeFilterAfterThirdSixthViewHolder
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.AppNavigation.LeagueDetailNavigation.leagueDetailNavigator
import com.lanravia.medal.universe.match.stickyHeader.StickyHeaderHelper
import com.fenvidor.smx.content.matchrow.MatchRowKt.getMatchViewHolderType
import com.fenvidor.smx.content.matchrow.MatchRowKt.matchViewHolderBuilder
import app.model3.MatchItem as SMMatch

class MatchListAdapter(
        items: List<MatchRowItem>,
        private val matchListController: CalendarMatchController
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The view type that StickyHeaderHelper is told belongs to headers. The when in
         * onCreateViewHolder checks it and 21 to 29 before the match builder, so a match type
         * equal to any of those numbers would be built as a header or an ad.
         */
        var VH_STICKY_HEADER = 20
    }

    /**
     * A mutable copy of the constructor list. setData clears and refills this same instance, and
     * the header tap listener reads it at tap time.
     */
    var items: MutableList<MatchRowItem> = items.toMutableList()



    /**
     * Loaded flag from the previous setData call, starting true; when a call passes a different
     * value, diffing is skipped.
     */
    private var dataLoaded = true;
    private var role = "role";


    /**
     * Scans for the CalendarMatchItem whose basic match id equals smMatch's, so the match must
     * already be in the list. With no hit, index ends at items.size. The stored match becomes a
     * copy of smMatch with liveTime set to time. Nothing is notified here, so the row shows it
     * only when next bound.
     */
    fun updateItems(smMatch: SMMatch, time: Int){
        var index = 0;

        for(item in items){
            if(item is CalendarMatchItem
                    && item.match.smBasicMatch().id() == smMatch.smBasicMatch().id()){
                break;
            }
            index++;
        }

        val temp = items[index] as CalendarMatchItem
        temp.match = smMatch.toBuilder().liveTime(time).build();


    }


    // View types 21 to 29 are the ad slots between the match rows
    override fun getItemViewType(i: Int) = when(items[i].itemType()){
            // Types not listed fall to the else branch and are cast to CalendarMatchItem, so every
            // other row kind must be a match item.
            MatchRowType.HEADER_LEAGUE -> VH_STICKY_HEADER
            MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_FAVORITE_BOX -> 21
            MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_TWO_LEAGUES -> 22
            MatchRowType.HOME_CALENDAR_NO_FILTER_AFTER_SECOND_TWO_LEAGUES -> 23
            MatchRowType.HOME_CALENDAR_LIVE_FILTER_AFTER_FIRST_LEAGUES -> 24
            MatchRowType.HOME_CALENDAR_FAVORITE_FILTER_AFTER_FIRST_LEAGUES -> 25
            MatchRowType.HOME_CALENDAR_LIVE_FAVORITE_FILTER_AFTER_FIRST_LEAGUES -> 26
            MatchRowType.HOME_CALENDAR_TIME_FILTER_AFTER_FIRST_SIXTH -> 27
            MatchRowType.HOME_CALENDAR_TIME_FILTER_AFTER_SECOND_SIXTH-> 28
            MatchRowType.HOME_CALENDAR_TIME_FILTER_AFTER_THIRD_SIXTH -> 29
            else -> getMatchViewHolderType(items[i] as CalendarMatchItem)
    }

    /**
     * Ad types 21 to 29 all inflate the same banner layout without attaching it. Only the holder
     * class differs, and onBindViewHolder uses that class to pick the ad item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (type) {

        VH_STICKY_HEADER -> createStickyHeader(parent)
        21 ->
            NoFilterAfterFavoriteBoxViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))
        22 ->
            NoFilterAfterTwoLeaguesViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))
        23 ->
            NoFilterAfterSecondTwoLeaguesViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false))
        24 ->
            LiveFilterAfterFirstLeaguesViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        25 ->
            FavoriteFilterAfterFirstLeaguesViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        // Type 26 builds the same holder class as 24, so it is bound with the live filter ad item.
        26 ->
            LiveFilterAfterFirstLeaguesViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        27 ->
            TimeFilterAfterFirstSixthViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        28 ->
            TimeFilterAfterSecondSixthViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        29 ->
            TimeFilterAfterThirdSixthViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ad_google_banner, parent, false ))

        else -> matchViewHolderBuilder(parent, type)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatch is by holder class, not by view type. Any holder matching no listed class, the
        // league header included, goes to bindLeagueHeader.
        when (holder){
            is NoFilterAfterFavoriteBoxViewHolder -> holder.bind(App.environment().adsService().calendar().noFilterAfterFavoriteBoxItem())
            is NoFilterAfterTwoLeaguesViewHolder -> holder.bind(App.environment().adsService().calendar().noFilterAfterTwoLeaguesItem())
            is NoFilterAfterSecondTwoLeaguesViewHolder -> holder.bind(App.environment().adsService().calendar().noFilterAfterSecondTwoLeaguesItem())
            is LiveFilterAfterFirstLeaguesViewHolder -> holder.bind(App.environment().adsService().calendar().liveFilterAfterFirstLeaguesItem())
            is FavoriteFilterAfterFirstLeaguesViewHolder -> holder.bind(App.environment().adsService().calendar().favoriteFilterAfterFirstLeaguesItem())
            is TimeFilterAfterFirstSixthViewHolder -> holder.bind(App.environment().adsService().calendar().timeFavoriteFilterAfterFirstSixthMatchesItem())
            is TimeFilterAfterSecondSixthViewHolder -> holder.bind(App.environment().adsService().calendar().timeFavoriteFilterAfterSecondSixthMatchesItem())
            is TimeFilterAfterThirdSixthViewHolder -> holder.bind(App.environment().adsService().calendar().timeFavoriteFilterAfterThirthSixthMatchesItem())
            is MatchRowViewHolder -> {
                holder.setAdapter(this, position)
                holder.bind(items[position] as CalendarMatchItem)
                holder.setMatchListController(matchListController)
            }
            else -> bindLeagueHeader(holder, position)
        }
    }

    private fun createStickyHeader(group: ViewGroup): LeagueHeaderViewHolder {
        val itemView = LayoutInflater.from(group.context)
                .inflate(R.layout.m_match_row_sticky_header, group, false)
        return LeagueHeaderViewHolder(itemView)
    }

    /**
     * A header item without a league must carry a non-null title, and one with a league needs a
     * non-null full name, or the !! throws. With a league, the string passed in is only a
     * fallback, since the holder builds its own text from the league.
     */
    private fun bindLeagueHeader(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeagueHeaderViewHolder) {
            val item = items[position] as CalendarLeagueHeaderItem
            if (item.league == null) {
                holder.bind(item.title!!, null)
            } else {
                holder.bind(item.league!!.league().name().fullName()!!, item.league)
            }
        }
        // Reads adapterPosition when tapped rather than the bound position, so the lookup follows
        // the row after inserts or moves.
        holder.itemView.setOnClickListener {
            val item = items[(holder).adapterPosition] as CalendarLeagueHeaderItem
            item.league?.apply {
                leagueDetailNavigator(this)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    /**
     * Example: a call with loadedSate false after a true state clears, refills and calls
     * notifyDataSetChanged. A following call with false again takes the diff path. The flag is
     * stored last, so each call compares against the one before.
     */
    fun setData(newItems: List<MatchRowItem>, loadedSate: Boolean) {

        if(dataLoaded == loadedSate) {
            // The diff must be computed before clear(), because the callback is handed this same
            // items list and would otherwise compare an emptied list.
            val diffResult = DiffUtil.calculateDiff(CalendarDiffCallback(items, newItems))
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)

        }else{
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
        dataLoaded = loadedSate;
    }

    /**
     * Gives the RecyclerView and this adapter to StickyHeaderHelper along with the header view
     * type.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        StickyHeaderHelper.onAttachedToRecyclerView(recyclerView, this, VH_STICKY_HEADER )
    }

    /**
     * Each attached holder is also handed to StickyHeaderHelper with that same header type.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        StickyHeaderHelper.onViewAttachedToWindow(holder, this, VH_STICKY_HEADER)
    }


}
