/*
 * Registers the list feature with the app. It adds the list Gson adapters to the GsonBuilder,
 * names the Conductor atoms module as its dependency, and supplies nine atoms, each keyed by a
 * string id. Most atoms pair a LayoutViewFactory with a binder creator for the same layout
 * resource, so the inflated view and the binder that fills it use one layout. The network list and
 * weight-list controller atoms supply a ControllerFactory instead of a binder creator.
 * ParsableAtom ties each atom to the model class its data is parsed into.
 */
package app.list;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListViewModel;
import com.lanravia.universe.list.R;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.binder.creator.BinderCreator;
import app.basic.ContentElement;
import app.inflate.LayoutViewFactory;
import listbackground.ListBackground;
import listbackground.ListBackgroundHolder;
import app.list.network.NetworkListController;
import app.section.StickyListModel;
import app.section.StickyListViewHolder;
import atoms.ConductorAtoms;
import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import app.element5.ElementBinder;
import app.element5.WeightList;
import app.element5.WeightListHolder;
import app.element5.WeightListTopElement;
import app.element5.WeightListTopElementController;
import floatinglist.FloatingList;
import floatinglist.FloatingListViewHolder;
import loadingfooter.LoadingFooter;
import loadingfooter.LoadingFooterViewHolder;
import module.Module;
import parsable.ParsableAtom;

public class ListModule extends Module {

    /**
     * Atom ids. Other code looks atoms up by these strings, as NetworkListController does with
     * LOCAL_LIST through Universe.atom, so changing a value breaks such lookups.
     */
    public static final String LOCAL_LIST = "List";
    public static final String NETWORK_LIST = "ListNetwork";
    public static final String LOADING_FOOTER = "LoadingFooter";
    public static final String FLOATING_LIST = "SeldaNix";

    public static final String BACKGROUND_LIST = "ListBackground";
    public static final String STICKY_LIST = "StickyList";

    public static final String FLAG_REQUIRES_TOOBLAR_FADE = "RequiresToolbarFade";

    public static final String WEIGHT_LIST_BOTTOM_ELEMENT = "WeightListBottomElement";
    public static final String WEIGHT_LIST_TOP_ELEMENT = "WeightListTopElement";
    public static final String WEIGHT_LIST_CONTROLLER = "WeightListController";
    
    // make single instance
    private static ListModule instance;

    /**
     * Private, so get() is the only way to obtain the module.
     */
    private ListModule() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ListModule get() {
        if (instance == null) {
            instance = new ListModule();
        }

        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Lets any Gson built from this builder read the list models with their own adapters.
        builder.registerTypeAdapterFactory(BaseListAdapterFactory.create());
    }

    @Override
    public Module[] dependencies() {
        // Returns a new one-element array on each call, naming ConductorAtoms as the only
        // dependency.
        return new Module[]{
                ConductorAtoms.get()
        };
    }

    @Override
    public Atom[] atoms() {
        // A fresh array is built on each call, so every atom method runs again and new atom
        // objects are created; the array order is the order the caller receives them in.
        return new Atom[]{
                loadingFooterAtom(),
                listAtom(),
                networkListAtom(),
                floatingListAtom(),
                backgroundAtom(),
                stickyListAtom(),
                weightListBottomAtom(),
                weightListTopAtom(),
                weightListControllerAtom()
        };
    }

    private Atom listAtom() {
        // Plain local list: uv_list is inflated, ListViewModel binds it, and data is parsed as
        // ListData. NetworkListController falls back to this atom when its element has no network
        // atom.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(LOCAL_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            protected Binder2 create(View view) {
                                // The anonymous creator receives the already inflated view and
                                // only wraps it in the layout's binder.
                                return ListViewModel.create(view);
                            }
                        })
                        .build(),
                ListData.class
        );
    }

    private Atom floatingListAtom() {
        // Floating list atom, parsed as FloatingList and bound by FloatingListViewHolder over
        // uv_floating_list.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(FLOATING_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_floating_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_floating_list) {
                            @Override
                            protected Binder2 create(View view) {
                                return FloatingListViewHolder.create(view);
                            }
                        })
                        .build(),
                FloatingList.class
        );
    }

    private Atom networkListAtom() {
        // Network list: the view comes from uv_network_list, but loading and binding are done by a
        // NetworkListController created for each ContentElement with the same layout id. The
        // parsed model is ContentElementValue, and the element supplies the URL the controller
        // fetches.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(NETWORK_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_network_list))
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement element) {
                                return new NetworkListController(R.layout.uv_network_list, element);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    private Atom loadingFooterAtom() {
        // Loading footer row; unlike the others, it uses BinderCreator.create with the
        // LoadingFooterViewHolder class instead of an anonymous creator.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(LOADING_FOOTER)
                        .creator(new LayoutViewFactory(R.layout.footer_loading))
                        .creator(BinderCreator.create(R.layout.footer_loading,
                                LoadingFooterViewHolder.class))
                        .build(),
                LoadingFooter.class);
    }


    private Atom backgroundAtom() {
        // Background list atom over uv_list_background, bound by ListBackgroundHolder and parsed
        // as ListBackground.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BACKGROUND_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list_background))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list_background) {
                            @Override
                            protected Binder2 create(View view) {
                                return ListBackgroundHolder.create(view);
                            }
                        })
                        .build(),
                ListBackground.class
        );
    }

    private Atom weightListBottomAtom() {
        // The bottom element is parsed as WeightList and bound by WeightListHolder. The top
        // element atom below uses WeightListTopElement and ElementBinder instead.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WEIGHT_LIST_BOTTOM_ELEMENT)
                        .creator(new LayoutViewFactory(R.layout.uv_weight_list_bottom_element))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_weight_list_bottom_element) {
                            @Override
                            protected Binder2 create(View view) {
                                return WeightListHolder.create(view);
                            }
                        })
                        .build(),
                WeightList.class
        );
    }

    private Atom weightListTopAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WEIGHT_LIST_TOP_ELEMENT)
                        .creator(new LayoutViewFactory(R.layout.uv_weight_list_top_element))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_weight_list_top_element) {
                            @Override
                            protected Binder2 create(View view) {
                                return ElementBinder.create(view);
                            }
                        })
                        .build(),
                WeightListTopElement.class
        );
    }

    private Atom weightListControllerAtom() {
        // Controller-only atom: no LayoutViewFactory is registered, so the
        // WeightListTopElementController built from the ContentElement is the only creator. Its
        // parsed type, ContentElementValue, is the same one the network list uses.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WEIGHT_LIST_CONTROLLER)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement element) {
                                return new WeightListTopElementController(element);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class
        );
    }

    private Atom stickyListAtom() {
        // Sticky list atom. Its layout resource, uv_fab_sticky_list, serves both inflation and
        // binding, and its model is StickyListModel.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(STICKY_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_fab_sticky_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_fab_sticky_list) {
                            @Override
                            protected Binder2 create(View view) {
                                return StickyListViewHolder.create(view);
                            }
                        })
                        .build(),
                StickyListModel.class
        );
    }

}
