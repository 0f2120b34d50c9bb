/*
 * Feeds RecyclerView from a list of (view type, payload) pairs: each position's first value picks
 * the holder through TeamDetailHolderFactory, and its second value goes to that holder's bindData.
 */
package team.info;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import team.ui.BaseTeamDetailHolder;

import java.util.List;

public class TeamInfoItemAdapter extends RecyclerView.Adapter<BaseTeamDetailHolder> {
    private List<Pair<Integer, Object>> items;

    public TeamInfoItemAdapter(List<Pair<Integer, Object>> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).first;
    }

    @Override
    public BaseTeamDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TeamDetailHolderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseTeamDetailHolder holder, int position) {
        // The raw holder type lets any Object through; a payload not matching the holder's type
        // fails with ClassCastException.
        holder.bindData(items.get(position).second);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
