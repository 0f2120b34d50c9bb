/*
 * Shows an exception to the user, either by handing it to the listener registered with
 * WebserviceModule or by building a dialog inside the current layout. The dialog path creates a
 * title and a message as text entities and puts them in a list. It wraps the list in a dialog with
 * an OK button, binds that dialog model to a view through the "Dialog" binder, and adds the view
 * to the source view's container.
 */
package com.lanravia.universe.operation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.dialog2.BasicDialog;
import app.element4.BasicElement;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.net.NetworkUtils;
import app.webservice.WebserviceModule;

import com.lanravia.universe.list.ListData;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

public class ExceptionDisplay {
    /**
     * source must contain a ViewGroup with id container; its context also supplies the message
     * text, the string resources and the inflater.
     */
    public static void show(Exception e, View source) {
        // a registered listener takes over; otherwise a dialog is bound into the view's container
        ExceptionListener exceptionListener = WebserviceModule.exceptionListener();
        if (exceptionListener != null) {
            // Before delegating, this navigates with a "Close" element, then passes the original
            // exception on unchanged.
            Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            exceptionListener.showException(e);
            return;
        }
        // The message is derived from the exception by NetworkUtils using the view's context; the
        // title is a fixed resource string.
        TextEntity textEntity = TextEntity.builder()
                .atom(Universe.atom("TextContent"))
                .text(NetworkUtils.getMessage(source.getContext(), e))
                .color(ColorValue.create("#000000"))
                .build();
        TextEntity title = TextEntity.builder()
                .atom(Universe.atom("TextContent"))
                .text(source.getResources().getString(R.string.exception))
                .color(ColorValue.create("#000000"))
                .build();
        // The title is added before the message so it is listed first.
        List elementList = new ArrayList<>();
        elementList.add(title);
        elementList.add(textEntity);
        ListData listData = ListData.builder()
                .atom(Universe.atom("List"))
                .elements(elementList)
                .height(0)
                .build();
        final BasicDialog dialog =
                BasicDialog.builder()
                        .atom(Universe.atom("Dialog"))
                        .content(listData)
                        .positiveText(TextEntity.builder()
                                .atom(Universe.atom("TextContent"))
                                .text(source.getResources().getString(R.string.ok))
                                .color(ColorValue.create("#000000"))
                                .build())
                        .backColor(ColorValue.create("#ffffff"))
                        .closeOnPositive(true)
                        .build();
        ViewGroup container = source.findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(source.getContext());
        // The container is passed as the inflation parent here, and the bound view is inserted
        // into it only by the addView call at the end.
        InflationParam param = InflationParam.noAttach(inflater, container);
        Binder2 dialogBinder = AtomViews.binder(Universe.atom("Dialog"), param);
        // bind fills the binder's view from the dialog model; that view is then appended as the
        // container's last child.
        dialogBinder.bind(dialog);
        container.addView(dialogBinder.view());
    }
}
