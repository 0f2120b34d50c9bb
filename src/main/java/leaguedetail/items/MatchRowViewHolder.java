package leaguedetail.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import league.rows.MatchRowBinder;

import app.match.MatchRow;

import app.datetime.LocaleManager;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class MatchRowViewHolder extends RecyclerView.ViewHolder {


    MatchRowBinder matchRowBinder;

    RtlTextView dateText;

    public MatchRowViewHolder(View itemView) {
        super(itemView);
        // One binder is created per holder and reused for every row this holder shows.
        matchRowBinder = MatchRowBinder.create(itemView);
        dateText = itemView.findViewById(R.id.tv_date);
    }

    public void bind(MatchRow row) {
        matchRowBinder.bind(row);
        // When the match has no play time, the date text is cleared.
        if (row.data.getPlayTime() == null) {
            dateText.setText("");
            return;
        }
        dateText.setText(LocaleManager.get()
                .matchRowDateTime(row.data().getPlayTime()));
    }
}
