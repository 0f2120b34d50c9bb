/*
 * Registers the cover view types with the module system. It adds the cover JSON adapter factory to
 * a GsonBuilder, declares three modules it depends on and supplies twelve atoms. Each atom is
 * built the same way: a string id, a view factory and a binder creator for one layout resource,
 * wrapped by ParsableAtom together with the model class for that layout. Every model class passed
 * here has a branch in CoverTypeAdapterFactory, which build registers. The id constants at the end
 * are the keys the atoms are created under.
 */
package cover2;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.cover.R;

import app.binder.creator.AbstractLayoutBinderCreator;

import app.cover.text.CoverBadgeText;
import app.cover.text.CoverTextBinder;

import cover.binder.CoverLogoItem;
import cover.binder.CoverLogoViewHolder;

import app.covertitle.CoverTitleModel;
import app.covertitle.CoverTitleViewHolder;

import covertitle.CoverTitleCenter;
import covertitle.CoverTitleCenterBinder;

import app.covermatch.CoverMatchBinder;
import app.covermatch.BaseMatch;

import app.cover.CoverLogo;
import app.cover.CoverLogoBinder;

import app.forecast.view.CoverForecastMatchRowBase;
import app.forecast.view.CoverForecastViewHolder;

import cover.Cover;
import cover.CoverViewHolder;

import app.cover.element.CoverElement;
import app.cover.element.CoverElementBinder;

import app.binder.Binder2;
import app.inflate.LayoutViewFactory;
import parsable.ParsableAtom;
import atoms2.AtomWithCreators;
import app.space.divider.SpaceModule;
import imageglide.ImageAtoms;
import app.text.atoms.TextAtoms;
import module.Module;

public class CoverModule extends Module {

    private static CoverModule instance;

    private CoverModule() {
    }

    /**
     * Created on the first call and returned for every later call; the private constructor keeps
     * other code from making a second instance.
     */
    public static CoverModule get() {
        if (instance == null) {
            instance = new CoverModule();
        }
        return instance;
    }

    /**
     * Adds CoverFactory.create(), so a Gson built from this builder resolves the cover model types
     * through CoverTypeAdapterFactory and leaves any other type to other factories.
     */
    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(CoverFactory.create());
    }

    /**
     * Returns a new array on each call holding the shared instances of SpaceModule, ImageAtoms and
     * TextAtoms, fetched through their get methods.
     */
    @Override
    public Module[] dependencies() {
        return new Module[]{SpaceModule.get(), ImageAtoms.get(), TextAtoms.get()};
    }

    /**
     * Calls the twelve atom helpers in this fixed order and returns the results in a new array.
     * The array order follows this list, not the order in which the helpers are declared below.
     */
    @Override
    public Atom[] atoms() {
        return new Atom[]{
                logoTitleSubAtom(),
                titleInfoStartEndAtom(),
                matchRowAtom(), textAtom(), textCenterAtom(), textVerticalAtom(),
                image2Atom(),
                forecastMatchRowAtom(),
                coverAtom(), badgeAtom(), badgeTextAtom(), bottomImage2Atom()};
    }

    /**
     * Both creators name the same layout resource, and the binder made for the inflated view is a
     * CoverLogoViewHolder. Changing one layout reference without the other would pair a binder
     * with a different layout.
     */
    private Atom logoTitleSubAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_LOGO_TITLE_SUBTITLE)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_logo_title_sub))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_logo_title_sub) {
                            // The anonymous subclass supplies only create, which turns a view into
                            // a binder; the layout it belongs to is passed to the superclass
                            // constructor.
                            @Override
                            public Binder2 create(View view) {
                                return CoverLogoViewHolder.create(view);
                            }


                        })
                        .build(), CoverLogoItem.class
        );
    }

    /**
     * Same pattern, using CoverTitleViewHolder and CoverTitleModel; only the id, the layout and
     * the binder and model classes differ from the other atoms.
     */
    private Atom titleInfoStartEndAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER_TITLE_INFOSTART_INFOEND)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_title_infostart_infoend))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_title_infostart_infoend) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverTitleViewHolder.create(view);
                            }


                        })
                        .build(), CoverTitleModel.class
        );
    }

    /**
     * Pairs CoverMatchBinder with BaseMatch. Its id constant's literal does not share the Cover
     * prefix of the other ids, and that literal is the key the atom is created under.
     */
    private Atom matchRowAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER_MATCH_ROW)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_match_row))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_match_row) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverMatchBinder.create(view);
                            }

                        })
                        .build(), BaseMatch.class
        );
    }

    /**
     * Reuses CoverLogoViewHolder and CoverLogoItem, as logoTitleSubAtom and textVerticalAtom do,
     * so these three atoms differ only in id and layout resource.
     */
    private Atom textAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_TEXT)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_text) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverLogoViewHolder.create(view);
                            }


                        })
                        .build(), CoverLogoItem.class
        );
    }

    /**
     * Bound by CoverTitleCenterBinder with CoverTitleCenter as its model, rather than the logo
     * holder used by the other text atoms.
     */
    private Atom textCenterAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_TEXT_CENTER)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_text_center))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_text_center) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverTitleCenterBinder.create(view);
                            }


                        })
                        .build(), CoverTitleCenter.class
        );
    }

    /**
     * Third user of CoverLogoViewHolder and CoverLogoItem, here over the
     * uv_cover_text_infovertical layout.
     */
    private Atom textVerticalAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_TEXT_INFOVERTICAL)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_text_infovertical))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_text_infovertical) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverLogoViewHolder.create(view);
                            }


                        })
                        .build(), CoverLogoItem.class
        );
    }

    /**
     * Pairs CoverLogoBinder with CoverLogo; bottomImage2Atom uses the same pair with its own id
     * and layout.
     */
    private Atom image2Atom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER_IMAGE2)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_image2))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_image2) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverLogoBinder.create(view);
                            }

                        })
                        .build(), CoverLogo.class
        );
    }

    /**
     * Shares CoverLogoBinder and CoverLogo with image2Atom; only the id and the layout resource
     * differ.
     */
    private Atom bottomImage2Atom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER_BOTTOM_IMAGE2)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_bottom_image2))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_bottom_image2) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverLogoBinder.create(view);
                            }

                        })
                        .build(), CoverLogo.class
        );
    }

    /**
     * Binds through CoverForecastViewHolder. The model is the base class
     * CoverForecastMatchRowBase, whose adapter the factory also selects for any subclass.
     */
    private Atom forecastMatchRowAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER_FORECAST_MATCH_ROW)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_forecast_match_row))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_forecast_match_row) {
                            @Override
                            protected Binder2 create(View view) {
                                return CoverForecastViewHolder.create(view);
                            }

                        })
                        .build(),
                CoverForecastMatchRowBase.class
        );
    }

    /**
     * Keyed by the plain COVER id, with CoverViewHolder as binder and Cover as model.
     */
    private Atom coverAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder().id(COVER)
                        .creator(new LayoutViewFactory(R.layout.uv_cover))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover) {
                            @Override
                            public Binder2 create(View view) {
                                return CoverViewHolder.create(view);
                            }


                        })
                        .build(),
                Cover.class
        );
    }

    /**
     * Pairs CoverTextBinder with CoverBadgeText; the adapter factory tests CoverBadgeText before
     * CoverText.
     */
    private Atom badgeTextAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_BADGE_TEXT)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_badge_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_badge_text) {
                            @Override
                            public Binder2 create(View view) {
                                return CoverTextBinder.create(view);
                            }


                        })
                        .build(), CoverBadgeText.class
        );
    }


    /**
     * Pairs CoverElementBinder with CoverElement; this atom appears before badgeTextAtom in
     * atoms().
     */
    private Atom badgeAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_BADGE)
                        .creator(new LayoutViewFactory(R.layout.uv_cover_badge))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_cover_badge) {
                            @Override
                            public Binder2 create(View view) {
                                return CoverElementBinder.create(view);
                            }


                        })
                        .build(), CoverElement.class
        );
    }

    /**
     * Each id is the key one atom above is created under. Being public, the constants let other
     * code refer to these atoms, and changing a value changes that key.
     */
    public static final String COVER = "Cover";

    public static final String COVER_LOGO_TITLE_SUBTITLE = "CoverLogoTS";

    public static final String COVER_TITLE_INFOSTART_INFOEND = "CoverTitleSE";

    public static final String COVER_MATCH_ROW = "TelneRelRow";

    public static final String COVER_TEXT = "CoverText";

    public static final String COVER_TEXT_CENTER = "CoverTextCenter";

    public static final String COVER_TEXT_INFOVERTICAL = "CoverTextIV";

    public static final String COVER_IMAGE2 = "CoverImage2";

    public static final String COVER_BOTTOM_IMAGE2 = "CoverBottomImage2";

    public static final String COVER_FORECAST_MATCH_ROW = "CoverForecastMatchRow";

    public static final String COVER_BADGE_TEXT = "CoverBadgeText";

    public static final String COVER_BADGE = "CoverBadge";
}
