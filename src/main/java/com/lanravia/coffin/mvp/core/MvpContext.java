/*
 * Bundles what a presenter needs, namely the flow configuration, string resources, client
 * registry, navigator, presenter registry, permission helper and user id validator, and hands each
 * out through a getter so a single object can be passed to every mvp component.
 */
package com.lanravia.coffin.mvp.core;
import flow.config.FlowConfiguration;
import app.strings.StringResources;
import payment.sdk.ClientRegistry;

/**
 * a single contract for object graphs should be used inside each mvp component
 */
public class MvpContext {

    private final FlowConfiguration flowConfiguration;
    private final PermissionHelper permissionHandler;
    private final UserIdValidator userIdValidator;
    private PresenterRegistry presenterRegistry;
    private StringResources localizer;
    private ClientRegistry ioExecutors;
    private final Navigator navigator;

    public MvpContext(FlowConfiguration flowConfiguration,
                      StringResources localizer,
                      ClientRegistry ioExecutors,
                      Navigator navigator,
                      PresenterRegistry presenterRegistry,
                      UserIdValidator userIdValidator) {
        this.flowConfiguration = flowConfiguration;
        this.localizer = localizer;
        this.ioExecutors = ioExecutors;
        this.navigator = navigator;
        this.presenterRegistry = presenterRegistry;
        // The only collaborator built here rather than passed in, so each context gets its own
        // PermissionHelper.
        this.permissionHandler = new PermissionHelper();
        this.userIdValidator = userIdValidator;
    }

    public FlowConfiguration flowConfiguration() {
        return flowConfiguration;
    }

    public PermissionHelper getPermissionHandler() {
        return permissionHandler;
    }

    public PresenterRegistry getPresenterRegistry() {
        return presenterRegistry;
    }

    public StringResources getI18n() {
        return localizer;
    }

    public Navigator navigation() {
        return navigator;
    }

    public ClientRegistry io() {
        return ioExecutors;
    }

    public UserIdValidator getUserIdValidator() {
        return userIdValidator;
    }
}
