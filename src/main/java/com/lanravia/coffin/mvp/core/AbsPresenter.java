/*
 * Base presenter holding its view, its MvpContext and a destroyed flag, with empty lifecycle hooks
 * for subclasses to override. destroy() drops the view and sets the flag for good, so hasView()
 * stays false afterwards even if setView() is called again.
 */
package com.lanravia.coffin.mvp.core;

import android.os.Bundle;

abstract public class AbsPresenter implements Presenter {

    private MvpContext modules;
    private PresenterNamed view;
    private boolean destroyed;


    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public <V extends PresenterNamed> V getView() {
        // Unchecked cast to whatever type the caller expects; a mismatch fails with
        // ClassCastException at the call site.
        return (V) view;
    }

    @Override
    public <V extends PresenterNamed> void setView(V view) {
        this.view = view;
    }

    @Override
    public final MvpContext modules() {
        return modules;
    }

    /**
     * Package-private, so only code in this package can attach the MvpContext.
     */
    void setModules(MvpContext modules) {
        this.modules = modules;
    }

    protected boolean hasView() {
        return !destroyed && this.view != null;
    }

    protected boolean isViewAbsent() {
        return isDestroyed() || this.view == null;
    }

    @Override
    public void start() {}

    @Override
    public void resume() {}

    @Override
    public void restoreInstantState(Bundle bundle) {}

    @Override
    public void saveInstanceState(Bundle bundle) {}

    @Override
    public void destroy() {
        this.view = null;
        this.destroyed = true;
    }
}
