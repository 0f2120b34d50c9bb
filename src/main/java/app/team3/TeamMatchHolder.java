/*
 * Binds one match row in a team's match list: a shared row binder fills the common fields, then
 * this holder adds the predict-click analytics hook, the localized date and the league name. The
 * two-argument constructor also shows or hides the divider, while the one-argument constructor
 * leaves it as the layout sets it.
 */
package app.team3;

import android.view.View;
import app.datetime.LocaleManager;

import app.match.MatchRow;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import league.rows.MatchRowBinder;
import team.ui.BaseTeamDetailHolder;

public class TeamMatchHolder extends BaseTeamDetailHolder<MatchRow> {
    private View divider;
    private RtlTextView dateText;
    private RtlTextView leagueName;

    public TeamMatchHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public TeamMatchHolder(View itemView, boolean dividerVisible) {
        super(itemView);
        bindViews(itemView);
        divider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
    }

    private void bindViews(View itemView) {
        divider = itemView.findViewById(R.id.divider);
        dateText = itemView.findViewById(R.id.tv_date);
        leagueName = itemView.findViewById(R.id.tv_league_name);
    }

    @Override
    public void bindData(MatchRow row) {
        MatchRowBinder.create(itemView).bind(row);
        row.setPredictOnClickListener(v->App.environment().analytics().team().teamMatchesTab().predictionMatchItemSelectedInMatches(row.id()));
        // A null play time clears the date so a recycled row doesn't keep another match's date.
        if (row.data.getPlayTime() != null) {
            dateText.setText(LocaleManager.get().matchRowDateTime(row.data().getPlayTime()));
        } else {
            dateText.setText("");
        }
        // An empty listener still makes the swipe layout clickable, so taps on it are consumed
        // there.
        itemView.findViewById(R.id.swipelayout).setOnClickListener(v -> {
            // does nothing on tap
        });
        leagueName.setText(row.data.getLeagueName());
    }
}
