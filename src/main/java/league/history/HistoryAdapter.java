/*
 * Feeds a mixed list of season rows and ad slots to a RecyclerView. getItemViewType takes each
 * item's type() code, onCreateViewHolder turns that code into the matching layout and holder, and
 * onBindViewHolder passes the same position's item to that holder. The adapter keeps the list
 * reference it is given and never changes it.
 */
package league.history;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.league2.SeasonSummary;

import com.lanravia.medal.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HistoryItem> items;

    public HistoryAdapter(List<HistoryItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any code other than TYPE_ITEM or TYPE_AD throws, so a new HistoryItem kind needs its own
        // branch here.
        if (viewType == HistoryItem.TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_league_detail_league_history_item,
                            parent, false);
            return new TeamHistoryViewHolder(view);
        } else if (viewType == HistoryItem.TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item,
                            parent, false);
            return new AdsViewHolder(view);
        } else {
            throw new RuntimeException("there is no matched type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        // The cast is safe only because TYPE_ITEM positions hold SeasonSummary objects; ad holders
        // take no item data.
        if (holder instanceof TeamHistoryViewHolder)
            ((TeamHistoryViewHolder) holder).bind((SeasonSummary) item);
        if (holder instanceof AdsViewHolder)
            ((AdsViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned code is the viewType that onCreateViewHolder receives.
        return items.get(position).type();
    }

}
