/*
 * Base for Conductor controllers that show one page element: it holds the element, owns a
 * ViewModelStore, and carries a result code and Bundle back to a target controller. The element
 * comes from the element constructor or, when the controller is rebuilt from a Bundle, from
 * onRestoreInstanceState, and both paths reject null. A result set through setResultData or
 * onControllerResult is only stored at first. It is handed to the target's onControllerResult when
 * this controller is destroyed.
 */
package app.controller;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.lanravia.universe.conductor.base.ConductorActivity;

import app.binder.Binder2;
import app.target.PageElement;
import app.target.PageFlag;

public abstract class BaseController<E extends PageElement> extends LifecycleController implements ViewModelStoreOwner, Binder2<E> {

    /**
     * RESULT_CANCELED is the starting value of resultCode, so a controller destroyed without a
     * stored result reports it to its target.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAILED = 2;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private E currentElement;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    /**
     * Leaves the element unset; onRestoreInstanceState fills it from the "ELEMENT" entry before
     * the element is used.
     */
    public BaseController(Bundle args) {
        super(args);
    }

    public BaseController(E element) {
        if (element == null) {
            throw new RuntimeException("Controller can't have a null element");
        }
        this.currentElement = element;
    }

    @Override
    public void bind(E element) {
        // Pages flagged PROVIDES_CALLBACK report RESULT_OK with null data as soon as they bind;
        // the flag is read from the stored element, not from the argument.
        if (element().flags().has(PageFlag.PROVIDES_CALLBACK)) {
            setResultData(RESULT_OK, null);
        }
    }

    public Bundle getResultData() {
        return resultData;
    }

    public void setResultData(int resultCode, Bundle data) {
        // The result is stored first, so it is kept even when one of the early returns below is
        // taken.
        storeResult(resultCode, data);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!(activity instanceof ConductorActivity)) {
            return;
        }
        ConductorActivity conductorActivity = (ConductorActivity) activity;
        // Only with a drawer: the root controller of the drawer router's backstack is reset if it
        // implements Resettable, and nothing happens when the router has container id 0 or an
        // empty backstack.
        if (conductorActivity.hasDrawer()) {
            Router drawerRouter = conductorActivity.getDrawerRouter();
            if (drawerRouter.getContainerId() == 0) {
                return;
            }
            if (drawerRouter.getBackstack().size() == 0) {
                return;
            }
            Controller rootScreenController = drawerRouter.getBackstack().get(0).controller();
            if (rootScreenController instanceof Resettable) {
                ((Resettable) rootScreenController).reset();
            }
        }
    }

    private void storeResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones onRestoreInstanceState reads back; the data Bundle is written
        // only when present.
        outState.putParcelable("ELEMENT", element());
        outState.putInt("TargetResultCode", resultCode);
        if (resultData != null) {
            outState.putBundle("TargetResultData", resultData);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        currentElement = savedInstanceState.getParcelable("ELEMENT");
        if (currentElement == null) {
            throw new RuntimeException("Restored element was null");
        }
        // getInt gives 0 (RESULT_CANCELED) when the key is absent, and resultData keeps its
        // current value unless a Bundle was saved.
        resultCode = savedInstanceState.getInt("TargetResultCode");
        if (savedInstanceState.containsKey("TargetResultData")) {
            resultData = savedInstanceState.getBundle("TargetResultData");
        }
    }

    public E element() {
        return currentElement;
    }

    public ViewModelProvider viewModelProvider() {
        // The factory is built from the activity's Application, so this needs the controller
        // attached to an activity.
        return viewModelProvider(new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()));
    }

    public ViewModelProvider viewModelProvider(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(viewModelStore, factory);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The result goes out before the ViewModels are cleared; the target gets the last stored
        // code and data, or RESULT_CANCELED with null if nothing was stored.
        notifyTargetController();
        viewModelStore.clear();
    }

    private void notifyTargetController() {
        Controller target = getTargetController();
        // A target that is not a BaseController receives no result.
        if (target != null && target instanceof BaseController) {
            ((BaseController) target).onControllerResult(resultCode, resultData);
        }
    }

    public void onControllerResult(int resultCode, Bundle data) {
        storeResult(resultCode, data);
        // A target that is itself already destroyed relays the result to its own target: with A
        // targeting B and B targeting C, destroying A after B delivers A's result to C.
        if (isDestroyed()) {
            notifyTargetController();
        }
    }
}
