/*
 * One shared no-op listener for the header's divider and button row; attaching it makes the row
 * clickable, so taps on it stop there.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$DividerContainerClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$DividerContainerClickStub INSTANCE = new MatchPlayerStatHeader$DividerContainerClickStub();

    @Override
    public final void onClick(View v) {
    }
}
