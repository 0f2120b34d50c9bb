/*
 * Builds knockout bracket view holders from an item type id. A static table gives the layout to
 * inflate, and a chain of id comparisons picks the holder class that wraps the inflated view. The
 * four match holders, the arrow divider holder and the finals holder receive the listener; the
 * other two divider holders take only the view. Adding an item type needs both a table entry and a
 * branch here.
 */
package app.knockout;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bracket.item.ItemType;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.list.viewholders.ArrowDividerViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.EightLegsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.FourLegsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.KnockoutFinalsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.LegViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.PlaceholderViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.PlaceholderViewHolder2;
import com.lanravia.medal.universe.knockout.list.viewholders.TwoLegsViewHolder;

import sports.model.ApiResponse;

import java.util.HashMap;

public class KnockoutViewHolderFactory {

    // Maps each item type id to the layout it is inflated from
    private static HashMap<Integer, Integer> layoutIds = new HashMap<>();
    static {
        // Filled once when the class loads; every id put here must also have a branch in create.
        layoutIds.put(ItemType.ONE_MATCH_ITEM.id(), R.layout.m_knockout_one_match_item);
        layoutIds.put(ItemType.TWO_MATCH_ITEM.id(), R.layout.m_knock_out_two_match_item);
        layoutIds.put(ItemType.FOUR_MATCH_ITEM.id(), R.layout.m_knock_out_four_match_item);
        layoutIds.put(ItemType.EIGHT_MATCH_ITEM.id(), R.layout.m_knockout_eight_match_item);
        layoutIds.put(ItemType.ONE_SECTION_DIVIDER_ITEM.id(), R.layout.m_knockout_one_section_divider);
        layoutIds.put(ItemType.TWO_SECTION_DIVIDER_ITEM.id(), R.layout.m_knockout_two_section_divider);
        layoutIds.put(ItemType.FOUR_SECTION_DIVIDER_ITEM.id(), R.layout.m_knockout_four_section_divider);
        layoutIds.put(ItemType.FINAL_ITEM.id(), R.layout.m_knockout_final_item);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType, ApiResponse listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // For an id absent from layoutIds, get returns null, and unboxing it for inflate throws
        // NullPointerException before any branch is tried. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(layoutIds.get(viewType), parent, false);
        if (viewType == ItemType.ONE_MATCH_ITEM.id())
            return new LegViewHolder(view, listener);

        if (viewType == ItemType.TWO_MATCH_ITEM.id())
            return new TwoLegsViewHolder(view, listener);

        if (viewType == ItemType.FOUR_MATCH_ITEM.id())
            return new FourLegsViewHolder(view, listener);

        if (viewType == ItemType.EIGHT_MATCH_ITEM.id())
            return new EightLegsViewHolder(view, listener);

        if (viewType == ItemType.ONE_SECTION_DIVIDER_ITEM.id()) {
            return new PlaceholderViewHolder2(view);
        }

        if (viewType == ItemType.TWO_SECTION_DIVIDER_ITEM.id()) {
            return new PlaceholderViewHolder(view);
        }

        if (viewType == ItemType.FOUR_SECTION_DIVIDER_ITEM.id()) {
            return new ArrowDividerViewHolder(view, listener);
        }

        if (viewType == ItemType.FINAL_ITEM.id()) {
            return new KnockoutFinalsViewHolder(view, listener);
        }


        // Each of the eight ids in layoutIds has a branch above, so this is reached only for an id
        // that is in the table but has no branch.
        throw new RuntimeException("there is no matched type");

    }
}
