/*
 * Controller whose content view comes from a binder that Routing picks for the element's atom. The
 * binder is made in createView. It gets preBind, toolbar and controller wiring in onViewCreated,
 * which runs after ToolbarController has built the toolbar. It then receives each bound element,
 * and is dropped together with the view.
 */
package app.controller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binder.Binder2;
import app.inflate.InflationParam;
import app.navigation.Routing;
import app.target.PageElement;

public class BinderController<E extends PageElement> extends ToolbarController<E> {

    private Binder2<E> binder;

    public BinderController(E element) {
        super(element);
    }

    public BinderController(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binder = Routing.binder(this, element().atom(), InflationParam.noAttach(inflater, container));
        return binder.view();
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);

        // applyBinder runs here, not in createView, because the toolbar or status bar it measures
        // exists only after createView returns.
        if (binder != null) {
            applyBinder(binder);
        }
    }

    @Override
    public void bind(E element) {
        super.bind(element);

        // binder is null before createView and after onDestroyView, so binds at those times reach
        // only the superclass.
        if(binder != null)
            binder.bind(element);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        binder = null;
    }
}
