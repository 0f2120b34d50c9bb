/*
 * Registers the text atoms with the module system. Each atom gives the same view id to a
 * LayoutViewFactory and to a binder creator, and ParsableAtom links the atom to the entity class
 * its data is parsed into. build adds the package's Gson adapter factory, whose adapters cover
 * every entity class used by these atoms. dependencies names the spacing and image modules, and
 * atoms() creates all sixteen atoms anew on each call.
 */
package app.text.atoms;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.JustifiedText.JustifiedTextBinder;
import com.lanravia.universe.text.tagview.AbstractTagsBinder;
import com.lanravia.universe.text.tagview.TagView2;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import app.space.divider.SpaceModule;
import imageglide.ImageAtoms;
import app.text.element.DrawableText;
import app.text.element.DrawableTextViewHolder;
import app.text.remainder.RemainderTimeTextBinder;
import app.text2.FollowTextBinder;
import app.text2.Text2;
import app.text2.Text2Binder;
import app.text2drawable.Text2Drawable;
import app.text2drawable.Text2DrawableBinder2;
import app.text2logo.Text2Logo;
import app.text2logo.Text2LogoBinder;
import text2percent.Text2Percent;
import text2percent.Text2PercentBinder;
import percenttext.Text2PercentRemainderBinder;
import remainder.Text2RemainderBinder;
import center.CenterBinder;
import module.Module;
import atoms2.AtomWithCreators;
import parsable.ParsableAtom;

/**
 * Singleton module; the private constructor means instances come only from get().
 */
public class TextAtoms extends Module {

    /**
     * Each id constant below is used by exactly one atom builder in this class.
     */
    public static final String TEXT_TITLE = "TextTitle";

    public static final String TEXT_CONTENT = "TextContent";

    public static final String TEXT_DRAWABLE = "TextDrawable";

    public static final String TEXT_2_LOGO = "Text2Logo";

    public static final String TEXT_2_APART = "Text2Apart";

    public static final String TEXT_2_DRAWABLE = "Text2Drawable";

    public static final String TEXT_2_FOLLOW = "Text2Follow";

    /**
     * Shares the uv_text_title layout with TEXT_TITLE; only the binder differs.
     */
    public static final String REMAINDER_TITLE = "RemainderTextTitle";

    /**
     * Shares the uv_text_content layout with TEXT_CONTENT; only the binder differs.
     */
    public static final String REMAINDER_CONTENT = "RemainderTextContent";

    public static final String TEXT_2_CENTER = "Text2Center";

    public static final String TEXT_2_PERCENT = "Text2Percent";

    public static final String JUSTIFIED_TEXT = "JustifiedText";

    /**
     * Uses the same binder as JUSTIFIED_TEXT on its own uv_justified_text_1 layout.
     */
    public static final String JUSTIFIED_TEXT_1 = "JustifiedText_1";

    /**
     * Shares the uv_text2_center layout and Text2 type with TEXT_2_CENTER.
     */
    public static final String TEXT_2_REMAINDER = "Text2Remainder";

    /**
     * Shares the uv_text2_percent layout and Text2Percent type with TEXT_2_PERCENT.
     */
    public static final String TEXT_2_PERCENT_REMAINDER = "Text2PercentRemainder";

    public static final String TAGS_VIEW = "TagsView";

    private TextAtoms() {

    }


    /**
     * Set on the first get() call and reused afterwards.
     */
    private static TextAtoms instance;


    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static TextAtoms get() {
        if (instance == null) {
            instance = new TextAtoms();
        }
        return instance;
    }


    /**
     * Registers a new ViewTypeAdapterFactory. It returns adapters for each entity class passed to
     * ParsableAtom below and null for any other type, which leaves those types to other factories.
     */
    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(AdapterFactoryBase.createFactory());
    }

    /**
     * A new array is built on each call, holding the instances returned by each module's get().
     */
    @Override
    public Module[] dependencies() {
        return new Module[]{
                SpaceModule.get(),
                ImageAtoms.get()
        };
    }

    /**
     * Every call builds new Atom objects. The order follows this list, not the order of the id
     * constants.
     */
    @Override
    public Atom[] atoms() {
        return new Atom[]{
                createTextTitleAtom(),
                createTextContentAtom(),
                createText2FollowAtom(),
                createText2ApartAtom(),
                createJustifiedTextAtom(),
                createTextDrawableAtom(),
                createText2DrawableAtom(),
                createRemainderTextTitleAtom(),
                createRemainderTextContentAtom(),
                createText2CenterAtom(),
                createText2LogoAtom(),
                createText2PercentAtom(),
                createText2RemainderAtom(),
                createText2PercentRemainderAtom(),
                createTagsViewAtom(),
                createJustifiedText1Atom()
        };
    }

    /**
     * Binds TextEntity data with TextBinder2 through DefaultTextCreator, and both creators receive
     * uv_text_title.
     */
    private Atom createTextTitleAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_TITLE)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text_title))
                        .creator(new DefaultTextCreator(CardSpec.ViewIds.uv_text_title))
                        .build(),
                TextEntity.class
        );
    }

    /**
     * Same as the title atom but on uv_text_content, still using TextEntity data and TextBinder2.
     */
    private Atom createTextContentAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_CONTENT)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text_content))
                        .creator(new DefaultTextCreator(CardSpec.ViewIds.uv_text_content))
                        .build(),
                TextEntity.class
        );
    }

    /**
     * Text2 data bound by FollowTextBinder on uv_text2_follow. The anonymous creator subclass only
     * decides which binder create(View) returns for the view it is given.
     */
    private Atom createText2FollowAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_FOLLOW)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_follow))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_follow) {
                            @Override
                            protected Binder2 create(View view) {
                                return FollowTextBinder.create(view);
                            }
                        })
                        .build(),
                Text2.class
        );
    }

    /**
     * Text2 data again, like the follow and center atoms, but on the uv_text2_apart layout with
     * Text2Binder.
     */
    private Atom createText2ApartAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_APART)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_apart))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_apart) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2Binder.create(view);
                            }
                        })
                        .build(),
                Text2.class
        );
    }


    /**
     * TextEntity data bound by JustifiedTextBinder through JustifiedTextCreator on
     * uv_justified_text.
     */
    private Atom createJustifiedTextAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(JUSTIFIED_TEXT)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_justified_text))
                        .creator(new JustifiedTextCreator(CardSpec.ViewIds.uv_justified_text))
                        .build(),
                TextEntity.class
        );
    }

    /**
     * Same creator class and entity type as createJustifiedTextAtom, with only the view id
     * changed.
     */
    private Atom createJustifiedText1Atom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(JUSTIFIED_TEXT_1)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_justified_text_1))
                        .creator(new JustifiedTextCreator(CardSpec.ViewIds.uv_justified_text_1))
                        .build(),
                TextEntity.class
        );
    }


    /**
     * DrawableText data on uv_drawable_text, with DrawableTextViewHolder serving as the binder.
     */
    private Atom createTextDrawableAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_DRAWABLE)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_drawable_text))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_drawable_text) {
                            @Override
                            protected Binder2 create(View view) {
                                return DrawableTextViewHolder.create(view);
                            }
                        })
                        .build(),
                DrawableText.class
        );
    }

    /**
     * Text2Drawable data bound by Text2DrawableBinder2 on uv_text2_drawable.
     */
    private Atom createText2DrawableAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_DRAWABLE)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_drawable))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_drawable) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2DrawableBinder2.create(view);
                            }
                        })
                        .build(),
                Text2Drawable.class
        );
    }


    /**
     * Uses the same layout and TextEntity type as the title atom but binds with
     * RemainderTimeTextBinder. That binder reads the entity text as an integer number of seconds
     * and shows it as a time difference, so this atom's text must be numeric.
     */
    private Atom createRemainderTextTitleAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REMAINDER_TITLE)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text_title))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text_title) {
                            @Override
                            protected Binder2 create(View view) {
                                return RemainderTimeTextBinder.create(view);
                            }
                        })
                        .build(),
                TextEntity.class
        );
    }

    /**
     * The content counterpart of the remainder title atom, using uv_text_content with
     * RemainderTimeTextBinder.
     */
    private Atom createRemainderTextContentAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REMAINDER_CONTENT)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text_content))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text_content) {
                            @Override
                            protected Binder2 create(View view) {
                                return RemainderTimeTextBinder.create(view);
                            }
                        })
                        .build(),
                TextEntity.class
        );
    }


    /**
     * Text2 data bound by CenterBinder on uv_text2_center.
     */
    private Atom createText2CenterAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_CENTER)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_center))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_center) {
                            @Override
                            protected Binder2 create(View view) {
                                return CenterBinder.create(view);
                            }
                        })
                        .build(),
                Text2.class
        );
    }


    /**
     * Text2Logo data bound by Text2LogoBinder on uv_text2_logo.
     */
    private Atom createText2LogoAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_LOGO)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_logo))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_logo) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2LogoBinder.create(view);
                            }
                        })
                        .build(),
                Text2Logo.class
        );
    }


    /**
     * Text2Percent data bound by Text2PercentBinder on uv_text2_percent.
     */
    private Atom createText2PercentAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_PERCENT)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_percent))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_percent) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2PercentBinder.create(view);
                            }
                        })
                        .build(),
                Text2Percent.class
        );
    }

    /**
     * Reuses the uv_text2_center layout and Text2 type of the center atom, with
     * Text2RemainderBinder in place of CenterBinder.
     */
    private Atom createText2RemainderAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_REMAINDER)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_center))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_center) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2RemainderBinder.create(view);
                            }
                        })
                        .build(),
                Text2.class
        );
    }


    /**
     * Reuses the uv_text2_percent layout and Text2Percent type of the percent atom, with
     * Text2PercentRemainderBinder in place of Text2PercentBinder.
     */
    private Atom createText2PercentRemainderAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEXT_2_PERCENT_REMAINDER)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_text2_percent))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_text2_percent) {
                            @Override
                            protected Binder2 create(View view) {
                                return Text2PercentRemainderBinder.create(view);
                            }
                        })
                        .build(),
                Text2Percent.class
        );
    }


    /**
     * TagView2 data bound by AbstractTagsBinder on uv_tags.
     */
    private Atom createTagsViewAtom(){
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TAGS_VIEW)
                        .creator(new LayoutViewFactory(CardSpec.ViewIds.uv_tags))
                        .creator(new AbstractLayoutBinderCreator(CardSpec.ViewIds.uv_tags) {
                            @Override
                            protected Binder2 create(View view) {
                                return AbstractTagsBinder.create(view);
                            }
                        })
                        .build(),
                TagView2.class
        );
    }


    /**
     * A named creator used by both justified-text atoms. As a non-static inner class, each
     * instance keeps a reference to the TextAtoms that created it.
     */
    private class JustifiedTextCreator extends AbstractLayoutBinderCreator{

        protected JustifiedTextCreator(int layoutId) {
            super(layoutId);
        }

        @Override
        public Binder2 create(View view) {
            return JustifiedTextBinder.create(view);
        }
    }

    /**
     * A named creator used by the title and content atoms that returns a TextBinder2 for the given
     * view, and like JustifiedTextCreator it is a non-static inner class.
     */
    private class DefaultTextCreator extends AbstractLayoutBinderCreator{

        protected DefaultTextCreator(int layoutId) {
            super(layoutId);
        }

        @Override
        public Binder2 create(View view) {
            return TextBinder2.create(view);
        }
    }

}
