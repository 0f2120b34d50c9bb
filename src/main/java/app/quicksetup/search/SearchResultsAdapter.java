/*
 * Backs a RecyclerView list of SearchRequest items, inflating one row layout per holder and
 * binding each item with a callback. When a holder reports an edit, the adapter writes the new
 * item into its list at that index, redraws that row and forwards the item to the listener given
 * at construction. The list passed to the constructor is kept and changed in place, so getData and
 * the caller share it.
 */
package app.quicksetup.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.search.SearchRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {
    private final ArrayList<SearchRequest> items;
    private final Function1<SearchRequest, Unit> itemUpdatedListener;

    public final ArrayList<SearchRequest> getData() {
        return items;
    }

    public SearchResultsAdapter(ArrayList<SearchRequest> data, Function1<? super SearchRequest, Unit> updatedItem) {
        items = data;
        itemUpdatedListener = (Function1) updatedItem;
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_quick_setup_search_item, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder reports changed items back through onNotifyList.
        holder.bind((SearchRequest) item, position, (Function2<Integer, SearchRequest, Unit>) (index, changed) -> {
            onNotifyList(index, changed);
            return Unit.INSTANCE;
        });
    }

    public final void refreshData(List<? extends SearchRequest> newData) {
        int positionStart = newData.size();
        int itemCount = newData.size() - 1;
        items.clear();
        notifyDataSetChanged();
        items.addAll((Collection) (ArrayList) newData);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Replaces every item and redraws all rows; old contents are dropped even when newData is
     * empty.
     */
    public final void resetWithDefaultItems(List<? extends SearchRequest> newData) {
        items.clear();
        items.addAll((Collection) newData);
        notifyDataSetChanged();
    }

    /**
     * Stores the item before notifying so the rebound row reads the new value; position must lie
     * within 0 to size minus one, or set throws IndexOutOfBoundsException.
     */
    private final void onNotifyList(int position, SearchRequest item) {
        items.set(position, item);
        notifyItemChanged(position);
        itemUpdatedListener.invoke(item);
    }
}
