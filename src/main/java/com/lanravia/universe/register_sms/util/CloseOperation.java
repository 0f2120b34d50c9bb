/*
 * Handles the response of a close request. When the response atom is "Close", a guest gets the
 * base handling followed by a drawer reset. Anyone else is marked as a guest, sent to the
 * response's navigator, and the app is relaunched. Any other atom goes straight to the base
 * handling.
 */
package com.lanravia.universe.register_sms.util;

import android.content.Context;
import android.os.Bundle;

import app.atom.Universe;
import app.basic.ContentElement;
import app.navigation.ResetDrawerNavigator;
import app.target.PageElement;

import com.lanravia.universe.oldoperation.LegacyOperation;

public class CloseOperation extends LegacyOperation<PageElement> {

    public CloseOperation(int requestCode, ContentElement page) {
        super(requestCode, page);
    }

    public CloseOperation(Bundle args) {
        super(args);
    }

    @Override
    protected void onResponse(PageElement response) {
        // Only a "Close" atom takes the guest logic; the check compares against a freshly obtained
        // Universe.atom by equals.
        if (response.atom().equals(Universe.atom("Close"))) {
            Context activity = getActivity();
            // The flag defaults to false, so a user who has never been marked takes the else
            // branch.
            if (RegisterPrefs.isGuest(activity)) {
                super.onResponse(response);
                new ResetDrawerNavigator().open();
            } else {
                // apply() updates the in-memory preferences at once, so code in this process that
                // reads the flag later sees true.
                RegisterPrefs.setGuest(activity);
                Universe.get().navigatorProvider().navigator(response).navigate();
                // The activity is finished first; the launch intent is then started from the
                // context captured above.
                getActivity().finish();
                // Restart the app through its launch intent
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
            }
        } else {
            super.onResponse(response);
        }
    }

    @Override
    protected void onFailure(Exception e) {
        super.onFailure(e);
    }
}
