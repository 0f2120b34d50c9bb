/*
 * Backs a RecyclerView list of languages in which one row is marked as selected. Each bound row
 * gets a callback that routes the clicked item into updateData. The RecyclerView reference held in
 * rc is set on attach and cleared on detach; updateData uses it to reach visible rows directly.
 * updateData clears the highlight on visible rows, moves the isSelected state to the clicked
 * language, reports that entry through onItemClick, and refreshes the new and previous rows.
 */
package app.langselect;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LangSelectAdapter extends RecyclerView.Adapter<SelectableViewHolder> {

    /**
     * Row index equals list index; updateData replaces entries in place, so the list must not
     * change size while a selection is in progress.
     */
    private ArrayList<chooselang.LangItem> data;
    /**
     * Called at most once per click, only when the clicked language code is found in data.
     */
    private final Function1<chooselang.LangItem, Unit> onItemClick;
    /**
     * Null while detached; updateData then finds no holders and falls back to notifyItemChanged.
     */
    private RecyclerView rc;

    public final ArrayList<chooselang.LangItem> getData() {
        return this.data;
    }

    public final void setData(ArrayList<chooselang.LangItem> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final RecyclerView getRc() {
        return this.rc;
    }

    public final void setRc(RecyclerView rc) {
        this.rc = rc;
    }

    public LangSelectAdapter(ArrayList<chooselang.LangItem> data,
                             Function1<? super chooselang.LangItem, Unit> onItemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.data = data;
        this.onItemClick = (Function1<chooselang.LangItem, Unit>) onItemClick;
    }

    /**
     * viewType is ignored: every row inflates the same layout, attached to parent only for layout
     * params.
     */
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(com.lanravia.medal.R.layout.m_boot_login_get_start_choose_lang_item_view_holder, parent, false);

        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…ew_holder, parent, false)");
        return new SelectableViewHolder(view);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.rc = recyclerView;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // After this, updateData can no longer rebind rows directly and only posts
        // notifyItemChanged.
        this.rc = (RecyclerView) null;
    }

    public int getItemCount() {
        return this.data.size();
    }

    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final chooselang.LangItem item = this.data.get(position);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        itemView.setTag(true);
        // The row reports clicks with the item it shows, which updateData matches against data by
        // language code.
        holder.bind(item, (Function1) (new Function1<chooselang.LangItem, Unit>() {
            public Unit invoke(chooselang.LangItem it) {
                Intrinsics.checkParameterIsNotNull(it, "p1");
                LangSelectAdapter.this.updateData(it);
                return Unit.INSTANCE;
            }
        }));
    }

    // Clears the selection on visible rows, stores the clicked language and refreshes its row and the previously selected one.
    private final void updateData(final chooselang.LangItem item) {

        // findViewHolderForLayoutPosition returns null for rows that are off screen, so only
        // visible rows lose their highlight here; off-screen rows pick up state when rebound.
        for (int i = 0; i < (this.data).size(); ++i) {
            RecyclerView.ViewHolder viewHolder = this.rc != null ? this.rc.findViewHolderForLayoutPosition(i) : null;
            if (!(viewHolder instanceof SelectableViewHolder)) {
                viewHolder = null;
            }

            SelectableViewHolder selectableViewHolder = (SelectableViewHolder) viewHolder;
            if (selectableViewHolder != null) {
                AppCompatTextView tvName = selectableViewHolder.getTvName();
                if (tvName != null) {
                    tvName.setSelected(false);
                }
            }
        }

        // Ends at the index of the first entry with the clicked langCode, or at data.size() if
        // none matches; for codes [en, fr, de] and a click on fr it is 1.
        int newPosition = 0;
        Iterator it = this.data.iterator();

        while (it.hasNext()) {
            chooselang.LangItem candidate = (chooselang.LangItem) it.next();
            if (!Intrinsics.areEqual(candidate.getLangCode(), item.getLangCode())) {
                ++newPosition;
            } else {
                break;
            }
        }

        // Must run before the reset loop below clears every flag; it finds the first entry still
        // marked selected, or data.size() when none is, as with [en, fr, de] and nothing selected
        // giving 3.
        int selectedPosition = 0;
        it = this.data.iterator();

        while (it.hasNext()) {
            chooselang.LangItem candidate = (chooselang.LangItem) it.next();
            if (candidate.isSelected()) {
                break;
            }

            ++selectedPosition;
        }

        // True only when the clicked code was found, so an unmatched click leaves data untouched
        // and onItemClick is not called.
        if (this.data.size() > newPosition) {
            Iterator resetIterator = this.data.iterator();

            while (resetIterator.hasNext()) {
                chooselang.LangItem lang = (chooselang.LangItem) resetIterator.next();
                lang.setSelected(false);
            }

            // The clicked object replaces the list entry, so the callback receives that object.
            this.data.set(newPosition, item);
            Function1<chooselang.LangItem, Unit> callback = this.onItemClick;
            chooselang.LangItem selected = this.data.get(newPosition);
            Intrinsics.checkExpressionValueIsNotNull(selected, "data[selectedPosition]");
            callback.invoke(selected);

        }

        // A visible row is rebound at once; otherwise notifyItemChanged lets onBindViewHolder
        // refresh it later.
        Object newPosVh = this.rc != null ? this.rc.findViewHolderForLayoutPosition(newPosition) : null;
        if (newPosVh == null) {
            notifyItemChanged(newPosition);
        } else {
            if (!(newPosVh instanceof SelectableViewHolder)) {
                newPosVh = null;
            }

            SelectableViewHolder newPosHolder = (SelectableViewHolder) newPosVh;
            if (newPosHolder != null) {
                newPosHolder.bind(item, (Function1) (new Function1<chooselang.LangItem, Unit>() {
                    public Unit invoke(chooselang.LangItem it) {
                        Intrinsics.checkParameterIsNotNull(it, "p1");
                        updateData(it);
                        return Unit.INSTANCE;
                    }
                }));
            }
        }

        // The previous row is rebound with its current list entry, whose isSelected flag the reset
        // loop has already cleared.
        Object oldPosVh = this.rc != null ? this.rc.findViewHolderForLayoutPosition(selectedPosition) : null;
        if (oldPosVh == null) {
            notifyItemChanged(selectedPosition);
        } else {
            if (!(oldPosVh instanceof SelectableViewHolder)) {
                oldPosVh = null;
            }

            SelectableViewHolder selectableViewHolder = (SelectableViewHolder) oldPosVh;
            if (selectableViewHolder != null) {
                chooselang.LangItem previous = this.data.get(selectedPosition);
                Intrinsics.checkExpressionValueIsNotNull(previous, "data[prevPositionPosition]");
                selectableViewHolder.bind(previous, (Function1) (new Function1<chooselang.LangItem, Unit>() {
                    public Unit invoke(chooselang.LangItem it) {
                        Intrinsics.checkParameterIsNotNull(it, "p1");
                        updateData(it);
                        return Unit.INSTANCE;
                    }
                }));
            }
        }
    }
}
