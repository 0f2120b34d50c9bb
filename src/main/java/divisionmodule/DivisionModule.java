/*
 * Registers the division feature with the module system: tab, tab-button and division atoms, plus
 * the Gson adapters that parse their data. Each atom pairs a string id with a layout-based binder
 * creator and the class its JSON is parsed into. Some atoms also carry a controller factory. The
 * tab atoms differ only in layout and in the background that TabView asks its BackgroundProvider
 * for. The two button-end atoms read the shared corner-radius arrays built once in the constructor
 * and pick one by the current layout direction. build must run on the GsonBuilder so that
 * TabStyle, Division and TabItem payloads can be parsed.
 */
package divisionmodule;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.division.R;
import com.lanravia.universe.division.local.Division;
import com.lanravia.universe.division.local.DivisionView;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.factory2.DensityUtils;
import app.icon.TabStyle;
import app.icon.TabView;
import app.presenter.TabItem;
import app.tabs.BasicToolbarController;
import app.text.atoms.TextAtoms;
import atoms.ConductorAtoms;
import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import division.binder.DivisionBinder;
import inflation.LayoutCreator;
import module.Module;
import parsable.ParsableAtom;

public class DivisionModule extends Module {
    /**
     * Atom ids, each passed to exactly one atom builder below; the strings are used exactly as
     * written, including the trailing underscore on two of them.
     */
    public static final String TAB = "Tab";
    public static final String TAB_BOTTOM = "TabBottom";
    public static final String TAB_BUTTON = "TabButton";
    public static final String DIVISION = "Division";
    public static final String DIVISION_BOTTOM = "DivisionBottom_";
    public static final String DIVISION_BOTTOM_NETWORK = "DivisionBottomNetwork";
    public static final String TAB_BUTTON_FIRST = "TabButtonFirst";
    public static final String TAB_BUTTON_LAST = "TabButtonLast";
    public static final String DIVISION_HP = "DivisionHP";
    public static final String DIVISION_BOTTOM_HP_NETWORK = "DivisionBottomHPNetwork_";

    /**
     * Eager singleton created at class load; the constructor is private, so get() is the only way
     * to reach it.
     */
    private static DivisionModule instance = new DivisionModule();
    /**
     * Eight values in the order GradientDrawable.setCornerRadii expects: x/y pairs for top-left,
     * top-right, bottom-right, bottom-left; shared by every drawable built by the first and last
     * button atoms.
     */
    private float[] cornerRadiiRtl;
    private float[] cornerRadiiLtr;

    private DivisionModule() {
        // Radius is DP2 plus DP1; the RTL array rounds the top-right and bottom-right corners, the
        // LTR array the top-left and bottom-left.
        float radius = DensityUtils.DP2 + DensityUtils.DP1;
        cornerRadiiRtl = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        cornerRadiiLtr = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
    }

    public static DivisionModule get() {
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Adapters for TabStyle, its StyleIcon and Division come from this factory; without it
        // those atoms' payloads would fall back to Gson's default handling.
        builder.registerTypeAdapterFactory(BaseTypeAdapterFactory.create());
        builder.registerTypeAdapter(TabItem.class, new TabItem.TabItemImpl());
    }

    @Override
    public Module[] dependencies() {
        return new Module[]{
                TextAtoms.get(),
                ConductorAtoms.get()
        };
    }

    @Override
    public Atom[] atoms() {
        // Ten atoms, one per id constant; a new atom needs both an id and an entry here.
        return new Atom[]{
                tabAtom(),
                tabBottomAtom(),
                tabButtonAtom(),
                tabButtonFirstAtom(),
                tabButtonLastAtom(),
                divisionAtom(),
                divisionBottomAtom(),
                divisionBottomNetworkAtom(),
                divisionHpAtom(),
                divisionBottomHpNetworkAtom()
        };
    }

    /**
     * Tab inflated from uv_division_tab and parsed as TabStyle; its background is a flat square
     * fill and the stroke color TabView passes is ignored.
     */
    private Atom tabAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(TAB)
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_division_tab) {
                    @Override
                    protected Binder2 create(View view) {
                        return TabView.create(view, new TabView.BackgroundProvider() {
                            @Override
                            public Drawable getBackground(int backgroundColor, int strokeColor) {
                                return solidBackground(backgroundColor);
                            }
                        });
                    }
                })
                .build(), TabStyle.class);
    }

    /**
     * Same as the plain tab except for the uv_division_bottom_tab layout.
     */
    private Atom tabBottomAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(TAB_BOTTOM)
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_division_bottom_tab) {
                    @Override
                    protected Binder2 create(View view) {
                        return TabView.create(view, new TabView.BackgroundProvider() {
                            @Override
                            public Drawable getBackground(int backgroundColor, int strokeColor) {
                                return solidBackground(backgroundColor);
                            }
                        });
                    }
                })
                .build(), TabStyle.class);
    }

    /**
     * Button-style tab on the plain tab layout; adds an outline on top of the square fill.
     */
    private Atom tabButtonAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(TAB_BUTTON)
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_division_tab) {
                    @Override
                    protected Binder2 create(View view) {
                        return TabView.create(view, new TabView.BackgroundProvider() {
                            @Override
                            public Drawable getBackground(int backgroundColor, int strokeColor) {
                                GradientDrawable solidBackground = solidBackground(backgroundColor);
                                // Stroke width is DP1 in the color TabView supplies;
                                // solidBackground returns a new drawable, so this change touches
                                // no other tab.
                                solidBackground.setStroke(DensityUtils.DP1, strokeColor);
                                return solidBackground;
                            }
                        });
                    }
                })
                .build(), TabStyle.class);
    }

    /**
     * Outlined button whose start edge is rounded: the left corners in LTR and the right corners
     * in RTL.
     */
    private Atom tabButtonFirstAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(TAB_BUTTON_FIRST)
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_division_tab) {
                    @Override
                    protected Binder2 create(View view) {
                        return TabView.create(view, new TabView.BackgroundProvider() {
                            @Override
                            public Drawable getBackground(int backgroundColor, int strokeColor) {
                                GradientDrawable background = new GradientDrawable();
                                background.setStroke(DensityUtils.DP1, strokeColor);
                                background.setColor(backgroundColor);
                                // Example: in RTL this picks cornerRadiiRtl, {0,0,r,r,r,r,0,0},
                                // rounding top-right and bottom-right.
                                if (RtlUtils.isRtl()) {
                                    background.setCornerRadii(cornerRadiiRtl);
                                } else {
                                    background.setCornerRadii(cornerRadiiLtr);
                                }
                                return background;
                            }
                        });
                    }
                })
                .build(), TabStyle.class);
    }

    /**
     * Mirror of the first button: the same arrays with the direction test reversed, so the right
     * corners round in LTR and the left in RTL.
     */
    private Atom tabButtonLastAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(TAB_BUTTON_LAST)
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_division_tab) {
                    @Override
                    protected Binder2 create(View view) {
                        return TabView.create(view, new TabView.BackgroundProvider() {
                            @Override
                            public Drawable getBackground(int backgroundColor, int strokeColor) {
                                GradientDrawable background = new GradientDrawable();
                                background.setStroke(DensityUtils.DP1, strokeColor);
                                background.setColor(backgroundColor);
                                if (RtlUtils.isRtl()) {
                                    background.setCornerRadii(cornerRadiiLtr);
                                } else {
                                    background.setCornerRadii(cornerRadiiRtl);
                                }
                                return background;
                            }
                        });
                    }
                })
                .build(), TabStyle.class);
    }

    /**
     * Division inflated from uv_division, bound by DivisionView with the hosting Controller, and
     * parsed as Division.
     */
    private Atom divisionAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(DIVISION)
                .creator(new LayoutCreator(R.layout.uv_division) {
                    @Override
                    public Binder2 create(Controller controller, View view) {
                        return DivisionView.create(controller, view);
                    }
                })
                .build(), Division.class);
    }

    /**
     * Same binder as Division but on the uv_division_bottom layout.
     */
    private Atom divisionBottomAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(DIVISION_BOTTOM)
                .creator(new LayoutCreator(R.layout.uv_division_bottom) {
                    @Override
                    public Binder2 create(Controller controller, View view) {
                        return DivisionView.create(controller, view);
                    }
                })
                .build(), Division.class);
    }

    /**
     * Bottom division that also has a controller factory; its payload is parsed as
     * ContentElement.ContentElementValue rather than Division.
     */
    private Atom divisionBottomNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(DIVISION_BOTTOM_NETWORK)
                .creator(new LayoutCreator(R.layout.uv_division_bottom) {
                    @Override
                    public Binder2 create(Controller controller, View view) {
                        return DivisionView.create(controller, view);
                    }
                })
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(ContentElement parsable) {
                        return new LoadingContentController<>(parsable);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * Same layout and parse type as Division, but bound by DivisionBinder instead of DivisionView.
     */
    private Atom divisionHpAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(DIVISION_HP)
                .creator(new LayoutCreator(R.layout.uv_division) {
                    @Override
                    public Binder2 create(Controller controller, View view) {
                        return DivisionBinder.create(controller, view);
                    }
                })
                .build(), Division.class);
    }

    /**
     * Like DivisionBottomNetwork, but the controller factory builds a BasicToolbarController
     * instead of a LoadingContentController.
     */
    private Atom divisionBottomHpNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(DIVISION_BOTTOM_HP_NETWORK)
                .creator(new LayoutCreator(R.layout.uv_division_bottom) {
                    @Override
                    public Binder2 create(Controller controller, View view) {
                        return DivisionView.create(controller, view);
                    }
                })
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(ContentElement parsable) {
                        return new BasicToolbarController(parsable);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * Builds a new square-cornered drawable on every call, so callers such as the button atom can
     * add a stroke without affecting other tabs.
     */
    private GradientDrawable solidBackground(int backgroundColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(0);
        return background;
    }
}
