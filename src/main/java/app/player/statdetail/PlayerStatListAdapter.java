/*
 * Adapter for the player stat list that shows a progress row for footer entries and a
 * PlayerStatViewHolder row for every other entry, each player wrapped in a PlayerStatRow when
 * bound.
 */
package app.player.statdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.FooterItem;
import app.group.PagingAdapter;
import app.league2.Player;

import com.lanravia.medal.R;

import league.stats.PlayerStatRow;
import league.stats.PlayerStatViewHolder;

import java.util.List;

public class PlayerStatListAdapter extends PagingAdapter {
    protected static final int NORMAL_ITEM = 0;
    protected static final int FOOTER_ITEM = 1;

    public PlayerStatListAdapter(List<Player> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Only FooterItem entries become footers; everything else is treated as a player row.
        if (data.get(position) instanceof FooterItem) return FOOTER_ITEM;
        return NORMAL_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER_ITEM) {
            holder = new ProgressViewHolder(parent);
        } else if (viewType == NORMAL_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_league_detail_player_stat_item, parent, false);

            holder = new PlayerStatViewHolder(itemView);

        } else {
            // Not reached through getItemViewType, which only returns 0 or 1.
            throw new RuntimeException("there is no match type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerStatViewHolder) {
            // Non-footer entries are cast to Player, so the list must hold only Player and
            // FooterItem objects; footer holders get no binding.
            PlayerStatRow row = new PlayerStatRow((Player) data.get(position));
            PlayerStatViewHolder rowHolder = (PlayerStatViewHolder) holder;
            rowHolder.bind(row);
        }
    }
}
