/*
 * Static legend row that sets four incident icons once in the constructor: missed penalty,
 * penalty, canceled goal and own goal. Each is resolved from its IncidentType value through
 * IncidentType.getImage, the same lookup incident rows use. Nothing is bound afterwards, so the
 * row looks the same for every match.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;

import incident.IncidentType;

public class PenaltyLegendViewHolder extends RecyclerView.ViewHolder {


    public PenaltyLegendViewHolder(View itemView) {
        super(itemView);
        SMImageView missedPenaltyIcon = itemView.findViewById(R.id.fitImageView1);
        SMImageView penaltyIcon = itemView.findViewById(R.id.fitImageView2);
        SMImageView canceledGoalIcon = itemView.findViewById(R.id.fitImageView3);
        SMImageView ownGoalIcon = itemView.findViewById(R.id.fitImageView4);


        missedPenaltyIcon.setImageResource(IncidentType.getImage(IncidentType.MISSED_PENALTY.getValue()));
        penaltyIcon.setImageResource(IncidentType.getImage(IncidentType.PENALTY.getValue()));
        canceledGoalIcon.setImageResource(IncidentType.getImage(IncidentType.CANCELED_GOAL.getValue()));
        ownGoalIcon.setImageResource(IncidentType.getImage(IncidentType.OWN_GOAL.getValue()));
    }
}
