/*
 * Row holder for section headings: binds the heading string that TeamInfoItemsBuilder puts in each
 * type 1 row to a single text view.
 */
package team.ui;

import android.view.View;
import android.widget.TextView;

import app.factory2.ViewUtils;
import com.lanravia.medal.R;

public class TitleHolder extends BaseTeamDetailHolder<String> {
    private TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        title = (TextView) ViewUtils.findRequired(itemView, R.id.txt_title);
    }

    @Override
    public void bindData(String data) {
        title.setText(data);
    }
}
