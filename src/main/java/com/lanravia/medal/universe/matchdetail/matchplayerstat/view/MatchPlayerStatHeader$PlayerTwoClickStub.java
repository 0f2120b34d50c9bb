/*
 * One shared no-op listener for the second player's name text, so taps on it do nothing and go no
 * further.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$PlayerTwoClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$PlayerTwoClickStub INSTANCE = new MatchPlayerStatHeader$PlayerTwoClickStub();

    @Override
    public final void onClick(View v) {
    }
}
