/*
 * Feeds a RecyclerView with one fixed header row at position 0, followed by one text row per
 * string in items, so adapter position p shows items.get(p - 1). getItemViewType marks the header
 * as type 0 and every other row as type 1, and onCreateViewHolder turns each type into the
 * matching layout and holder. Each bind attaches an ItemClickListener that carries the row's
 * position, header flag and title, and forwards clicks to the registered listener.
 */
package com.lanravia.medal.misc.medalviews.fastscroll;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.List;

import app.atom.Universe;

public class FastScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnFastScrollItemClickListener clickListener;
    /**
     * Held by reference, so changes the caller makes to this list later are read on the next bind.
     */
    private List<String> items;


    public FastScrollAdapter(List<String> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnFastScrollItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View rver = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_fast_scroll_item, parent, false);
            return new ItemViewHolder(rver);
        } else if (viewType == 0) {
            View rver = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_fast_scroll_header, parent, false);
            return new HeaderViewHolder(rver);
        }
        // Only types 0 and 1 come from getItemViewType, so this throw is reached only if that
        // mapping changes.
        throw new RuntimeException("there is no type that matches the type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String title = "";
        boolean isHeader = false;
        if (holder instanceof ItemViewHolder) {
            // Shifts by one past the header: with items [A, B, #], position 2 shows B.
            title = items.get(position - 1);
            ((ItemViewHolder) holder).tvItem.setText(title);
        } else if (holder instanceof HeaderViewHolder) {
            isHeader = true;
            ((HeaderViewHolder) holder).imgHeader.setImageDrawable(Universe.get().context().getResources().getDrawable(R.drawable.m_ic_generic_favorite));
        }
        // The position passed on is the adapter position, one more than the index in items. The
        // header carries an empty title.
        holder.itemView.setOnClickListener(new ItemClickListener(position, isHeader, title));
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return 0;
        else
            return 1;
    }

    // One extra row for the header at position 0.
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    interface OnFastScrollItemClickListener {

        void onItemClick(int pos, String item);

        void onHeaderItemClick();
    }

    class ItemClickListener implements View.OnClickListener {

        private int position;
        private boolean isHeader;
        private String title;

        public ItemClickListener(int pos, boolean isHeaderItem, String itemTitle) {
            this.position = pos;
            this.isHeader = isHeaderItem;
            this.title = itemTitle;
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are dropped.
            if (clickListener == null)
                return;
            if (!isHeader) {
                clickListener.onItemClick(position, title);
            } else
                clickListener.onHeaderItemClick();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RtlTextView tvItem;

        public ItemViewHolder(View itemVeiw) {
            super(itemVeiw);
            tvItem = itemVeiw.findViewById(R.id.tv_item);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            imgHeader = itemView.findViewById(R.id.img_header);

        }
    }
}
