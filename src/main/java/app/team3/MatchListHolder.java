/*
 * Binds a list of recent matches into a nested horizontal RecyclerView inside one team-detail row,
 * with each match shown by LastMatchesAdapter.
 */
package app.team3;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;

import app.match3.LastMatch;
import team.ui.BaseTeamDetailHolder;

import java.util.List;

public class MatchListHolder extends BaseTeamDetailHolder<List<LastMatch>> {

    private RecyclerView matchesList;

    public MatchListHolder(View itemView) {
        super(itemView);
        matchesList = itemView.findViewById(R.id.rcl_matches);
    }

    @Override
    public void bindData(List<LastMatch> data) {
        // A new layout manager and adapter are created on every bind, so rebinding a recycled row
        // replaces the previous list entirely.
        matchesList.setLayoutManager(new LinearLayoutManager(matchesList.getContext(), RecyclerView.HORIZONTAL, false));
        matchesList.setAdapter(new LastMatchesAdapter(data));
    }
}
