/*
 * Binder factory that builds a Conductor Controller from an element of type E; every subclass
 * reports the name "controller".
 */
package controllers;

import app.factory.BinderFactory;

import com.bluelinelabs.conductor.Controller;

public abstract class ControllerFactory<E> implements BinderFactory<Controller, E> {

    public static final String NAME = "controller";

    @Override
    public abstract Controller create(E param);

    @Override
    public String getName() {
        return NAME;
    }

}
