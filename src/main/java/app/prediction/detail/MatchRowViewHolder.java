/*
 * Binds one match row of the package detail list by handing the item view to PredictionMatchRow,
 * and opens that match's prediction when the row is tapped.
 */
package app.prediction.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.match.MatchRow;
import app.prediction.ui.PredictionUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchrow.PredictionMatchRow;

class MatchRowViewHolder extends RecyclerView.ViewHolder {

    View rowContainer;
    View divider;

    MatchRowViewHolder(View itemView) {
        super(itemView);
        rowContainer = itemView.findViewById(R.id.v_item_rod);
        divider = itemView.findViewById(R.id.v_divider);
    }

    void bind2(MatchRow matchRow) {
        MatchRow mMatchRow = matchRow;
        PredictionMatchRow view = PredictionMatchRow.create(itemView);
        view.bind(mMatchRow);
        // The click listener is replaced on every bind and captures the match passed in, so a
        // recycled holder always opens the match it last showed.
        itemView.setOnClickListener(v -> onRowClicked(mMatchRow, v));

        // Both views are reset to visible here. PackageDetailAdapter.bindMatchRow runs after this
        // method and hides the divider again on the last row.
        this.rowContainer.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
    }

    private void onRowClicked(MatchRow item, View view) {
        PredictionUtils.predictionClicked(item.data, itemView, true);
    }

}
