/*
 * Shows a knockout bracket in a RecyclerView, one row per BracketItem taken from the
 * KnockoutRoundList built out of the stage. Each item's type id serves as the view type, which
 * KnockoutViewHolderFactory turns into a layout and holder. onBindViewHolder then casts the item
 * to the class that holder expects. toggleItems edits the same list in place, so getData,
 * getItemCount and binding all see the current rows.
 */
package app.knockout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.fixtures.KnockoutStage;

import bracket.item.BracketItem;
import bracket.item.EightMatchItem;
import bracket.item.FinalItem;
import bracket.item.FourMatchItem;
import bracket.item.FourSectionDividerItem;
import bracket.item.OneMatchItem;
import bracket.item.OneSectionDividerItem;
import bracket.item.TwoMatchItem;
import bracket.item.TwoSectionDividerItem;

import com.lanravia.medal.universe.knockout.KnockoutRoundList;
import com.lanravia.medal.universe.knockout.list.viewholders.ArrowDividerViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.EightLegsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.FourLegsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.KnockoutFinalsViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.LegViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.PlaceholderViewHolder;
import com.lanravia.medal.universe.knockout.list.viewholders.PlaceholderViewHolder2;
import com.lanravia.medal.universe.knockout.list.viewholders.TwoLegsViewHolder;

import sports.model.ApiResponse;

import java.util.List;

public class KnockoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BracketItem> items;
    private ApiResponse listener;
    private KnockoutRoundList knockoutData;
    /**
     * False at the start. Each toggleItems call flips it, removing the outer rows while it is
     * false and adding them back while it is true.
     */
    boolean expanded = false;

    public KnockoutAdapter(KnockoutStage stage, ApiResponse listener) {
        this.listener = listener;
        knockoutData = new KnockoutRoundList(stage);
        this.items = knockoutData.getData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return KnockoutViewHolderFactory.create(parent, viewType, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on the factory having built the holder from this same item's type
        // id; a holder and an item of different kinds throw ClassCastException.
        BracketItem item = items.get(position);

        if (holder instanceof LegViewHolder) {
            ((LegViewHolder) holder).bind((OneMatchItem) item);
        }
        if (holder instanceof TwoLegsViewHolder) {
            ((TwoLegsViewHolder) holder).bind((TwoMatchItem) item);
        }
        if (holder instanceof FourLegsViewHolder) {
            ((FourLegsViewHolder) holder).bind((FourMatchItem) item);
        }
        if (holder instanceof EightLegsViewHolder) {
            ((EightLegsViewHolder) holder).bind((EightMatchItem) item);
        }
        if (holder instanceof PlaceholderViewHolder2) {
            ((PlaceholderViewHolder2) holder).bind((OneSectionDividerItem) item);
        }
        if (holder instanceof PlaceholderViewHolder) {
            ((PlaceholderViewHolder) holder).bind((TwoSectionDividerItem) item);
        }
        if (holder instanceof ArrowDividerViewHolder) {
            ((ArrowDividerViewHolder) holder).bind((FourSectionDividerItem) item);
        }

        if (holder instanceof KnockoutFinalsViewHolder) {
            ((KnockoutFinalsViewHolder) holder).bind((FinalItem) item);
        }

    }

    public List<BracketItem> getData() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The id returned here is the key KnockoutViewHolderFactory looks up, so every item type
        // in the list needs a layout entry there.
        return items.get(position).type().id();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Restores the 1/16 rounds when the flag is set, otherwise removes the outer rows at both ends
    public void toggleItems() {
        if (items == null) {
            return;
        }

        if (expanded) {
            // Top rows go back at the head of the list, and the bottom rows are appended, since
            // index items.size() is the end.
            items.addAll(0, knockoutData.getTop_1_16());
            items.addAll(items.size(), knockoutData.getBottom_1_16());
            expanded = false;
        } else {
            // Removes the first two rows and then the last two. With ten rows 0–9, two remove(0)
            // calls leave 2–9, remove(size-2) drops 8 and remove(size-1) drops 9, leaving 2–7. At
            // least four rows are needed, or remove throws IndexOutOfBoundsException.
            items.remove(0);
            items.remove(0);
            items.remove(items.size() - 2);
            items.remove(items.size() - 1);
            expanded = true;
        }
        // Rows shift at both ends, so the whole list is redrawn rather than notifying single
        // positions.
        notifyDataSetChanged();
    }


}
