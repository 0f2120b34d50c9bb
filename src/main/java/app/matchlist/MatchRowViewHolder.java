/*
 * View holder for one match row in the team-detail layout. Shared match fields are filled by
 * MatchRowBinder. This holder sets the localized play date and the league name.
 */
package app.matchlist;

import android.view.View;
import android.widget.TextView;

import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.match.MatchRow;

import com.lanravia.medal.R;

import league.rows.MatchRowBinder;
import team.ui.BaseTeamDetailHolder;

public class MatchRowViewHolder extends BaseTeamDetailHolder<MatchRow> {

    private View dividerView;
    private TextView dateView;
    private TextView leagueNameView;

    public MatchRowViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        dividerView = itemView.findViewById(R.id.divider);
        dateView = itemView.findViewById(R.id.tv_date);
        leagueNameView = itemView.findViewById(R.id.tv_league_name);
    }

    /**
     * Variant for callers that choose whether the divider shows; GONE also removes the divider's
     * space.
     */
    public MatchRowViewHolder(View itemView, boolean hasDivider) {
        super(itemView);
        bindViews(itemView);
        dividerView.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindData(MatchRow item) {
        // MatchRowBinder fills the common match-row views from the item before the fields specific
        // to this holder are set.
        MatchRowBinder.create(itemView).bind(item);
        item.setPredictOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // With no play time the date is cleared to an empty string, so a recycled view does not
        // keep the previous row's date.
        if (item.data.getPlayTime() != null) {
            dateView.setText(LocaleManager.get().matchRowDateTime(item.data().getPlayTime()));
        } else {
            dateView.setText("");
        }

        itemView.findViewById(R.id.swipelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        leagueNameView.setText(item.data.getLeagueName());
    }
}
