/*
 * One shared no-op listener for the second player's image, so taps on it do nothing and go no
 * further.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$PlayerImageClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$PlayerImageClickStub INSTANCE = new MatchPlayerStatHeader$PlayerImageClickStub();

    @Override
    public final void onClick(View v) {
    }
}
