/*
 * RecyclerView adapter for a mixed list. String entries render as section titles, ChannelItem
 * entries as player rows, and any other object as an ad slot bound to the team-detail squad ad.
 * The adapter keeps its own copy of the list. updateItems diffs the old list against the new one
 * with PlayerInfoDiffCallback, then swaps the contents. Player holders report refreshed items back
 * through onRefresh, which overwrites the entry in place.
 */
package app.player.diff;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.ads2.AdViewHolder;
import app.leagueplayers.PlayerViewHolder;
import app.sports.ChannelItem;
import team.ui.TitleHolder;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlayerViewHolder.OnRefreshListener {


    private List<Object> items;

    TeamDetailAdapter(List<Object> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getItemViewType(int position) {
        // View type codes: 2 means player, 1 means title, and 3 means anything else, which is the
        // ad placeholder. onCreateViewHolder maps 1 through its final else branch.
        if (items.get(position) instanceof ChannelItem){
            return 2;
        }if (items.get(position) instanceof String){
            return 1;
        }else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            view = inflater.inflate(R.layout.m_league_detail_player, parent, false);
            return new PlayerViewHolder(view, this);
        }else if (viewType==3){
            view = inflater.inflate(R.layout.mdl_ads_view_holder_item, parent, false);
            return new AdViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.m_team_detail_title_holder, parent, false);
            return new TitleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each cast below relies on getItemViewType having paired
        // that holder with the matching item type at this position.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindData((String) items.get(position));
        } else if (holder instanceof AdViewHolder){
            ((AdViewHolder) holder).bind(App.environment().adsService().teamDetail().squad());
        } else {
            ((PlayerViewHolder) holder).bind((ChannelItem) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<Object> items){
        // The diff is computed first because the callback is given this.items, which the next line
        // empties.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PlayerInfoDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll(items);
        // Updates are dispatched only after the contents are replaced, so getItemCount matches the
        // notified positions.
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public void onRefresh(int pos, ChannelItem item) {
        // This replaces the entry without notifying, so the next bind and the next diff see the
        // refreshed item.
        items.set(pos,item);
    }
}
