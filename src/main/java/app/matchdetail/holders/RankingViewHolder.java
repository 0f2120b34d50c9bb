/*
 * Shows where the two match teams stand in the table. The better-ranked team goes in the upper
 * RankingRowView with its rank beside it, and the other team goes in the lower one. A gap image
 * appears between them unless the two ranks are adjacent.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.match.items.RankingItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.RankingRowView;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.binder.Binder2;
import sports.model.Team;

public class RankingViewHolder extends RecyclerView.ViewHolder implements Binder2<RankingItem> {

    private RankingRowView aboveRow;
    private RankingRowView belowRow;
    private RtlTextView rankAboveText;
    private RtlTextView rankBelowText;
    private SMImageView threeDots;

    public RankingViewHolder(View view) {
        super(view);
        aboveRow = view.findViewById(R.id.ranking_row_above);
        belowRow = view.findViewById(R.id.ranking_row_below);
        rankAboveText = view.findViewById(R.id.tv_rank_above);
        rankBelowText = view.findViewById(R.id.tv_rank_below);
        threeDots = view.findViewById(R.id.three_dots);


    }

    @Override
    public void bind(RankingItem rankingItem) {
        if (rankingItem == null)
            return;

        // Exactly two teams are required; any other count, a null list or a null item leaves the
        // row as it was.
        if (rankingItem.getTeams() == null || rankingItem.getTeams().size() != 2)
            return;

        // Both ranks must be integer strings, or parseInt throws before anything is shown.
        int firstRank = Integer.parseInt(rankingItem.getTeams().get(0).rank());
        int secondRank = Integer.parseInt(rankingItem.getTeams().get(1).rank());


        // The lower rank number goes above, and a tie keeps list order. For example, ranks 5 and 3
        // put the second team on top.
        aboveRow.bind(firstRank <= secondRank ? rankingItem.getTeams().get(0) : rankingItem.getTeams().get(1));
        belowRow.bind(firstRank <= secondRank ? rankingItem.getTeams().get(1) : rankingItem.getTeams().get(0));

        rankAboveText.setText(rankText(firstRank <= secondRank ? rankingItem.getTeams().get(0) : rankingItem.getTeams().get(1)));
        rankBelowText.setText(rankText(firstRank <= secondRank ? rankingItem.getTeams().get(1) : rankingItem.getTeams().get(0)));
        boolean isDark = AppServices.ThemeManager.isDark();
        Integer drawableId = R.drawable.madal_matchdetails_incident_divider;
        // Ranks 4 and 5 differ by 1 and clear the image, while ranks 3 and 7 differ by 4 and show
        // the divider drawable between the rows.
        threeDots.setImageDrawable(Math.abs(firstRank - secondRank) == 1 ? null : itemView.getContext().getResources().getDrawable(drawableId));

    }

    @Override
    public View view() {
        return null;
    }


    private String rankText(Team team) {
        if (team == null)
            return "";
        else if (team.rank() == null)
            return "";
        else
            return team.rank();
    }
}
