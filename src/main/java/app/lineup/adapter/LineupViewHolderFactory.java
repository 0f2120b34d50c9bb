/*
 * Turns a view type id from the lineup adapter into an inflated row and its matching view holder.
 * A static table maps each event type id to its layout, and create picks the holder class from the
 * same id, so a new row type needs an entry in both places.
 */
package app.lineup.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lineup.holder.FormationViewHolder;
import app.lineup.holder.HeaderViewHolder;
import app.lineup.holder.PlayerViewHolder;
import app.lineup.holder.SubItemViewHolder;
import app.lineup.holder.TeamToggleViewHolder;
import com.lanravia.medal.universe.matchdetail.stats.AdsViewHolder;
import app.lineup.item.EventType;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.HashMap;
import java.util.Map;

public class LineupViewHolderFactory {

    /**
     * Filled once when the class loads; keys are EventType ids and values are layout resources.
     */
    private static Map<Integer, Integer> layoutIds = new HashMap<>();

    static {
        layoutIds.put(EventType.TOP_BUTTON.id(), R.layout.m_lineup_item_top_buttons);
        layoutIds.put(EventType.FOOTBALL_ITEM.id(), R.layout.m_lineup_item_football_field_item);
        layoutIds.put(EventType.HEADER.id(), R.layout.m_lineup_item_header);
        layoutIds.put(EventType.REGULAR_ITEM.id(), R.layout.m_lineup_item_regular_item);
        layoutIds.put(EventType.SUB_ITEM.id(), R.layout.m_lineup_item_subs);
        layoutIds.put(EventType.ADS.id(), R.layout.mdl_ads_view_holder_item);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false);
        // Every row follows the app's RTL setting, except the pitch row, which is overridden
        // below.
        view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (viewType == EventType.TOP_BUTTON.id()) {
            return new TeamToggleViewHolder(view);
        } else if (viewType == EventType.FOOTBALL_ITEM.id()) {
            // the pitch is always laid out left to right
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            return new FormationViewHolder(view);
        } else if (viewType == EventType.HEADER.id()) {
            return new HeaderViewHolder(view);
        } else if (viewType == EventType.REGULAR_ITEM.id()) {
            return new PlayerViewHolder(view);
        } else if (viewType == EventType.SUB_ITEM.id()) {
            return new SubItemViewHolder(view);
        } else if (viewType == EventType.ADS.id()) {
            return new AdsViewHolder(view);
        } else {
            // Reached when a type id has a layout entry but no holder branch here.
            throw new RuntimeException("there is no matched type");
        }
    }
}
