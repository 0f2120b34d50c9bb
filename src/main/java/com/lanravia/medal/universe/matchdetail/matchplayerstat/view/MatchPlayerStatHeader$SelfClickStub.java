/*
 * One shared no-op listener that the header sets on its own root while it is built; initHeader
 * later swaps it out.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;

final class MatchPlayerStatHeader$SelfClickStub implements View.OnClickListener {
    public static final MatchPlayerStatHeader$SelfClickStub INSTANCE = new MatchPlayerStatHeader$SelfClickStub();

    @Override
    public final void onClick(View v) {
    }
}
