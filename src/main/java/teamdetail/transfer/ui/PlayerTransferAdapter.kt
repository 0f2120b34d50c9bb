/*
 * RecyclerView adapter for a player's transfers with a single ad row. getItemViewType gives type 1
 * to position 1, so onCreateViewHolder inflates an AdViewHolder there and a TransferViewHolder
 * everywhere else. onBindViewHolder fills transfer rows from the model and binds ad rows to the
 * player-detail transfer ad. onChangeData swaps the list without notifying, so the caller must
 * refresh the view.
 */
package teamdetail.transfer.ui

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads2.AdViewHolder
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.universe.teamdetail.transfer.Transfer
import com.lanravia.medal.universe.teamdetail.transfer.TransferLikeListener
import com.lanravia.medal.universe.teamdetail.transfer.TransferListAdapter
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterStateListener

class PlayerTransferAdapter(items: List<Any>, transferActionListener: TransferLikeListener, onClickFiltersListener: FilterStateListener, year: String
) : TransferListAdapter(items, transferActionListener, onClickFiltersListener, year) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Type 1 comes only from getItemViewType, for position 1.
        return if (viewType == 1) {
            val adsView: View = layoutInflater.inflate(R.layout.mdl_ads_view_holder_item, parent, false)
            AdViewHolder(adsView)
        } else {
            val view: View = layoutInflater.inflate(R.layout.m_team_detail_transfer_item, parent, false)
            TransferViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = items[position]
        // Both checks are needed because the placeholder at position 1 is a Transfer too. Its
        // holder is an AdViewHolder, so it never gets transfer data. For items [A, slot, B], rows
        // 0 and 2 bind A and B.
        if (holder is TransferViewHolder
                && model is Transfer) {
            holder.bindData(model, transferActionListener)
        }
        if (holder is AdViewHolder) {
            // The ad configuration is fetched from the app environment on each bind.
            holder.bind(App.environment().adsService().playerDetail().transfer())
        }

    }

    override fun getItemCount(): Int {

        return items.size

    }

    fun onChangeData(models: List<Any>) {
        // No notify call happens here, and the caller must trigger one.
        items = models
    }

    override fun getItemViewType(position: Int): Int {

        // position 1 holds the ad, every other row is a transfer
        return if (position == 1) {
            1
        } else 0

    }

    companion object

}
