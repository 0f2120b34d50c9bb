/*
 * Inflates a divider row and shows a HeadingItem's title in its text view. Rows are made only
 * through create, which inflates without attaching to the parent so the RecyclerView can attach
 * the row itself.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravia.medal.R;

class DividerHolder extends RecyclerView.ViewHolder implements Binder2<HeadingItem> {

    private TextView textView;

    private DividerHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.text);
    }

    public static DividerHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.m_match_detail_match_stat_divider, parent, false);

        return new DividerHolder(view);
    }

    @Override
    public void bind(DataHolder<HeadingItem> data) {
        textView.setText(data.data.title());
    }
}
