/*
 * Parses the response page as RegisterSms. When the atom is "RegisterCode", it first navigates to
 * a "Close" element. A guest then continues with the base handling, while anyone else has the
 * ConductorActivity router root replaced by the controller for the response.
 */
package com.lanravia.universe.register_sms.util;

import android.os.Bundle;

import app.atom.Universe;
import app.basic.ContentElement;
import app.element4.BasicElement;
import app.navigation.Routing;

import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.oldoperation.LegacyOperation;
import com.lanravia.universe.register_sms.RegisterSms;

public class RegisterCodeOperation extends LegacyOperation<RegisterSms> {

    public RegisterCodeOperation(int requestCode, ContentElement page) {
        super(requestCode, page);
    }

    public RegisterCodeOperation(Bundle args) {
        super(args);
    }

    @Override
    protected Class<?> getModel(ContentElement page) {
        return RegisterSms.class;
    }

    @Override
    protected void onResponse(RegisterSms response) {
        if (response.atom().equals(Universe.atom("RegisterCode"))) {
            if (RegisterPrefs.isGuest(getActivity())) {
                // Both branches navigate to a "Close" element first and differ only in what
                // follows.
                Universe.get().navigatorProvider().navigator(BasicElement.create(Universe.atom("Close"))).navigate();
                super.onResponse(response);
            } else {
                // This requires the hosting activity to be a ConductorActivity; setRoot replaces
                // the router's back stack with the response's controller.
                Universe.get().navigatorProvider().navigator(BasicElement.create(Universe.atom("Close"))).navigate();
                ((ConductorActivity) getActivity()).getRouter().setRoot(RouterTransaction.with(
                        Routing.controller(response)
                ));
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
