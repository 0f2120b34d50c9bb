/*
 * Records a prediction tap on a match row by sending the match id to rich-news analytics; it does
 * no navigation.
 */
package richnewslist;

import android.view.View;

import app.match.MatchRow;

import com.fenvidor.smx.misc.platform.App;

final class PredictionClickListener implements View.OnClickListener {
    final MatchRow matchRow;

    @Override
    public final void onClick(View it) {
        App.environment().analytics().richNews().richNewsMatchPrediction(this.matchRow.id());
    }

    PredictionClickListener(MatchRow matchRow) {
        this.matchRow = matchRow;
    }
}
