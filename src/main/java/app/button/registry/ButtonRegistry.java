/*
 * Registers the button module with the framework: a lazily created singleton supplies a Gson
 * type-adapter factory through build and five atoms through atoms. Each atom is made the same way.
 * AtomWithCreators gets a string id, a LayoutViewFactory and an anonymous
 * AbstractLayoutBinderCreator, and both creators take the same layout resource id.
 * ParsableAtom.create then pairs the result with the model class parsed for that id. Four atoms
 * use ButtonLogoTitle as their model class and one uses TextButton, while the binder each creator
 * returns differs per layout.
 */
package app.button.registry;

import android.view.View;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.button.text.TextButton;
import app.button.text.TextButtonBinder;
import app.inflate.LayoutViewFactory;
import app.logobutton.ButtonLogoTitle;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.logobutton.LogoButton;
import atoms2.AtomWithCreators;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import module.Module;
import parsable.ParsableAtom;

public class ButtonRegistry extends Module {

    /**
     * The string values, not the constant names, are the atom ids; BUTTON_LOGO_TITLE is the id
     * "ButtonIconTitle", for example.
     */
    public static final String BUTTON_LOGO_TITLE = "ButtonIconTitle";
    public static final String BUTTON_TITLE_LOGO = "ButtonTitleIcon";
    public static final String BUTTON_MORE = "MoreButton_";
    public static final String TEXT_BUTTON = "TextButton";
    public static final String BUTTON_LOGO = "ButtonIcon";

    private static ButtonRegistry instance;

    private ButtonRegistry() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ButtonRegistry get() {
        if (instance == null)
            instance = new ButtonRegistry();
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Registers the factory from TypeAdapterFactoryBase.create, which is a
        // ButtonTypeAdapterFactory, so a Gson built from this builder can read and write
        // ButtonLogoTitle, Margins and TextButton.
        builder.registerTypeAdapterFactory(TypeAdapterFactoryBase.create());
    }

    @Override
    public Atom[] atoms() {
        // Builds the atoms anew on each call, always in this fixed order.
        return new Atom[]{
                buttonIconTitleAtom(),
                buttonTitleIconAtom(),
                moreButtonAtom(),
                textButtonAtom(),
                buttonIconAtom()
        };
    }

    private Atom buttonIconTitleAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(BUTTON_LOGO_TITLE)
                .creator(new LayoutViewFactory(com.lanravia.universe.button.ResourceIds.LayoutIds.button_logo_title))
                .creator(new AbstractLayoutBinderCreator(com.lanravia.universe.button.ResourceIds.LayoutIds.button_logo_title) {
                    @Override
                    protected Binder2 create(View view) {
                        return ButtonLogoTitleViewHolder.create(view);
                    }
                })
                .build(), ButtonLogoTitle.class);
    }

    /**
     * Same model class and binder as buttonIconTitleAtom; only the id and the layout resource
     * differ.
     */
    private Atom buttonTitleIconAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(BUTTON_TITLE_LOGO)
                .creator(new LayoutViewFactory(com.lanravia.universe.button.ResourceIds.LayoutIds.button_title_logo))
                .creator(new AbstractLayoutBinderCreator(com.lanravia.universe.button.ResourceIds.LayoutIds.button_title_logo) {
                    @Override
                    protected Binder2 create(View view) {
                        return ButtonLogoTitleViewHolder.create(view);
                    }
                })
                .build(), ButtonLogoTitle.class);
    }

    /**
     * Unlike the other ButtonLogoTitle atoms, the binder here comes from LogoButton.create.
     */
    private Atom moreButtonAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(BUTTON_MORE)
                .creator(new LayoutViewFactory(com.lanravia.universe.button.ResourceIds.LayoutIds.more_button_logo_title))
                .creator(new AbstractLayoutBinderCreator(com.lanravia.universe.button.ResourceIds.LayoutIds.more_button_logo_title) {
                    @Override
                    protected Binder2 create(View view) {
                        return LogoButton.create(view);
                    }
                })
                .build(), ButtonLogoTitle.class);
    }

    /**
     * The only atom whose model is TextButton; its binder, TextButtonBinder.create, looks up child
     * views inside the inflated uv_text_button layout.
     */
    private Atom textButtonAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(TEXT_BUTTON)
                .creator(new LayoutViewFactory(com.lanravia.universe.button.ResourceIds.LayoutIds.uv_text_button))
                .creator(new AbstractLayoutBinderCreator(com.lanravia.universe.button.ResourceIds.LayoutIds.uv_text_button) {
                    @Override
                    protected Binder2 create(View view) {
                        return TextButtonBinder.create(view);
                    }
                })
                .build(), TextButton.class);
    }

    /**
     * Uses the uv_button_logo layout with the same binder and model class as the two icon-title
     * atoms.
     */
    private Atom buttonIconAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(BUTTON_LOGO)
                .creator(new LayoutViewFactory(com.lanravia.universe.button.ResourceIds.LayoutIds.uv_button_logo))
                .creator(new AbstractLayoutBinderCreator(com.lanravia.universe.button.ResourceIds.LayoutIds.uv_button_logo) {
                    @Override
                    protected Binder2 create(View view) {
                        return ButtonLogoTitleViewHolder.create(view);
                    }
                })
                .build(), ButtonLogoTitle.class);
    }
}
