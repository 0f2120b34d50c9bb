/*
 * Registers two loading dialog atoms, together with the Gson factory that parses their models.
 * Each atom pairs an id with a layout, a factory that inflates that layout, and a binder creator
 * that wraps the inflated view. It is also tied to the model class its data is parsed into. get
 * returns one shared instance, created on first use.
 */
package app.dialog5;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.olddialog.R;
import com.lanravia.universe.olddialog.dialoglogo.DialogLogo;
import com.lanravia.universe.olddialog.dialoglogo.DialogLogoView;

import java.util.ArrayList;
import java.util.List;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import app.loading2.LoadingDialog;
import app.loading2.LoadingDialogView;
import atoms2.AtomWithCreators;
import module.Module;
import parsable.ParsableAtom;

public class OldDialogModule extends Module {

    /**
     * Atom id for the plain loading dialog, used by loadingDialogAtom.
     */
    public static final String OLD_LOADING_DIALOG = "OldLoadingDialog";


    /**
     * Atom id for the loading dialog with a logo, used by loadingDialogLogoAtom.
     */
    public static final String OLD_LOADING_DIALOG_LOGO = "OldLoadingDialogLogo";

    private static OldDialogModule instance;

    private OldDialogModule() {
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static OldDialogModule get() {
        if (instance == null) {
            instance = new OldDialogModule();
        }
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Lets Gson build LoadingDialog and DialogLogo, the model classes that the two atoms below
        // are parsed into.
        builder.registerTypeAdapterFactory(DialogFactoryBase.create());

    }

    @Override
    public Module[] dependencies() {
        // Adds no dependencies beyond those of the base class.
        return super.dependencies();
    }

    @Override
    public Atom[] atoms() {
        List<Atom> atoms = new ArrayList<>();
        atoms.add(loadingDialogAtom());
        atoms.add(loadingDialogLogoAtom());
        return atoms.toArray(new Atom[]{});
    }


    /**
     * The view factory and the binder creator use the same layout, so LoadingDialogView wraps a
     * view of exactly that layout.
     */
    private Atom loadingDialogAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(OLD_LOADING_DIALOG)
                        .creator(new LayoutViewFactory(R.layout.uv_loading_dialog))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_loading_dialog) {

                            @Override
                            public Binder2 create(View view) {
                                return LoadingDialogView.create(view);
                            }
                        })
                        .build(),
                LoadingDialog.class
        );
    }


    /**
     * Same structure as loadingDialogAtom, but with the logo layout, DialogLogoView as the binder
     * and DialogLogo as the model.
     */
    private Atom loadingDialogLogoAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(OLD_LOADING_DIALOG_LOGO)
                        .creator(new LayoutViewFactory(R.layout.uv_loading_dialog_logo))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_loading_dialog_logo) {

                            @Override
                            public Binder2 create(View view) {
                                return DialogLogoView.create(view);
                            }
                        })
                        .build(),
                DialogLogo.class
        );
    }


}
