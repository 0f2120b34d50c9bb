/*
 * A RecyclerView adapter that always shows exactly one "no content" row with an image and a title.
 * A value of -1 marks either resource as unset, and the view holder then falls back to the
 * launcher icon or to a title string read from the theme.
 */
package com.lanravia.medal.universe.matchdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.medal.R;

import app.theme.AndroidUtils;

public class NoContentAdapter extends RecyclerView.Adapter {

    private final int imageRes;
    private final int titleRes;

    public NoContentAdapter() {
        imageRes  = -1;
        titleRes  = -1;
    }

    public NoContentAdapter(int imageRes) {
        this.imageRes = imageRes;
        titleRes=-1;
    }

    public NoContentAdapter(int imageRes, int titleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_detail_tab_no_content, parent, false);
        return new NoContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NoContentViewHolder) holder).bind(this.imageRes, this.titleRes);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the list always shows the single empty-state row.
        return 1;
    }

    static class NoContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        NoContentViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.no_content_image);
            titleView = itemView.findViewById(R.id.title);
        }

        /**
         * Each resource falls back on its own, so an image can be given while the title uses the
         * theme default.
         */
        public void bind(int imageRes, int titleRes) {

            if (imageRes != -1) {
                imageView.setImageResource(imageRes);
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher);
            }

            if (titleRes != -1) {
                titleView.setText(titleRes);
            } else {
                // The default title comes from a theme attribute, so each theme can supply its own
                // text.
                titleView.setText(AndroidUtils.SystemUtils.ThemeUtils.readString(titleView.getContext(), R.attr.mdl_match_detail_no_content_available_title));
            }
        }
    }
}
