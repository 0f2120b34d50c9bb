/*
 * Row holder for one stat: shows its title, and shows its value either as given or, for the
 * timestamp type, formatted as a date and time.
 */
package team.ui;

import android.view.View;
import android.widget.TextView;

import app.datetime.LocaleManager;
import app.factory2.ViewUtils;
import app.teamdetail.StatItem;
import com.lanravia.medal.R;

public class TeamDetailKeyValueHolder extends BaseTeamDetailHolder<StatItem> {
    private TextView title;
    private TextView value;

    public TeamDetailKeyValueHolder(View itemView) {
        super(itemView);

        title = (TextView) ViewUtils.findRequired(itemView, R.id.txt_title);
        value = (TextView) ViewUtils.findRequired(itemView, R.id.txt_value);
    }

    @Override
    public void bindData(StatItem statItem) {
        title.setText(statItem.title());

        if (statItem.type().equals(StatItem.TIMESTAMP_TYPE)) {
            value.setText(formatDateTime(statItem));
        } else {
            value.setText(statItem.value());
        }
    }

    private String formatDateTime(StatItem statItem) {
        // The value is parsed as seconds and scaled to milliseconds: "1500000000" becomes
        // 1500000000000L. A non-numeric value throws NumberFormatException.
        return LocaleManager.get().teamDetailInfoDateTime(Long.parseLong(statItem.value()) * 1000L);
    }
}
