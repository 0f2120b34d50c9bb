/*
 * Runs one GET request for a content element behind a loading dialog, then closes the screen and
 * navigates to the result, or shows the error. onViewCreated builds the dialog and binds it to the
 * loading_dialog view. provideOperation wraps the URL request, the getModel class and the callback
 * into an OperationTask keyed by the instance id. onFailure rebuilds the dialog created in
 * onViewCreated, so the view must exist before a failure arrives.
 */
package com.lanravia.universe.oldoperation;

import android.os.Bundle;
import android.view.View;

import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.text.TextEntity;

import android.support.v4.content.res.ResourcesCompat;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.color2.ColorValue;
import app.element4.BasicElement;
import app.loading2.LoadingDialog;
import app.loading2.LoadingDialogView;
import app.navigation2.Navigator;
import app.net.ApiClient;
import app.net.NetworkUtils;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.webservice.exec.WebserviceExecuteModule;
import app.operation.OperationTask;

public class LegacyOperation<E extends PageElement> extends ContentController<E> {

    protected LoadingDialog dialog;
    protected LoadingDialogView binder;

    public LegacyOperation(int instanceId, ContentElement element) {
        super(instanceId, element);
    }

    public LegacyOperation(Bundle arguments) {
        super(arguments);
    }

    @Override
    protected void onViewCreated(View view) {
        // This value is the base that onFailure copies, so the fields it does not override there,
        // such as the atom, carry over.
        dialog = LoadingDialog.builder()
                .atom(Universe.atom("OldLoadingDialog"))
                .state(1)
                .backColor(ColorValue.create(ResourcesCompat.getColor(view.getResources(), R2.Colors.loadingBack, null)))
                .build();
        binder = LoadingDialogView.create(view.findViewById(R2.Ids.loading_dialog));
        binder.bind(dialog);
    }

    @Override
    protected OperationTask<E> provideOperation(ContentElement element, final Callback<E> callback) {
        Sword sword = Sword.builder(
                ApiClient.getRequest(element.url()), getModel(element),
                callback
        ).build();
        return new OperationTask<>(getInstanceId(), sword);
    }

    /**
     * Class the response is parsed into; a subclass overrides it to parse into a narrower
     * PageElement type.
     */
    protected Class<?> getModel(ContentElement element) {
        return PageElement.class;
    }

    @Override
    protected void onResponse(E element) {
        // A Close element is dispatched through the navigator provider first, and only then is the
        // returned element navigated.
        Navigator navigator = Universe.get().navigatorProvider().navigator(
                BasicElement.create(Universe.atom("Close"))
        );
        navigator.navigate();
        navigator = Universe.get().navigatorProvider().navigator(element);
        navigator.navigate();
    }


    @Override
    protected void onFailure(Exception e) {
        // With a global exception listener registered, the screen is closed and the error is
        // handed on, and the local dialog is left unchanged.
        if (WebserviceExecuteModule.listener != null) {
            Navigator navigator = Universe.get().navigatorProvider().navigator(
                    BasicElement.create(Universe.atom("Close"))
            );
            navigator.navigate();
            WebserviceExecuteModule.listener.showException(e);
            return;
        }
        // The error title, the NetworkUtils message for this exception and an OK label are all
        // built as black text.
        TextEntity title = TextEntity.builder()
                .atom(Universe.atom("TextContent"))
                .text(getResources().getString(R2.Strings.exception))
                .color(ColorValue.create("#000000"))
                .build();
        TextEntity message = TextEntity.builder()
                .atom(Universe.atom("TextContent"))
                .text(NetworkUtils.getMessage(view().getContext(), e))
                .color(ColorValue.create("#000000"))
                .build();
        TextEntity positiveText = TextEntity.builder()
                .atom(Universe.atom("TextContent"))
                .text(getResources().getString(R2.Strings.ok))
                .color(ColorValue.create("#000000"))
                .build();
        // Copies the loading dialog with the error texts, state 3, closeOnPositive and a white
        // background. binder.bind runs again because dialog now refers to a new value.
        dialog = dialog.toBuilder()
                .title(title)
                .message(message)
                .positiveText(positiveText)
                .state(3)
                .closeOnPositive(true)
                .backColor(ColorValue.create("#ffffff"))
                .build();
        binder.bind(dialog);

    }

}
