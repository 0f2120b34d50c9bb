/*
 * Registers one legacy atom that builds a LegacyOperation controller from a parsed content
 * element, plus a Gson factory. The shared instance also carries a public static ExceptionHandler.
 * The two get overloads treat that handler differently, so the order in which they are called
 * decides its value.
 */
package app.webservice.exec;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.oldoperation.ExceptionHandler;
import com.lanravia.universe.oldoperation.LegacyOperation;
import com.lanravia.universe.oldoperation.R2;

import java.util.ArrayList;
import java.util.List;

import app.basic.ContentElement;
import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import module.Module;
import parsable.ParsableAtom;

public class WebserviceExecuteModule extends Module {

    /**
     * Public and mutable from any code; get(ExceptionHandler) sets it only while it is null, and
     * get() clears it.
     */
    public static ExceptionHandler listener;

    public static final String OLD_WEBSERVICE_EXECUTE = "OldWebserviceExecute";


    private static WebserviceExecuteModule instance;

    private WebserviceExecuteModule() {
    }

    /**
     * Stores the handler only if none is set yet; a non-null handler already in place stays.
     */
    public static WebserviceExecuteModule get(ExceptionHandler errorListener) {
        if (instance == null) {
            instance = new WebserviceExecuteModule();
        }
        if (listener == null) {
            listener = errorListener;
        }
        return instance;
    }


    /**
     * Clears the handler on every call: get(h) followed by get() leaves it null, while get()
     * followed by get(h) stores h.
     */
    public static WebserviceExecuteModule get() {
        if (instance == null) {
            instance = new WebserviceExecuteModule();
        }
        listener = null;
        return instance;
    }



    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(ExecFactoryBase.create());
    }



    @Override
    public Atom[] atoms() {
        List<Atom> atoms = new ArrayList<>();
        atoms.add(webserviceExecuteAtom());

        return atoms.toArray(new Atom[]{});
    }


    /**
     * The model class is ContentElement.ContentElementValue, while the controller factory is typed
     * on ContentElement; each create call builds a new LegacyOperation on the
     * uv_webservice_execute layout.
     */
    private Atom webserviceExecuteAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(OLD_WEBSERVICE_EXECUTE)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement element) {
                                LegacyOperation<ContentElement> controller = new LegacyOperation<>(R2.Layouts.uv_webservice_execute, element);
                                return controller;
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class
        );
    }





}
