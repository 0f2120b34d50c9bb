/*
 * Builds the MvpContext that presenters share and keeps it across activity recreation.
 * initialize() runs its body only once per ViewModel. It stores the three configurations and
 * creates an empty PresenterRegistry and a ServiceGraph, then combines them with the navigator and
 * user id validator into the MvpContext. Last, it lets the registrar fill the registry. Until
 * initialize() has run, every accessor returns null.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;
import android.app.Activity;
import android.arch.lifecycle.ViewModel;

import app.sync.ServiceGraph;

import com.lanravia.coffin.model.data.otp.talvedor.DeviceInfoFactory;

public class CoffinViewModel extends ViewModel {

    private boolean initialized = false;

    private WebServiceConfiguration webService;
    private FlowConfiguration flow;
    private ThemeConfiguration theme;

    private MvpContext modules;

    public synchronized void initialize(Activity activity,
                                        ThemeConfiguration theme,
                                        WebServiceConfiguration webService,
                                        FlowConfiguration flow,
                                        int containerId, PresenterRegistrar registrar) {
        // Later calls, such as after a rotation, are ignored, so the first configuration passed in
        // stays in effect.
        if (initialized) {
            return;
        }
        initialized = true;
        this.webService = webService;
        this.theme = theme;
        this.flow = flow;
        PresenterRegistry presenters = new PresenterRegistry();
        // Only the application context is passed on and the activity itself is not kept, which
        // matters because this ViewModel outlives activity recreation.
        ServiceGraph serviceGraph = new ServiceGraph(webService, new DeviceInfoFactory(activity.getApplicationContext()));

        this.modules = new MvpContext(
                flow,
                theme.getI18n(),
                serviceGraph,
                new DefaultNavigator(flow, theme, containerId),
                presenters,
                new UserIdValidator(flow)
        );

        // Runs after modules exists so factories can use it, and fills the same registry object
        // that the MvpContext holds.
        registrar.registerPresenters(modules, presenters);
    }

    public MvpContext modules() {
        return modules;
    }

    public ThemeConfiguration theme() {
        return theme;
    }

    public FlowConfiguration flow() {
        return flow;
    }

    public WebServiceConfiguration webService() {
        return webService;
    }
}
