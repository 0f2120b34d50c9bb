package com.lanravia.coffin.mvp.core;

/**
 * a single contract for object graphs should be used inside each mvp component
 */
public class MvpContext {

    private final Operators.FlowConfiguration flowConfiguration;
    private final PermissionHelper permissionHandler;
    private final UserIdValidator userIdValidator;
    private PresenterRegistry presenterRegistry;
    private Localizer localizer;
    private IoExecutors ioExecutors;
    private final Navigator navigator;

    /**
     * Every collaborator except the PermissionHelper comes from the caller and may be shared
     * between contexts.
     */
    public MvpContext(Operators.FlowConfiguration flowConfiguration,
                      Localizer localizer,
                      IoExecutors ioExecutors,
                      Navigator navigator,
                      PresenterRegistry presenterRegistry,
                      UserIdValidator userIdValidator) {
        this.flowConfiguration = flowConfiguration;
        this.localizer = localizer;
        this.ioExecutors = ioExecutors;
        this.navigator = navigator;
        this.presenterRegistry = presenterRegistry;
        // Each MvpContext gets its own PermissionHelper, which no caller can substitute.
        this.permissionHandler = new PermissionHelper();
        this.userIdValidator = userIdValidator;
    }

    public Operators.FlowConfiguration flowConfiguration() {
        return flowConfiguration;
    }

    public PermissionHelper getPermissionHandler() {
        return permissionHandler;
    }

    public PresenterRegistry getPresenterRegistry() {
        return presenterRegistry;
    }

    public Localizer getI18n() {
        return localizer;
    }

    public Navigator navigation() {
        return navigator;
    }

    public IoExecutors io() {
        return ioExecutors;
    }

    public UserIdValidator getUserIdValidator() {
        return userIdValidator;
    }
}
