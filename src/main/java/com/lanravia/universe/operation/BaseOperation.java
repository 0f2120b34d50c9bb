/*
 * Fetches a web service element's URL and then either hands the parsed result to a callback
 * carried in the element or navigates to it. The constructor pulls the callback out of the
 * element's OperationHolder. onViewCreated shows the loading view unless hasLoading is false, and
 * onResponse closes the last controller before dispatching. Instances rebuilt from a Bundle never
 * set the callback, so they always take the navigate and ExceptionDisplay paths.
 */
package com.lanravia.universe.operation;

import android.os.Bundle;
import android.view.View;

import com.lanravia.nargeel.sword.Sword;

import android.support.v4.content.res.ResourcesCompat;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.color2.ColorValue;
import app.loading.LoadingBinder;
import app.loading.LoadingModel;
import app.navigation.ControllerNavigator;
import app.navigation2.Navigator;
import app.net.ApiClient;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.operation.OperationTask;

public class BaseOperation<E extends PageElement> extends ContentController<E> {
    private Callback<PageElement> callback;

    public BaseOperation(int instanceId, WebserviceElement element) {
        super(instanceId, element);
        // A holder whose get() returns null also leaves callback null, which still selects the
        // fallback paths.
        if (element.listener() != null) {
            callback = element.listener().get();
        }
    }

    public BaseOperation(Bundle arguments) {
        super(arguments);
    }

    @Override
    protected void onViewCreated(View view) {
        WebserviceElement element = (WebserviceElement) element();
        Boolean hasLoading = element.hasLoading();
        // The loading view is shown unless it is explicitly disabled
        if (hasLoading != null && !hasLoading)
            return;
        View loadingView = view.findViewById(AppResources.Ids.loading_dialog);
        loadingView.setVisibility(View.VISIBLE);
        LoadingBinder binder = LoadingBinder.create(loadingView);
        LoadingModel loading = element.loading();
        // When the element carries no loading model, a card-style default with a transparent back
        // and the loadingBack color is used.
        if (loading == null) {
            loading = LoadingModel.builder()
                    .atom(Universe.atom("Loading"))
                    .backColor(ColorValue.create(ResourcesCompat.getColor(
                            view.getResources(),
                            AppResources.Colors.loadingBack, null)))
                    .hasCard(true)
                    .hasTransparentBack(true)
                    .build();
        }
        binder.bind(loading);
    }

    @Override
    protected OperationTask<E> provideOperation(ContentElement element, final Callback<E> callback) {
        Sword sword = Sword.builder(
                ApiClient.getRequest(element.url()), getModel(element),
                callback
        ).build();
        return new OperationTask<>(getInstanceId(), sword);
    }

    protected Class<?> getModel(ContentElement element) {
        return PageElement.class;
    }

    @Override
    protected void onResponse(E element) {
        // The last controller is closed before the result is delivered, on both the callback path
        // and the navigation path.
        ControllerNavigator.closeLast();
        if (callback != null) {
            callback.onResponse(element);
        } else {
            Navigator navigator = Universe.navigator(element);
            navigator.navigate();
        }
    }

    @Override
    protected void onFailure(Exception e) {
        // Unlike onResponse, no controller is closed here; without a callback the error is
        // rendered into this controller's view.
        if (callback != null) {
            callback.onFailure(e);
        } else {
            ExceptionDisplay.show(e, view());
        }
    }
}
