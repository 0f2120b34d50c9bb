/*
 * Drives a mixed list where each entry pairs a view type with its data: the pair's first value
 * picks the holder through ViewHolderFactory, and its second value is handed to that holder's
 * bindData.
 */
package app.team3;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import app.match3.ViewHolderFactory;
import team.ui.BaseTeamDetailHolder;

import java.util.List;

public class PairListAdapter extends RecyclerView.Adapter<BaseTeamDetailHolder> {
    private List<Pair<Integer, Object>> items;

    public PairListAdapter(List<Pair<Integer, Object>> pairs) {
        this.items = pairs;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).first;
    }

    @Override
    public BaseTeamDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.createViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseTeamDetailHolder holder, int position) {
        // The cast is unchecked, so data that doesn't suit the holder for its view type fails only
        // when bound.
        holder.bindData(items.get(position).second);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
