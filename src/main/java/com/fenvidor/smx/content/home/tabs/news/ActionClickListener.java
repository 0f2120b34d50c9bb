package com.fenvidor.smx.content.home.tabs.news;

import android.view.View;

import pb.MRR_2;

import pc.RPN_2;

// Forwards clicks to the wrapped action.
final class ActionClickListener implements View.OnClickListener {
    private final MRR_2 action;

    ActionClickListener(MRR_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The action's return value goes through a not-null check, so the action must not return
        // null.
        RPN_2.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }
}
