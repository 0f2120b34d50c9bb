/*
 * Supplies the app's Conductor-backed atoms, JSON adapters and navigators. Loading the class
 * builds the single instance and registers navigators that close the app, close the last
 * controller before navigating on, do nothing, or close the last page when a flag is set. build
 * adds a Gson factory for the element types used here. atoms returns eight atoms, each pairing an
 * id with an element class and, for the rendered ones, layout, binder or controller creators. The
 * first non-null ExceptionMessageMapper passed to get is kept and returned by
 * defaultMessageListener.
 */
package atoms;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;

import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.ExceptionMessageMapper;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.element3.ColorFadeController;
import app.element3.ElementController;
import app.element3.ScreenElement;
import app.element4.BasicElement;
import app.inflate.LayoutViewFactory;
import app.menu2.Option;
import app.menu2.OptionViewHolder;
import app.navigation.ActivityNavigator;
import app.navigation.ControllerNavigator;
import app.navigation2.Navigator;
import app.target.PageElement;
import app.target.PageFlag;
import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import module.Module;
import parsable.ParsableAtom;

public class ConductorAtoms extends Module {

    /**
     * Ids shared by atoms and navigators: CLOSE, CLOSE_APP and NO_OPERATION each key both an atom
     * below and a navigator in the static block, so renaming one changes both lookups.
     */
    public static final String CLOSE = "Close";
    public static final String MENU_ITEM = "MenuItem";
    public static final String OPTION = "Option";
    public static final String NETWORK_ELEMENT = "NetworkElement";
    public static final String CLOSE_APP = "CloseApp";
    public static final String NO_OPERATION = "NoOperation";
    public static final String CIRCULAR_REVEAL_ANIMATE = "CircularRevealAnimate";
    public static final String WRAP_CIRCULAR_REVEAL_ANIMATE = "WrapCircularRevealAnimate";
    /**
     * Created once in the static block; both get overloads return this same object.
     */
    private static ConductorAtoms instance;
    /**
     * Set by the first get(mapper) call that finds it null; until then defaultMessageListener
     * returns null.
     */
    private static ExceptionMessageMapper defaultListener;

    static {

        // The instance and all navigator registrations happen once, when the class is first
        // loaded.
        instance = new ConductorAtoms();

        Navigator.addNavigator(CLOSE_APP, new CloseNavigator());
        Navigator.addNavigator(CLOSE, new CloseLastAndNavigateNavigator());
        Navigator.addNavigator(NO_OPERATION, new NoOpNavigator());
        // Added without a key, unlike the three above; its page element is null, so it acts only
        // on the element passed to navigate.
        Navigator.addNavigator(new CloseLastPageNavigator(null));
    }

    private ConductorAtoms() {

    }

    /**
     * Only the first non-null mapper is kept and later arguments are ignored; a null argument
     * leaves the field null, so a later call can still set it.
     */
    public static ConductorAtoms get(ExceptionMessageMapper defaultListener) {
        if (ConductorAtoms.defaultListener == null) {
            ConductorAtoms.defaultListener = defaultListener;
        }
        return instance;
    }

    public static ConductorAtoms get() {
        return instance;
    }

    public static ExceptionMessageMapper defaultMessageListener() {
        return defaultListener;
    }

    @Override
    public void build(GsonBuilder gsonBuilder) {
        // Adds the factory that serves adapters for ScreenElement, OptionItem, ContentElementValue
        // and Option.
        gsonBuilder.registerTypeAdapterFactory(TypeAdapterFactoryProvider.create());
    }

    @Override
    public Atom[] atoms() {
        // Four of these (no-op, close, close-app, menu item) carry only an id and BasicElement,
        // with no creators.
        return new Atom[]{
                networkElementAtom(),
                noOperationAtom(),
                closeAtom(),
                closeAppAtom(),
                optionAtom(),
                menuItemAtom(),
                circularRevealAtom(),
                wrapCircularRevealAtom()
        };
    }

    /**
     * Creates a plain view from uv_animate and, for controller hosts, wraps the same layout in an
     * ElementController; both creators use that one layout id.
     */
    private Atom circularRevealAtom() {
        return ParsableAtom.create(
                AtomWithCreators
                        .builder()
                        .id(CIRCULAR_REVEAL_ANIMATE)
                        .creator(new LayoutViewFactory(R.layout.uv_animate))
                        .creator(new ControllerFactory<ScreenElement>() {

                            @Override
                            public Controller create(ScreenElement element) {
                                return new ElementController(R.layout.uv_animate, element);
                            }

                        })
                        .build(),
                ScreenElement.class
        );
    }

    /**
     * Same shape as circularRevealAtom, but on uv_animate_wrap with a ColorFadeController.
     */
    private Atom wrapCircularRevealAtom() {
        return ParsableAtom.create(
                AtomWithCreators
                        .builder()
                        .id(WRAP_CIRCULAR_REVEAL_ANIMATE)
                        .creator(new LayoutViewFactory(R.layout.uv_animate_wrap))
                        .creator(new ControllerFactory<ScreenElement>() {

                            @Override
                            public Controller create(ScreenElement element) {
                                return new ColorFadeController(R.layout.uv_animate_wrap, element);
                            }

                        })
                        .build(),
                ScreenElement.class
        );
    }

    /**
     * Has only a controller creator, a LoadingContentController over the element; the class given
     * is the ContentElementValue type rather than ContentElement.
     */
    private Atom networkElementAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(NETWORK_ELEMENT)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement contentElement) {
                                return new LoadingContentController<>(contentElement);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class
        );
    }

    /**
     * Inflates nr_menu_item and binds it through OptionViewHolder; the binder creator is given the
     * same layout id as the view factory.
     */
    private Atom optionAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(OPTION)
                        .creator(new LayoutViewFactory(R.layout.nr_menu_item))
                        .creator(new AbstractLayoutBinderCreator(R.layout.nr_menu_item) {
                            @Override
                            public Binder2 create(View view) {
                                return OptionViewHolder.create(view);
                            }
                        })
                        .build(),
                Option.class
        );
    }

    private Atom noOperationAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(NO_OPERATION)
                        .build(),
                BasicElement.class
        );
    }

    private Atom closeAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(CLOSE)
                        .build(),
                BasicElement.class
        );
    }

    private Atom closeAppAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(CLOSE_APP)
                        .build(),
                BasicElement.class
        );
    }

    private Atom menuItemAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(MENU_ITEM)
                        .build(),
                BasicElement.class
        );
    }

    /**
     * Closes the last page when the element carries {@link PageFlag#CLOSE_LAST_PAGE}, without
     * consuming the navigation.
     */
    private static class CloseLastPageNavigator extends Navigator {

        /**
         * Registered with a null page element; navigate works only from its argument.
         */
        public CloseLastPageNavigator(PageElement pageElement) {
            super(pageElement);
        }

        @Override
        protected boolean navigate(PageElement element) {
            // A null element, or one without the flag, leaves the controller stack untouched.
            if (element != null && element.flags().has(PageFlag.CLOSE_LAST_PAGE)) {
                ControllerNavigator.closeLast();
            }
            return false;
        }
    }

    /**
     * Registered under CLOSE: each navigation closes the last controller and then hands the target
     * on.
     */
    private static class CloseLastAndNavigateNavigator extends Universe.NavigatorProvider {

        @Override
        protected Navigator provideNavigator(PageElement target) {
            return new Navigator(target) {
                @Override
                protected boolean navigate(PageElement target) {
                    // Closing first means the navigator found next acts after the top controller
                    // is gone.
                    ControllerNavigator.closeLast();

                    // Returns the result of the navigator registered for the element's own target;
                    // with no target or no such navigator, true is returned after the close alone.
                    if (target != null) {
                        Navigator navigator = Universe.navigator(target.target());
                        if (navigator != null)
                            return navigator.navigate();
                    }

                    return true;
                }
            };
        }
    }

    /**
     * Registered under NO_OPERATION: reports every navigation as handled without acting.
     */
    private static class NoOpNavigator extends Universe.NavigatorProvider {

        @Override
        protected Navigator provideNavigator(PageElement target) {
            return new Navigator(target) {
                @Override
                protected boolean navigate(PageElement target) {
                    return true;
                }
            };
        }
    }

    /**
     * Registered under CLOSE_APP: closes through a new ActivityNavigator and reports the
     * navigation as handled.
     */
    private static class CloseNavigator extends Universe.NavigatorProvider {

        @Override
        protected Navigator provideNavigator(PageElement target) {
            return new Navigator(target) {
                @Override
                protected boolean navigate(PageElement target) {
                    new ActivityNavigator().close();
                    return true;
                }
            };
        }
    }
}
