/*
 * Boxes a PageElement callback so it can travel inside a Parcelable element; create builds an
 * OperationHolderImpl and stores the callback, which get returns until set replaces it.
 */
package com.lanravia.universe.operation;

import android.os.Parcelable;

import app.sword.listener.Callback;
import app.target.PageElement;

public abstract class OperationHolder implements Parcelable {

    public static OperationHolder create(Callback<PageElement> callback) {
        OperationHolder opHolder = new OperationHolderImpl();
        opHolder.set(callback);
        return opHolder;
    }

    private Callback<PageElement> operation;

    public Callback<PageElement> get() {
        return operation;
    }

    public void set(Callback<PageElement> operation) {
        this.operation = operation;
    }
}
