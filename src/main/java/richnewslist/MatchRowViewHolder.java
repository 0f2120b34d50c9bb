/*
 * Binds a match into a prediction-style row and wires two taps: the predict control only logs a
 * prediction event, while the whole row logs a selection and opens match details.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.match.MatchRow;

import com.lanravia.medal.universe.matchrow.PredictionMatchRow;

import kotlin.jvm.internal.Intrinsics;

public final class MatchRowViewHolder extends RecyclerView.ViewHolder {
    public MatchRowViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(MatchRow matchRow) {
        Intrinsics.checkParameterIsNotNull(matchRow, "matchRow");
        PredictionMatchRow matchRowView = PredictionMatchRow.create(this.itemView);
        // The listener is set on a copy rebuilt from the builder, and that copy, not the first
        // object, binds the match.
        matchRowView = matchRowView.toBuilder().predictOnClickListener(new PredictionClickListener(matchRow)).build();
        matchRowView.bind(matchRow);
        if (this.itemView == null) {
            return;
        }
        this.itemView.setOnClickListener(new MatchClickListener(matchRow));
    }
}
