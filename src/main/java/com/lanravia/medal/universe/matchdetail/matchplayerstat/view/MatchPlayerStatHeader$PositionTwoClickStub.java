/*
 * One shared no-op listener for the second player's position text, so taps on it do nothing and go
 * no further.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$PositionTwoClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$PositionTwoClickStub INSTANCE = new MatchPlayerStatHeader$PositionTwoClickStub();

    @Override
    public final void onClick(View v) {
    }
}
