/*
 * Renders a section title row, showing the item's title in the theme's secondary text colour.
 */
package leaguelistholder;

import android.view.View;
import android.widget.TextView;

import app.league.items.ListItem;

import com.lanravia.medal.R;

import app.theme.AndroidUtils.SystemUtils;

public class TitleViewHolder extends LeagueGroupViewHolder {

    private TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
    }

    @Override
    public void bind(ListItem item) {
        titleView.setText(item.getTitle());
        // The colour is read from the theme attribute on every bind, so the row follows the theme
        // in use when it is bound.
        titleView.setTextColor(SystemUtils.ThemeUtils.readColor(titleView.getContext(), R.attr.textColorSecondary));
    }
}
