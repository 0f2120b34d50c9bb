/*
 * Shows one team's match lineup at a time in a RecyclerView, starting with the home side. The list
 * always begins with a team toggle row from LineUpContentMapper, followed by that team's rows. A
 * tap on home or away in the toggle row, or a call to notifyTopButton, goes through
 * TeamSelectionListener, which replaces the whole list and refreshes every row. Each row's view
 * type is its item's event type id. LineupViewHolderFactory turns that id into the matching
 * holder, and onBindViewHolder then fills the holder by casting the item.
 */
package app.lineup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.analytics5.MatchDetailTracker;
import app.cards.MatchLineup;
import app.lineup.HasEventType;
import app.lineup.MatchLineUps;
import app.lineup.holder.FormationViewHolder;
import app.lineup.holder.HeaderViewHolder;
import app.lineup.holder.PlayerViewHolder;
import app.lineup.holder.SubItemViewHolder;
import app.lineup.holder.TeamToggleViewHolder;
import com.lanravia.medal.universe.matchdetail.stats.AdsViewHolder;
import app.lineup.item.FormationItem;
import app.lineup.item.MatchRow;
import app.lineup.item.PlayerItem;
import app.lineup.item.PlayerSubItem;
import app.lineup.item.TitleItem;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.matchdetail.newlineup.LineUpContentMapper;

import java.util.ArrayList;
import java.util.List;

public class LineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept so the listener can read each side's team id for the analytics event when the selection
     * changes.
     */
    private MatchLineUps lineupData;
    /**
     * Source of the toggle row and of each team's rows; every rebuild of the list takes its
     * contents from here.
     */
    private LineUpContentMapper dataProvider;
    private List<HasEventType> items;
    /**
     * Records which side is shown; only the listener changes it, after the list has been rebuilt.
     */
    boolean homeSelected = true;
    /**
     * One listener instance is handed to every toggle row, so any of them drives this adapter's
     * list.
     */
    TeamSelectionListener teamListener = new TeamSelectionListener();

    public LineupAdapter(MatchLineUps data, Context context,MatchLineup matchLineup) {
        items = new ArrayList<>();
        this.lineupData = data;
        dataProvider = new LineUpContentMapper(data, context,matchLineup);
        // The toggle row must sit at index 0, because hasTopButtons looks only at that position.
        items.add(dataProvider.getHeaderButtons(true));
        items.addAll(dataProvider.getHomeData());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LineupViewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder and item come from the same event type id through getItemViewType, which is what
        // makes the casts below line up; an item whose type id maps to another holder class would
        // fail its cast.
        HasEventType item = items.get(position);
        if (holder instanceof TeamToggleViewHolder)
            ((TeamToggleViewHolder) holder).bind(((MatchRow) item), teamListener);
        if (holder instanceof FormationViewHolder)
            ((FormationViewHolder) holder).bind(((FormationItem) item));
        if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bind(((TitleItem) item));
        if (holder instanceof PlayerViewHolder)
            ((PlayerViewHolder) holder).bind(((PlayerItem) item));
        if (holder instanceof SubItemViewHolder)
            ((SubItemViewHolder) holder).bind(((PlayerSubItem) item));
        if (holder instanceof AdsViewHolder)
            ((AdsViewHolder) holder).bind();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type().id();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public boolean isHomeSelected() {
        return homeSelected;
    }

    /**
     * Does nothing unless the list starts with a toggle row; otherwise it runs the same rebuild a
     * tap would, analytics event included.
     */
    public void notifyTopButton(boolean isHome) {
        if (hasTopButtons()) {
            if (teamListener != null) {
                if (isHome) {
                    teamListener.onHomeClicked();
                } else
                    teamListener.onAwayClicked();
            }
        }

    }

    private boolean hasTopButtons() {
        return items != null && items.size() > 0 && items.get(0) instanceof MatchRow;
    }

    class TeamSelectionListener implements TeamSelectionCallback {

        @Override
        public void onHomeClicked() {
            // Clearing and refilling keeps the toggle row at index 0; notifyDataSetChanged is used
            // because positions and view types can all change at once.
            items.clear();
            items.add(dataProvider.getHeaderButtons(true));
            items.addAll(dataProvider.getHomeData());
            notifyDataSetChanged();
            homeSelected = true;
            // The analytics event is sent only when the team id is present.
            if (lineupData.homeLineUp().teamId() != null) {
                MatchDetailTracker tracker = App.environment().analytics().matchDetail();
                tracker.matchLineUpSelection(lineupData.homeLineUp().teamId());
            }
        }

        @Override
        public void onAwayClicked() {
            items.clear();
            items.add(dataProvider.getHeaderButtons(false));
            items.addAll(dataProvider.getAwayData());
            notifyDataSetChanged();
            homeSelected = false;
            if (lineupData.awayLineUp().teamId() != null) {
                MatchDetailTracker tracker = App.environment().analytics().matchDetail();
                tracker.matchLineUpSelection(lineupData.awayLineUp().teamId());
            }
        }

    }

    public List<HasEventType> getData() {
        // Returns the live list, so a caller's changes reach the adapter without any notify call.
        return items == null ? new ArrayList<>() : items;
    }
}
