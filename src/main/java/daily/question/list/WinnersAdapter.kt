/*
 * Shows paged winner standings as one flat list of week headers, winner rows and a footer. Each
 * incoming page of WinnersGroup is flattened into titles followed by their winners before
 * PagingAdapter stores it. The view type of each position comes from the runtime class of its
 * item, so onCreateViewHolder and onBindViewHolder must handle the same three cases.
 */
package daily.question.list

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.group.FooterItem
import app.group.PagingAdapter
import app.quiz.Standing as Winner
import app.quiz.WinnersGroup
import com.lanravia.medal.R

class WinnersAdapter(data: List<Any>)
    : PagingAdapter<Any>(data) {
    override fun addNewData(newData: MutableList<Any>?) {
        // Each page is flattened before it is passed on, so data holds titles and standings rather
        // than groups.
        super.addNewData(groupsToItems(newData as List<WinnersGroup>))
    }

    override fun getItemViewType(position: Int): Int {
        val model = data[position]
        // Any item that is neither a footer nor a standing gets WEEK_HEADER; for example, a group
        // title string maps here.
        return when (model) {
            is FooterItem -> ViewType.FOOTER.id
            is Winner -> ViewType.NORMAL.id
            else -> ViewType.WEEK_HEADER.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.FOOTER.id)
            return ProgressViewHolder(parent)
        if (viewType == ViewType.NORMAL.id)
            return WinnerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.m_winners_item_view_holder, parent, false))
        if (viewType == ViewType.WEEK_HEADER.id)
            return WeekHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.m_winners_item_header_view_holder, parent, false))
        // Reached only for an id outside the three types that getItemViewType returns.
        throw RuntimeException("there is no match type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]

        if (holder is WinnerViewHolder)
            holder.bind(WinnerItem(model as Winner))

        if (holder is WeekHeaderViewHolder)
            // Header items are bound as strings, which matches the titles that groupsToItems adds.
            holder.bind(WeekHeader(model as String))
    }

    // Flattens each group into its title followed by its winners.
    private fun groupsToItems(groups: List<WinnersGroup>): MutableList<Any> {
        val list: MutableList<Any> = mutableListOf()
        groups.forEach {
            list.add(it.title() as Any)
            // A group with null winners still adds its title, so a header can appear with no rows
            // under it.
            it.winners()?.forEach {
                list.add(it)
            }
        }
        return list
    }
}
