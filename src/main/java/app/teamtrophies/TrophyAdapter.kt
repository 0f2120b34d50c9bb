/*
 * Lists trophies in a RecyclerView with season groups that can expand and collapse. items holds
 * the full data and visibleItems the rows on screen, and positions and counts come from
 * visibleItems alone. Season header holders receive both lists plus an ExpandCollapseListener,
 * change visibleItems themselves and report the changed range, which the adapter turns into insert
 * or remove notifications.
 */
package app.teamtrophies

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanravia.medal.R

class TrophyAdapter(
        var items: List<Any>,
        var visibleItems: MutableList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept from onAttachedToRecyclerView so that expand can scroll; null until then.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

    }


    /**
     * Codes: 1 trophy, 2 season header, 3 season trophy flagged as header, 4 other season trophy,
     * -1 anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            visibleItems[position] is SmTeamTrophy                  -> 1
            visibleItems[position] is SMTeamLeagueSeasonHeader      -> 2
            visibleItems[position] is SMTeamLeagueSeasonTrophy      -> if ((visibleItems[position] as SMTeamLeagueSeasonTrophy).isHeader) 3 else 4
            else                                                    -> -1
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 3, 4 and -1 all inflate the season layout as TrophyEntryViewHolder.
        return when (viewType) {
            1    -> LeagueTrophyViewHolder(inflater.inflate(R.layout.m_team_detail_trophy_item,
                    parent, false))
            2    -> TitleHeaderViewHolder(inflater.inflate(R.layout.m_team_detail_trophy_title_header_item,
                    parent, false))
            4    -> TrophyEntryViewHolder(inflater.inflate(R.layout.m_team_detail_trophy_season_item, parent, false))

            else -> TrophyEntryViewHolder(inflater.inflate(R.layout.m_team_detail_trophy_season_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeagueTrophyViewHolder -> {
                val item = visibleItems[position] as SmTeamTrophy
                holder.bindData(item)
            }
            is TitleHeaderViewHolder  -> {
                val item = visibleItems[position] as SMTeamLeagueSeasonHeader
                holder.bind(item, visibleItems, items, object : ExpandCollapseListener {

                    // Example: 3 rows inserted at 5 notifies rows 5 to 7 and scrolls to 6, the
                    // first row after the header.
                    override fun expand(position: Int, itemCount: Int) {
                        notifyItemRangeInserted(position, itemCount)
                        recyclerView?.smoothScrollToPosition(position + 1)
                    }

                    override fun collapse(position: Int, itemCount: Int) {
                        notifyItemRangeRemoved(position, itemCount)
                    }
                })
            }
            is TrophyEntryViewHolder  -> {
                val item = visibleItems[position] as SMTeamLeagueSeasonTrophy
                // The false call marks the last season trophy before a different row type;
                // example: rows 3 and 4 are season trophies and row 5 a header, so row 4 gets
                // false and row 3 the default, and the list's last row also gets the default.
                if (position + 1 < visibleItems.size && visibleItems[position + 1] !is SMTeamLeagueSeasonTrophy) {
                    holder.bindData(item, false)
                } else {
                    holder.bindData(item)
                }

            }

        }
    }


    override fun getItemCount(): Int {
        return visibleItems.size
    }

    companion object
}
