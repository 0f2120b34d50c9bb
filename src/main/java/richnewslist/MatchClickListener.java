/*
 * Handles a tap on a match row by first logging the match selection with its id to rich-news
 * analytics and then navigating to that match's detail screen.
 */
package richnewslist;

import android.view.View;

import app.match.MatchRow;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;

final class MatchClickListener implements View.OnClickListener {
    final MatchRow matchRow;

    @Override
    public final void onClick(View it) {
        App.environment().analytics().richNews().richNewsMatchSelected(this.matchRow.id());
        AppNavigation.MatchDetailNavigation.matchDetailNavigator(this.matchRow);
    }

    MatchClickListener(MatchRow matchRow) {
        this.matchRow = matchRow;
    }
}
