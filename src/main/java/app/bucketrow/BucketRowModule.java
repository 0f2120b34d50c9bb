/*
 * Declares a module with no dependencies that contributes one Gson adapter factory and one
 * parseable atom. Callers get the shared instance through get(), call build to register the
 * adapter factory on a GsonBuilder, and call atoms to obtain the atom list.
 */
package app.bucketrow;

import android.view.View;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import atoms2.AtomWithCreators;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.bucketrow.BucketRow;
import com.lanravia.universe.bucketrow.BucketRowIds;
import com.lanravia.universe.bucketrow.BucketRowView;
import com.lanravia.universe.core.atom.Atom;
import module.Module;
import parsable.ParsableAtom;

/**
 * Registers the BucketRow Gson adapter factory and a single atom, "NordaRix", whose view factory
 * and binder creator both use the uv_bucket_row layout.
 */
public class BucketRowModule extends Module {

    public static final String BUCKET_ROW= "NordaRix";

    private BucketRowModule() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BucketRowModule get() {
        if (instance == null)
            instance = new BucketRowModule();

        return instance;
    }

    private static BucketRowModule instance;

    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(AdapterFactoryProvider.createAdapterFactory());
    }

    @Override
    public Module[] dependencies() {
        // Returns an empty array rather than null, so callers can iterate the dependencies without
        // a check.
        return new Module[0];
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{buildAtom()};
    }

    /**
     * Pairs an atom keyed by BUCKET_ROW with the BucketRow class; its binder creator wraps
     * whatever view it is given with BucketRowView.create.
     */
    private Atom buildAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(BUCKET_ROW)
                        .creator(new LayoutViewFactory(BucketRowIds.LayoutIds.uv_bucket_row))
                        .creator(new AbstractLayoutBinderCreator(BucketRowIds.LayoutIds.uv_bucket_row) {
                            @Override
                            public Binder2 create(View v) {
                                return BucketRowView.create(v);
                            }
                        })
                        .build(),
                BucketRow.class
        );
    }
}
