/*
 * Presenter contract for the check screen: the view supplies the web service configuration and
 * user attributes, then requests a check and navigation to a flow.
 */
package com.lanravia.coffin.mvp.flow.check;

import com.lanravia.coffin.mvp.core.Presenter;

import flow.config.WebServiceConfiguration;
import flow.model.Flow;

import java.util.Map;

public interface CheckPresenter extends Presenter {

    String NAME = "check";

    void check(String userId);

    void setUserAttributes(Map<String, String> attrs);

    void setWebServiceConfiguration(WebServiceConfiguration config);

    void navigateToFlow(Flow flow);
}
