/*
 * Registers the dialog module. A single lazily created instance adds the dialog Gson adapters in
 * build and supplies four atoms. Three of these pair an id with a view factory and a binder
 * creator built on the same layout, wrapped by ParsableAtom together with the model class their
 * data parses into. The fourth uses a controller factory instead of a layout.
 */
package dialog.atom;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.dialog.R;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.dialog2.BasicDialog;
import app.dialog2.ViewDialog;
import app.dialog3.DialogLogoHolder;
import app.dialog3.DialogModel;
import app.inflate.LayoutViewFactory;
import app.loading.LoadingBinder;
import app.loading.LoadingModel;
import atoms2.AtomWithCreators;
import dialog.DialogConfig;
import dialog.DialogController;
import module.Module;
import parsable.ParsableAtom;

@SuppressWarnings("unused")
public class DialogAtoms extends Module {

    public static final String LOADING = "Loading";
    public static final String DIALOG = "Dialog";
    public static final String DIALOG_LOGO = "DialogLogo";

    /**
     * Created by get() on first use and reused on every later call.
     */
    private static DialogAtoms instance;

    private DialogAtoms() {

    }

    public static DialogAtoms get() {
        if (instance == null)
            instance = new DialogAtoms();
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Registers the factory that returns adapters for the BasicDialog, DialogModel,
        // LoadingModel and DialogConfig types used by the atoms below.
        builder.registerTypeAdapterFactory(DialogAdapterFactories.create());
    }

    @Override
    public Module[] dependencies() {
        // Adds no dependencies of its own beyond those of the base Module.
        return super.dependencies();
    }

    @Override
    public Atom[] atoms() {
        // Each call builds new Atom objects, handed out in this order.
        return new Atom[]{loadingAtom(), dialogAtom(), dialogLogoAtom(), localDialogAtom()};
    }

    private Atom loadingAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                .id(LOADING)
                .creator(new LayoutViewFactory(R.layout.uv_loading))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_loading) {
                    @Override
                    public Binder2 create(View view) {
                        return LoadingBinder.create(view);
                    }
                })
                .build(), LoadingModel.class);
    }

    private Atom dialogAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                .id(DIALOG)
                .creator(new LayoutViewFactory(R.layout.uv_dialog))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_dialog) {
                    @Override
                    public Binder2 create(View view) {
                        return ViewDialog.create(view);
                    }
                })
                .build(), BasicDialog.class);
    }

    private Atom dialogLogoAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                .id(DIALOG_LOGO)
                .creator(new LayoutViewFactory(R.layout.uv_dialog_logo))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_dialog_logo) {
                    @Override
                    public Binder2 create(View view) {
                        return DialogLogoHolder.create(view);
                    }
                })
                .build(), DialogModel.class);
    }

    /**
     * Unlike the other three, this atom has no layout creators and its id is a literal rather than
     * one of the constants above. Its data parses into DialogConfig.
     */
    private Atom localDialogAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                .id("LocalDialog")
                .creator(DialogController.Factory.INSTANCE)
                .build(), DialogConfig.class);
    }

}
