/*
 * Binds the pitch row: a formation label above a LineupView that draws one side's players. The
 * label is aligned by side and hidden when there is no formation. The lineup, the side name and
 * the stat target are then passed on to LineupView.
 */
package app.lineup.holder;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import app.binder.Binder2;
import app.lineup.item.FormationItem;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.newlineup.LineupSide;
import com.lanravia.medal.universe.matchdetail.newlineup.LineupView;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import sports.model.Lineup;

public class FormationViewHolder extends RecyclerView.ViewHolder implements Binder2<FormationItem> {

    private RtlTextView formationText;
    private LineupView lineupView;

    public FormationViewHolder(View itemView) {
        super(itemView);
        this.formationText = itemView.findViewById(R.id.tv_formation);
        this.lineupView = itemView.findViewById(R.id.v_lineup);
    }

    @Override
    public void bind(FormationItem item) {
        // Chosen from RtlUtils rather than from the view's own direction: in RTL, home gets END
        // and away gets START, and in LTR the reverse.
        int gravityRight = RtlUtils.isRtl() ? Gravity.START : Gravity.END;
        int gravityLeft = RtlUtils.isRtl() ? Gravity.END : Gravity.START;

        int gravity = item.getSideTeam().equals(LineupSide.HOME_SIDE) ? gravityLeft : gravityRight;
        formationText.setGravity(gravity);

        if (hasFormation(item.getLineup())) {
            formationText.setText(item.getLineup().formation());
            formationText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty label takes no space; a null lineup, a null
            // formation and an empty string all end up here.
            formationText.setVisibility(View.GONE);

        }
        // The side is passed by its enum constant name, e.g. "HOME_SIDE".
        lineupView.bind(item.getLineup(), item.getSideTeam().name(), item.getMatchPlayerStatTarget());

    }

    private boolean hasFormation(Lineup lineup) {
        if (lineup == null) return false;
        if (lineup.formation() == null) return false;
        if (lineup.formation().equals("")) return false;
        return true;
    }

    @Override
    public View view() {
        return null;
    }
}
