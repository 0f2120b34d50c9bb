/*
 * Registers two atoms that turn a parsed WebserviceElement into an operation controller, plus the
 * Gson factory that parses that element. One atom builds a BaseOperation on the uv_webservice
 * layout; the deprecated one builds a ServiceOperation. The module is one shared instance, created
 * lazily. It also keeps a process-wide ExceptionListener that other code reads through
 * exceptionListener().
 */
package app.webservice;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.BaseOperation;
import com.lanravia.universe.operation.ExceptionListener;
import com.lanravia.universe.operation.R;
import com.lanravia.universe.operation.ServiceOperation;
import com.lanravia.universe.operation.WebserviceElement;

import java.util.ArrayList;
import java.util.List;

import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import module.Module;
import parsable.ParsableAtom;

public class WebserviceModule extends Module {

    public static final String WEBSERVICE_EXECUTE = "WebserviceExecute";
    public static final String ATOM_LISTENABLE_WEB_SERVICE = "ListenableWebService";

    /**
     * Static and set at most once: the first non-null listener passed to get(ExceptionListener) is
     * kept, and later calls never replace it.
     */
    private static ExceptionListener errorListener;

    private static WebserviceModule instance;

    private WebserviceModule() {
    }

    /**
     * Passing null leaves the stored listener as it was, so a later call can still supply one.
     */
    public static WebserviceModule get(ExceptionListener errorListener) {
        if (instance == null) {
            instance = new WebserviceModule();
        }
        if (WebserviceModule.errorListener == null) {
            WebserviceModule.errorListener = errorListener;
        }
        return instance;
    }

    /**
     * Returns the shared instance without touching the stored listener.
     */
    public static WebserviceModule get() {
        if (instance == null) {
            instance = new WebserviceModule();
        }
        return instance;
    }

    /**
     * Returns null until some call to get(ExceptionListener) has supplied a non-null listener.
     */
    public static ExceptionListener exceptionListener() {
        return errorListener;
    }


    @Override
    public void build(GsonBuilder builder) {
        // Lets Gson parse WebserviceElement, the model class both atoms below are tied to.
        builder.registerTypeAdapterFactory(WebserviceFactoryBase.create());
    }



    @Override
    public Atom[] atoms() {
        List<Atom> atoms = new ArrayList<>();
        atoms.add(listenableWebserviceAtom());
        atoms.add(webserviceExecuteAtom());
        return atoms.toArray(new Atom[]{});
    }


    /**
     * Each create call builds a new BaseOperation on the uv_webservice layout for the given
     * element.
     */
    private Atom webserviceExecuteAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WEBSERVICE_EXECUTE)
                        .creator(new ControllerFactory<WebserviceElement>() {
                            @Override
                            public Controller create(WebserviceElement element) {
                                BaseOperation<WebserviceElement> controller = new BaseOperation<>(R.layout.uv_webservice, element);
                                return controller;
                            }
                        })
                        .build(),
                WebserviceElement.class
        );
    }


    /**
     * Each create call builds a new ServiceOperation with no layout argument, registered under the
     * ListenableWebService id.
     */
    @Deprecated
    private Atom listenableWebserviceAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(ATOM_LISTENABLE_WEB_SERVICE)
                        .creator(new ControllerFactory<WebserviceElement>() {
                            @Override
                            public Controller create(WebserviceElement element) {
                                ServiceOperation<WebserviceElement> controller = new ServiceOperation<>(element);
                                return controller;
                            }
                        })
                        .build(),
                WebserviceElement.class
        );
    }

}
