/*
 * Variant of BaseOperation that reports results to a listener set after construction, instead of
 * to the callback from the element's holder. Its onResponse and onFailure never call the base
 * versions, so the holder's callback is ignored. Both close the last controller first and, when no
 * listener is set, navigate to the result or show the error.
 */
package com.lanravia.universe.operation;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import com.lanravia.nargeel.sword.Sword;

import app.atom.Universe;
import app.basic.ContentElement;
import app.loading.LoadingBinder;
import app.navigation.ControllerNavigator;
import app.navigation2.Navigator;
import app.net.ApiClient;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.operation.OperationTask;

public class ServiceOperation<E extends PageElement> extends BaseOperation<E> {

    public ServiceOperation(WebserviceElement element) {
        // The fixed layout resource is passed as the int argument of the base constructor.
        super(AppResources.Layouts.uv_webservice, element);
    }

    public ServiceOperation(Bundle arguments) {
        super(arguments);
    }

    @Override
    protected void onViewCreated(View view) {
        // Binds the element's loading model directly, without the visibility change or the default
        // model that the base class applies.
        LoadingBinder.create(view.findViewById(AppResources.Ids.loading_dialog))
                .bind(((WebserviceElement)element()).loading());
    }

    @Override
    protected OperationTask<E> provideOperation(ContentElement element, final Callback<E> callback) {
        Sword sword = Sword.builder(
                ApiClient.getRequest(element.url()), PageElement.class,
                callback
        ).build();
        return new OperationTask<>(getInstanceId(), sword);
    }

    @Override
    protected void onResponse(E element) {
        ControllerNavigator.closeLast();
        if (listener != null) {
            listener.onNetworkResponse(element);
        } else {
            Navigator navigator = Universe.navigator(element);
            // An element whose atom has no registered navigator fails here, with the atom id in
            // the message.
            if (navigator == null)
                throw new IllegalArgumentException("No navigator for atom : " + element.atom().id());
            navigator.navigate();
        }
    }

    @Override
    protected void onFailure(Exception e) {
        ControllerNavigator.closeLast();
        if (listener != null) {
            listener.onNetworkError(e);
        } else {
            ExceptionDisplay.show(e, view());
        }
    }

    /**
     * Must be set before the response arrives; otherwise the navigate and ExceptionDisplay paths
     * are taken.
     */
    private OperationListener<E> listener;

    public void setListener(OperationListener<E> listener) {
        this.listener = listener;
    }

    public interface OperationListener<E extends PageElement> extends Serializable {
        void onNetworkResponse(E out);

        void onNetworkError(Exception exc);
    }
}
