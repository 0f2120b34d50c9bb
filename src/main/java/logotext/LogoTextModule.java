/*
 * Registers the logo-text family of atoms with the module system by pairing each of sixteen string
 * ids with a layout resource, a LayoutViewFactory for it, a binder creator that wraps a view in a
 * holder, and the model class handed to ParsableAtom. atoms() builds all sixteen by calling one
 * private create method per id. Adding a variant therefore takes a new constant, a new create
 * method and a new entry in that array. build hands Gson the factory from
 * LogoTextAdapterFactoryBase, which has a branch for every model class named here. The module is a
 * lazily created singleton reached through get, and dependencies names the modules it relies on.
 */
package logotext;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.logotext.logotext.Resources2;

import app.logo2text.LogoText;
import app.logo2text.LogoTextHolder;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.binder2.LogoTextModel;
import app.binder2.LogoTextViewHolder;
import app.button.registry.ButtonRegistry;
import app.card2.LogoTextBinder;
import app.card2.LogoTextItem;
import app.indexlogo.IndexLogoText;
import app.indexlogo.IndexLogoTextHolder;
import app.inflate.LayoutViewFactory;
import app.logotext.mirror.LogoTextMirror;
import app.logotext.mirror.LogoTextMirrorViewHolder;
import app.logotextbutton.LogoTextButton;
import app.logotextbutton.LogoTextButtonBinder;
import app.space.divider.SpaceModule;
import app.text.atoms.TextAtoms;
import atoms2.AtomWithCreators;
import module.Module;
import parsable.ParsableAtom;

public class LogoTextModule extends Module {


    /**
     * Each id constant is passed to .id(...) in exactly one create method below, and the string
     * value, not the constant name, is the id set on the atom.
     */
    public static final String LOGO_TEXT = "LogoText";
    /**
     * Id for the only atom that uses LogoText and LogoTextHolder instead of the LogoTextModel and
     * LogoTextViewHolder pair.
     */
    public static final String LOGO2_TEXT = "Logo2Text";

    public static final String LOGO_TEXT_SUBTITLE = "LogoTextSubtitle";
    public static final String LOGO_TEXT_SUBTITLE_Image = "LogoTextSubtitleImage";
    public static final String LOGO_TEXT_MIRROR = "LogoTextMirror";
    /**
     * The FIRST_ and LAST_ mirror ids share LOGO_TEXT_MIRROR's layout, holder and model, so only
     * the id string tells the three atoms apart.
     */
    public static final String FIRST_LOGO_TEXT_MIRROR = "LogoTextMirrorT";
    public static final String LAST_LOGO_TEXT_MIRROR = "LogoTextMirrorB";
    /**
     * The id value ends in 2 although the constant name does not, and createLogoTextVertical2Atom
     * is the method that uses it.
     */
    public static final String LOGO_TEXT_VERTICAL = "LogoTextVertical2";
    public static final String LOGO_TEXT_VERTICAL_LARGE = "LogoTextVerticalLarge";
    /**
     * Id for the atom that binds IndexLogoText with IndexLogoTextHolder on the uv_index_logo_text
     * layout.
     */
    public static final String INDEX_LOGO_TEXT = "QuavaLioText";
    public static final String LOGO_TEXT_SUB_INDEX = "LogoTextSubIndex";
    public static final String LOGO_END_TEXT = "LogoEndText";
    public static final String SMALL_LOGO_TEXT = "SmallLogoText";
    /**
     * Id for the atom that binds LogoTextButton with LogoTextButtonBinder on the
     * uv_logo_text_button layout.
     */
    public static final String LOGO_TEXT_BUTTON = "CalmeTra";
    public static final String LOGO_TEXT_REMINDER = "LogoTextReminder";
    public static final String LOGO_TEXT_BADGE = "LogoTextBadge";


    /**
     * The single shared module, which stays null until get is first called.
     */
    private static LogoTextModule instance;


    /**
     * The constructor is private, so get is the only way to obtain the module.
     */
    private LogoTextModule() {

    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static LogoTextModule get() {

        if (instance == null) {
            instance = new LogoTextModule();
        }
        return instance;
    }

    /**
     * Once registered, Gson asks the factory for an adapter for each type it handles; the factory
     * answers for its six model classes and returns null for any other type, so Gson goes on to
     * its other factories.
     */
    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(LogoTextAdapterFactoryBase.create());
    }

    /**
     * Each call builds a new array holding the singleton of each of the three modules this one
     * depends on.
     */
    @Override
    public Module[] dependencies() {
        return new Module[]{SpaceModule.get(), TextAtoms.get(), ButtonRegistry.get()};
    }

    /**
     * Returns a new array of sixteen atoms, one per id constant, each built at call time by its
     * create method; an atom whose method is not listed here is never returned.
     */
    @Override
    public Atom[] atoms() {

        return new Atom[]{
                createLogoTextAtom(),
                createLogoTextSubtitleAtom(),
                createLogoTextMirrorAtom(),
                createLogoTextMirrorTAtom(),
                createLogoTextMirrorBAtom(),
                createLogoTextVertical2Atom(),
                createLogoTextVerticalLargeAtom(),
                createIndexLogoTextAtom(),
                createLogoTextSubIndexAtom(),
                createLogoEndTextAtom(),
                createSmallLogoTextAtom(),
                createLogoTextButtonAtom(),
                createLogoTextReminderAtom(),
                createLogoTextBadgeAtom(),
                createLogoTextSubtitleImageAtom(),
                createLogo2TextAtom()

        };
    }

    /**
     * Binds uv_2logo_text through LogoTextHolder and parses into LogoText. As in every create
     * method here, the same layout id goes to both the view factory and the binder creator, so
     * changing one means changing the other.
     */
    private Atom createLogo2TextAtom() {

        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO2_TEXT)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_2logo_text))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_2logo_text) {
                            // Gets a view for this atom and returns the holder made from it; each
                            // create method below overrides this the same way with its own holder.
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextHolder.create(view);
                            }
                        }).build(),
                LogoText.class);
    }

    /**
     * Base variant on uv_logo_text, which pairs LogoTextViewHolder with LogoTextModel; eight atoms
     * in this class use that pair and differ only in layout and id.
     */
    private Atom createLogoTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Uses the same holder and model as createLogoTextAtom on the title-and-subtitle layout.
     */
    private Atom createLogoTextSubtitleAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_SUBTITLE)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_title_sub))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_title_sub) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Another LogoTextViewHolder and LogoTextModel atom; its id constant keeps the mixed-case name
     * LOGO_TEXT_SUBTITLE_Image.
     */
    private Atom createLogoTextSubtitleImageAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_SUBTITLE_Image)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_sub_image))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_sub_image) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Mirror variant, in which LogoTextMirrorViewHolder binds LogoTextMirror on logo_text_mirror;
     * the next two methods reuse that layout, holder and model unchanged.
     */
    private Atom createLogoTextMirrorAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LOGO_TEXT_MIRROR)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_text_mirror))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_text_mirror) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextMirrorViewHolder.create(view);
                            }
                        }).build(),
                LogoTextMirror.class);
    }

    /**
     * Matches createLogoTextMirrorAtom except for the FIRST_LOGO_TEXT_MIRROR id, so a layout or
     * holder change has to be repeated in all three mirror methods.
     */
    private Atom createLogoTextMirrorTAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(FIRST_LOGO_TEXT_MIRROR)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_text_mirror))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_text_mirror) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextMirrorViewHolder.create(view);
                            }
                        }).build(),
                LogoTextMirror.class);
    }

    /**
     * Matches the two mirror methods above except for the LAST_LOGO_TEXT_MIRROR id.
     */
    private Atom createLogoTextMirrorBAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LAST_LOGO_TEXT_MIRROR)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_text_mirror))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_text_mirror) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextMirrorViewHolder.create(view);
                            }
                        }).build(),
                LogoTextMirror.class);
    }

    /**
     * Puts the logo_text_vertical layout on the shared LogoTextViewHolder and LogoTextModel pair.
     */
    private Atom createLogoTextVertical2Atom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_VERTICAL)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_text_vertical))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_text_vertical) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Uses the large vertical layout with the same binding and model as
     * createLogoTextVertical2Atom.
     */
    private Atom createLogoTextVerticalLargeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_VERTICAL_LARGE)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_text_vertical_large))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_text_vertical_large) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Index variant, in which IndexLogoTextHolder binds IndexLogoText on uv_index_logo_text.
     */
    private Atom createIndexLogoTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(INDEX_LOGO_TEXT)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_index_logo_text))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_index_logo_text) {
                            @Override
                            public Binder2 create(View view) {
                                return IndexLogoTextHolder.create(view);
                            }
                        }).build(),
                IndexLogoText.class);
    }

    /**
     * Shares IndexLogoTextHolder and IndexLogoText with the index atom and uses the sub-index
     * layout.
     */
    private Atom createLogoTextSubIndexAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_SUB_INDEX)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_sub_index))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_sub_index) {
                            @Override
                            public Binder2 create(View view) {
                                return IndexLogoTextHolder.create(view);
                            }
                        }).build(),
                IndexLogoText.class);
    }

    /**
     * Puts the logo_end_text layout on the shared LogoTextViewHolder and LogoTextModel pair.
     */
    private Atom createLogoEndTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_END_TEXT)
                        .creator(new LayoutViewFactory(Resources2.Layout.logo_end_text))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.logo_end_text) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Uses the small layout with the same holder and model pair as the base atom.
     */
    private Atom createSmallLogoTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(SMALL_LOGO_TEXT)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_small_logo_text))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_small_logo_text) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }

    /**
     * Button variant, which binds LogoTextButton through LogoTextButtonBinder; ButtonRegistry is
     * listed among this module's dependencies.
     */
    private Atom createLogoTextButtonAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_BUTTON)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_button))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_button) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextButtonBinder.create(view);
                            }
                        }).build(),
                LogoTextButton.class);
    }

    /**
     * The only atom built from the card2 package types, with LogoTextBinder as holder and
     * LogoTextItem as model.
     */
    private Atom createLogoTextReminderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_REMINDER)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_reminder))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_reminder) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextBinder.create(view);
                            }
                        }).build(),
                LogoTextItem.class);
    }

    /**
     * Puts the badge layout on the shared LogoTextViewHolder and LogoTextModel pair.
     */
    private Atom createLogoTextBadgeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(LOGO_TEXT_BADGE)
                        .creator(new LayoutViewFactory(Resources2.Layout.uv_logo_text_badge))
                        .creator(new AbstractLayoutBinderCreator(Resources2.Layout.uv_logo_text_badge) {
                            @Override
                            public Binder2 create(View view) {
                                return LogoTextViewHolder.create(view);
                            }
                        }).build(),
                LogoTextModel.class);
    }
}
