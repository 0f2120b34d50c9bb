/*
 * A module that configures Gson for space and divider content and supplies the atoms for them.
 * build registers serializers and deserializers for colors, backgrounds and gravity, plus one
 * factory that covers the divider, colour, gravity, rect and space models. atoms returns four
 * divider atoms, which differ only in id and layout and share DividerBinder, followed by one space
 * atom whose binder is SpaceBinder2. Each atom is wrapped with ParsableAtom together with the
 * model class it is parsed into.
 */
package app.space.divider;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.commons.R;
import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Gravity;
import app.inflate.LayoutViewFactory;
import app.space.SpaceBinder2;
import app.space.SpaceSpec;
import atoms2.AtomWithCreators;
import divider.Divider;
import divider.DividerBinder;
import module.Module;
import parsable.ParsableAtom;

public class SpaceModule extends Module {

    /**
     * These are the ids given to the atoms, so element data refers to them by these strings.
     */
    public static final String SPACE = "Space";
    public static final String CIRCULAR_REVEAL_ANIMATE = "CircularRevealAnimate";
    public static final String WRAP_CIRCULAR_REVEAL_ANIMATE = "WrapCircularRevealAnimate";
    public static final String DIVIDER_H = "DividerH";
    public static final String DIVIDER_H_PADDED = "DividerHP";
    public static final String DIVIDER_V = "DividerV";
    public static final String DIVIDER_V_PADDED = "DividerVP";
    /**
     * Created on the first call to get and returned on every call after that.
     */
    private static SpaceModule instance;

    private SpaceModule() {
    }

    public static SpaceModule get() {
        if (instance == null) {
            instance = new SpaceModule();
        }
        return instance;
    }

    /**
     * For ColorValue and Background, the serializer and deserializer are registered separately,
     * and Gson keeps both: one for writing and one for reading.
     */
    @Override
    public void build(GsonBuilder b) {
        b
                .registerTypeAdapter(ColorValue.class, new ColorValue.ColorSerializer())
                .registerTypeAdapter(ColorValue.class, new ColorValue.ColorDeserializer())
                .registerTypeAdapter(Background.class, new Background.BackgroundSerializer<>())
                .registerTypeAdapter(Background.class, new Background.BackgroundDeserializer<>())
                .registerTypeAdapter(Gravity.class, new Gravity.GravityDeserializer<>())
                .registerTypeAdapterFactory(SpaceAdapterFactoryBase.newAdapterFactory());
    }

    /**
     * Returns the four divider variants first and the space atom last.
     */
    @Override
    public Atom[] atoms() {
        return new Atom[]{
                dividerHorizontalAtom(),
                dividerHorizontalPaddedAtom(),
                dividerVerticalAtom(),
                dividerVerticalPaddedAtom(),
                spaceAtom(),
        };
    }

    /**
     * Each divider atom parses its data into Divider, and only the id and layout change between
     * the four.
     */
    private Atom dividerHorizontalAtom() {
        final Atom atom = createAtom(DIVIDER_H, R.layout.uv_divider_horizontal);
        return ParsableAtom.create(atom, Divider.class);
    }

    private Atom dividerHorizontalPaddedAtom() {
        final Atom atom = createAtom(DIVIDER_H_PADDED, R.layout.uv_divider_horizontal_padded);
        return ParsableAtom.create(atom, Divider.class);
    }

    private Atom dividerVerticalAtom() {
        final Atom atom = createAtom(DIVIDER_V, R.layout.uv_divider_vertical);
        return ParsableAtom.create(atom, Divider.class);
    }

    private Atom dividerVerticalPaddedAtom() {
        final Atom atom = createAtom(DIVIDER_V_PADDED, R.layout.uv_divider_vertical_padded);
        return ParsableAtom.create(atom, Divider.class);
    }

    /**
     * The same layout id feeds both the view factory and the binder creator, and the created
     * binder is always a DividerBinder for the given view.
     */
    private Atom createAtom(String id, int layout) {
        return AtomWithCreators.builder().id(id)
                .creator(new LayoutViewFactory(layout))
                .creator(
                        new AbstractLayoutBinderCreator(layout) {
                            @Override
                            protected Binder2 create(View view) {
                                return DividerBinder.create(view);
                            }
                        }
                )
                .build();
    }

    /**
     * Built inline rather than through createAtom because its binder is SpaceBinder2, not
     * DividerBinder. Its data is parsed as SpaceSpec.
     */
    private Atom spaceAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SPACE)
                        .creator(new LayoutViewFactory(R.layout.uv_space))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.uv_space) {
                                    @Override
                                    protected Binder2 create(View view) {
                                        return SpaceBinder2.create(view);
                                    }
                                }
                        )
                        .build(),
                SpaceSpec.class
        );
    }

}
