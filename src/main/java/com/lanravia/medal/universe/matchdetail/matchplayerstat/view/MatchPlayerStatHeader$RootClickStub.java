/*
 * One shared no-op listener that initHeader sets on the header root, replacing the earlier one, so
 * taps on blank space do nothing.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$RootClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$RootClickStub INSTANCE = new MatchPlayerStatHeader$RootClickStub();

    @Override
    public final void onClick(View v) {
    }
}
