/*
 * Registers the SMS registration feature: one Gson adapter factory, a dependency on the button
 * registry, and seven atoms. Each atom pairs one of the string identifiers below with its creators
 * and passes a class alongside to ParsableAtom.create. The creators are either a view factory plus
 * a binder, a view factory alone, a controller factory for a webservice step, or none.
 */
package registersms;

import android.view.View;

import app.basic.ContentElement;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.button.registry.ButtonRegistry;
import app.inflate.LayoutViewFactory;
import parsable.ParsableAtom;
import atoms2.AtomWithCreators;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.register_sms.R;
import com.lanravia.universe.register_sms.RegisterSms;
import com.lanravia.universe.register_sms.RegisterSmsView;
import com.lanravia.universe.register_sms.RegisterSmsView2;
import com.lanravia.universe.register_sms.coffin.CoffinConfiguration;
import com.lanravia.universe.register_sms.coffin.CoffinOperation;
import com.lanravia.universe.register_sms.util.CloseOperation;
import com.lanravia.universe.register_sms.util.RegisterCodeOperation;
import controllers.ControllerFactory;
import module.Module;

public class RegisterSmsModule extends Module {


    /**
     * Identifiers for the seven atoms; each string is passed to the builder's id() by exactly one
     * create method below.
     */
    public static final String REGISTER_PHONE_NUMBER = "RegisterPhoneNumber";
    public static final String REGISTER_CODE = "RegisterCode";
    public static final String TIMER_LAYOUT = "TimerLayout";
    public static final String REGISTER_WEBSERVICE = "RegisterWebservice";
    public static final String CONFIRM_WEBSERVICE = "ConfirmWebservice";
    public static final String COFFIN_WEBSERVICE = "CoffinWebservice";
    public static final String COFFIN_ELEMENT = "CoffinElement";





    /**
     * Lazily created by get() and reused afterward; the private constructor blocks other
     * instances.
     */
    private static RegisterSmsModule instance;

    private RegisterSmsModule() {
    }

    public static RegisterSmsModule get() {
        if (instance == null) {
            instance = new RegisterSmsModule();
        }
        return instance;
    }

    @Override
    public void build(GsonBuilder gsonBuilder) {
        // Adds the factory that gives CoffinConfiguration, TimerState and the other listed types
        // their own adapters.
        gsonBuilder.registerTypeAdapterFactory(RegisterSmsAdapterFactories.create());
    }

    @Override
    public Module[] dependencies() {
        return new Module[]{ButtonRegistry.get()};
    }

    @Override
    public Atom[] atoms() {
        // Array order differs from the declaration order of the create methods; each call builds
        // fresh atoms.
        return new Atom[]{
                createRegisterPhoneNumberAtom(),
                createRegisterCodeAtom(),
                createTimerLayoutAtom(),
                createRegisterWebserviceAtom(),
                createConfirmWebserviceAtom(),
                createCoffinWebserviceAtom(),
                createCoffinElementAtom()};
    }

    /**
     * Phone-number entry: a LayoutViewFactory built from R.id.mobile_number_entrance, plus a
     * binder that wraps the root with RegisterSmsView2, paired with RegisterSms.
     */
    private Atom createRegisterPhoneNumberAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(REGISTER_PHONE_NUMBER)
                .creator(new LayoutViewFactory(R.id.mobile_number_entrance))
                .creator(new AbstractLayoutBinderCreator(R.id.mobile_number_entrance) {
                    @Override
                    protected Binder2 create(View root) {
                        return RegisterSmsView2.create(root);
                    }
                })
                .build(), RegisterSms.class);
    }

    /**
     * Code entry: same pattern as the phone-number atom but with register_code_entrance and
     * RegisterSmsView, also paired with RegisterSms.
     */
    private Atom createRegisterCodeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(REGISTER_CODE)
                .creator(new LayoutViewFactory(R.id.register_code_entrance))
                .creator(new AbstractLayoutBinderCreator(R.id.register_code_entrance) {
                    @Override
                    protected Binder2 create(View root) {
                        return RegisterSmsView.create(root);
                    }
                })
                .build(), RegisterSms.class);
    }

    /**
     * Only a view creator here, with no binder or controller; the atom is paired with RegisterSms.
     */
    private Atom createTimerLayoutAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(TIMER_LAYOUT)
                .creator(new LayoutViewFactory(R.id.timer))
                .build(), RegisterSms.class);
    }



    /**
     * No creators at all; the atom only ties COFFIN_ELEMENT to CoffinConfiguration.
     */
    private Atom createCoffinElementAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(COFFIN_ELEMENT)
                .build(), CoffinConfiguration.class);
    }


    /**
     * The three webservice atoms share one shape: a controller factory passes the
     * uv_webservice_execute layout and the ContentElement to an operation, with
     * ContentElementValue as the paired class. Only the operation differs; here it is
     * RegisterCodeOperation.
     */
    private Atom createRegisterWebserviceAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(REGISTER_WEBSERVICE)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(ContentElement element) {
                        return new RegisterCodeOperation(R.layout.uv_webservice_execute, element);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * The confirmation step runs CloseOperation.
     */
    private Atom createConfirmWebserviceAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(CONFIRM_WEBSERVICE)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(ContentElement element) {
                        return new CloseOperation(R.layout.uv_webservice_execute, element);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * The coffin step runs CoffinOperation.
     */
    private Atom createCoffinWebserviceAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(COFFIN_WEBSERVICE)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(ContentElement element) {
                        return new CoffinOperation(R.layout.uv_webservice_execute, element);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }
}
