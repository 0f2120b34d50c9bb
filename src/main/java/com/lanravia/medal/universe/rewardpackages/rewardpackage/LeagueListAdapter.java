/*
 * Turns a list of text entities into a row of tappable chips. Each row view is a new RtlTextView
 * styled from the theme. Each bind sets the trimmed text and a click handler that opens the
 * entity's target page. getData hands back the adapter's own list, so RewardPackagesView can copy
 * it into its saved page state.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.factory2.DensityUtils;
import app.target.PageElement;
import app.theme.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class LeagueListAdapter extends RecyclerView.Adapter<LeagueListAdapter.LeagueViewHolder> {

    /**
     * Private copy made in the constructor; getData returns this same list, not another copy.
     */
    private List<TextEntity> leagues;
    private Context context;

    public LeagueListAdapter(List<TextEntity> leagues, Context context) {
        // Copying means later changes to the caller's list, such as RewardPackagesView clearing
        // its page leagues on reload, do not change what this adapter shows.
        this.leagues = new ArrayList<>(leagues);
        this.context = context;
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(makeTextView());
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        TextEntity league = leagues.get(position);
        holder.setData(league);
    }

    @Override
    public int getItemCount() {
        return leagues != null ? leagues.size() : 0;
    }

    /**
     * Builds one chip with 4dp side margins and padding, accent-coloured text, and a background
     * drawable made from the accent and background theme colours.
     */
    public RtlTextView makeTextView() {
        RtlTextView textView = new RtlTextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.DP4;
        params.rightMargin = DensityUtils.DP4;
        textView.setLayoutParams(params);

        textView.setPadding(DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4);
        textView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorAccent));
        textView.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(3.0F),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorAccent),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorBackground)));
        return textView;
    }

    public List<TextEntity> getData() {
        return leagues;
    }

    class LeagueViewHolder extends RecyclerView.ViewHolder {
        private RtlTextView textView;

        public LeagueViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes the view built by
            // makeTextView.
            textView = (RtlTextView) itemView;
        }

        public void setData(TextEntity textEntity) {
            textView.setText(textEntity.text().trim());

            // The listener is replaced on every bind, so a recycled view opens the entity it now
            // shows rather than an earlier one.
            textView.setOnClickListener(view -> onLeagueClick(textEntity, view));
        }

        private void onLeagueClick(TextEntity textEntity, View view) {
            navigateToTarget(textEntity.target());
        }

        private void navigateToTarget(PageElement target) {
            // A null target makes the tap do nothing.
            if (target != null) {
                Universe.navigator(target).navigate();
            }
        }
    }
}
