/*
 * Hosts a presenter-driven screen in a support Fragment. onViewCreated obtains the view object and
 * its state adapter. onActivityCreated then looks up the presenter factory by the view's presenter
 * name, reusing a presenter kept in a fragment-scoped ViewModel or creating one from the
 * parcelable params in the arguments. The presenter receives the view, the shared modules when it
 * is an AbsPresenter, and any restored state before onPresenter fires on the fragment and then on
 * the view. Saving writes adapter state and then presenter state, and the presenter is destroyed
 * only when the fragment is not being recreated for a configuration change.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.ThemeConfiguration;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MvpFragment<P extends Presenter> extends Fragment {

    public static final String EXTRA_PRESENTER_PARAMS = "ExtraPresenterParams";

    private P presenter;
    private StateAdapter stateAdapter;
    private PresenterNamed mvpView;

    public <I extends PresenterNamed> I getMvpView() {
        return (I) mvpView;
    }

    public P presenter() {
        return presenter;
    }

    public ThemeConfiguration getThemeConfiguration() {
        return getCoffinViewModel().theme();
    }

    protected abstract PresenterNamed provideView();

    protected abstract View inflateView(ViewGroup container, Bundle savedInstanceState);

    protected void onPresenter(P presenter, boolean created, Bundle state) {
        // ignore
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflateView(container, savedInstanceState);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view object is created once per fragment instance and kept when the view hierarchy
        // is rebuilt, since onDestroyView does not clear it.
        if (mvpView == null) {
            mvpView = provideView();
        }
        // A full MvpView chooses its own adapter; a plain PresenterNamed view uses the fragment's
        // overridable provideStateAdapter.
        if (mvpView instanceof MvpView) {
            this.stateAdapter = ((MvpView) mvpView).provideStateAdapter();
        } else {
            this.stateAdapter = provideStateAdapter();
        }
        // Guarantees a non-null adapter, because saving and restoring call it without checks.
        if (this.stateAdapter == null) {
            stateAdapter = StateAdapter.INSTANCE;
        }
        if (mvpView instanceof MvpView) {
            ((MvpView) mvpView).instantiateViews(view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CoffinViewModel coffinViewModel = getCoffinViewModel();
        // Needs onViewCreated to have set mvpView first; the registry entry supplies both the
        // ViewModel key id and the factory.
        PresenterRegistry.PresenterEntry entry = coffinViewModel.modules()
                .getPresenterRegistry()
                .factory(mvpView.getPresenterName());
        // Keyed by entry id, e.g. id 7 gives "Presenter:id:7", so the same presenter is found
        // again across configuration changes within this fragment's ViewModel store.
        PresenterViewModel<P> viewModel = ViewModelProviders.of(this).get("Presenter:id:" + entry.id(), PresenterViewModel.class);
        boolean created = false;
        if (viewModel.presenter() == null) {
            // Needs a non-null arguments Bundle; the params are whatever setPresenterParams
            // stored, or null if nothing was stored.
            presenter = (P) entry.factory().create(getArguments().getParcelable(EXTRA_PRESENTER_PARAMS));
            viewModel.presenter(presenter);
            created = true;
        } else {
            presenter = viewModel.presenter();
        }
        // Rebinds on every call because a reused presenter had its view cleared in onDestroyView.
        presenter.setView(mvpView);
        if (presenter instanceof AbsPresenter) {
            ((AbsPresenter) presenter).setModules(coffinViewModel.modules());
        }
        // Saved state means a restore, so created is reported false even when a new presenter was
        // just built, as after process death when the ViewModel is gone.
        if (savedInstanceState != null) {
            stateAdapter.restoreState(savedInstanceState);
            presenter.restoreInstantState(savedInstanceState);
            created = false;
        }
        notifyPresenterCreated(presenter, created, savedInstanceState);
    }

    public CoffinViewModel getCoffinViewModel() {
        // Fails before attach or after detach; the CoffinViewModel is activity-scoped, so all
        // fragments of one activity share it.
        if (getActivity() == null) {
            throw new IllegalStateException("cannot get coffin view model for detached fragment");
        }
        return ViewModelProviders.of(getActivity()).get(CoffinViewModel.class);
    }

    public MvpContext getCoffinModules() {
        return getCoffinViewModel().modules();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adapter and presenter write into the same Bundle in the order they read it back in
        // onActivityCreated.
        this.stateAdapter.saveState(outState);
        this.presenter.saveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Drops the presenter's reference to the view object before the hierarchy is torn down.
        this.presenter.setView(null);
        if (mvpView instanceof MvpView) {
            ((MvpView) mvpView).onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // A detached fragment or a real finish ends the presenter; during a configuration
            // change it stays in the ViewModel for the next fragment instance.
            if (getActivity() == null || !getActivity().isChangingConfigurations()) {
                this.presenter.destroy();
            }
        } catch (Exception ignored) {
            // failures while destroying the presenter are ignored
        } finally {
            // Cleared even when destroy throws, so this instance holds no presenter afterwards.
            this.presenter = null;
        }
        super.onDestroy();
    }

    protected Context getThemedContext() {
        ThemeConfiguration configuration = getThemeConfiguration();
        // Uses the plain context when there is no theme configuration or no style is set;
        // otherwise it wraps the context with the configured style.
        if (configuration == null) {
            return getContext();
        } else {
            if (configuration.isStyleSet()) {
                return new ContextThemeWrapper(getContext(), configuration.getStyle());
            } else {
                return getContext();
            }
        }
    }

    protected StateAdapter provideStateAdapter() {
        return StateAdapter.INSTANCE;
    }

    void setPresenterParams(Parcelable it) {
        // Only writes when arguments already exist; with no arguments the params are dropped.
        Bundle args = (getArguments() == null) ? null : getArguments();
        if (args != null) {
            args.putParcelable(EXTRA_PRESENTER_PARAMS, it);
        }
    }

    /**
     * The fragment hook runs before the view's callback, with the same created flag and state.
     */
    private void notifyPresenterCreated(P presenter, boolean created, Bundle state) {
        onPresenter(presenter, created, state);
        if (mvpView instanceof MvpView) {
            ((MvpView) mvpView).onPresenter(presenter, created, state);
        }
    }

}
