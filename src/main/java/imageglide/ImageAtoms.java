/*
 * Holds a single Module instance that registers the image Gson adapters and supplies seven view
 * atoms. Each atom pairs an id constant with a layout, using a LayoutViewFactory to inflate that
 * layout and a binder creator keyed to the same layout. ParsableAtom then wraps each pair together
 * with the model class its data is parsed into. Five atoms bind an ImageSpec through
 * ImageViewBinder. Image2 and ImageBadge bind an ImageModel through ImageComponent, which handles
 * two images and a click target.
 */
package imageglide;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.ImageResources;
import com.lanravia.universe.image.ScaleMode;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import atoms2.AtomWithCreators;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.image.ImageComponent;
import app.image.ImageModel;
import app.inflate.LayoutViewFactory;
import module.Module;
import parsable.ParsableAtom;

public class ImageAtoms extends Module {
    /**
     * These atom ids are each passed to AtomWithCreators.id by exactly one of the atom methods
     * below.
     */
    public static final String ICON = "Icon";
    public static final String IMAGE2 = "Image2";
    public static final String IMAGE_DEFAULT = "Image";
    public static final String IMAGE_FIT_WIDTH = "ImageFW";
    public static final String IMAGE_FIT_Height = "ImageFH";
    public static final String IMAGE_BADGE = "ImageBadge";
    public static final String IMAGE_Center = "ImageC";

    private ImageAtoms() {
    }


    /**
     * Created eagerly, and the private constructor leaves get as the only way to reach the
     * instance.
     */
    private static ImageAtoms instance = new ImageAtoms();

    public static ImageAtoms get() {
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // ScaleMode gets its deserializer and its serializer through two separate registrations on
        // the same type, one for each direction.
        builder.registerTypeAdapter(ScaleMode.class, new ScaleMode.ScaleModeDeserializer());
        builder.registerTypeAdapter(ScaleMode.class, new ScaleMode.ScaleModeSerializer());
        // Adds the factory that supplies adapters for ImageSize, ImageSpec and its nested
        // Placeholder and Size, and ImageModel.
        builder.registerTypeAdapterFactory(ImageAdapterFactory.create());
    }

    @Override
    public Atom[] atoms() {
        // The array holds one atom for each id constant, and each call builds a new Atom.
        return new Atom[]{imageAtom(), fitWidthAtom(), fitHeightAtom(),
                centerAtom(), image2Atom(), iconAtom(), badgeAtom()};
    }

    /**
     * Both creators take uv_image, so the view factory inflates the same layout the binder creator
     * is registered for. Every atom below repeats this pairing with its own layout.
     */
    private Atom imageAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE_DEFAULT)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageViewBinder.create(view);
                            }
                        })
                        .build(), ImageSpec.class);

    }

    /**
     * Same as imageAtom except for the id and the uv_image_fit_width layout.
     */
    private Atom fitWidthAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE_FIT_WIDTH)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image_fit_width))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image_fit_width) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageViewBinder.create(view);
                            }
                        })
                        .build(), ImageSpec.class);

    }


    /**
     * Same as imageAtom except for the id and the uv_image_fit_height layout.
     */
    private Atom fitHeightAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE_FIT_Height)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image_fit_height))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image_fit_height) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageViewBinder.create(view);
                            }
                        })
                        .build(), ImageSpec.class);

    }


    /**
     * Same as imageAtom except for the id and the uv_image_center layout.
     */
    private Atom centerAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE_Center)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image_center))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image_center) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageViewBinder.create(view);
                            }
                        })
                        .build(), ImageSpec.class);

    }

    /**
     * Parses into ImageModel instead of ImageSpec, and ImageComponent.create looks up iv_image1
     * with findRequired and iv_image2 optionally in uv_image2.
     */
    private Atom image2Atom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE2)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image2))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image2) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageComponent.create(view);
                            }
                        })
                        .build(), ImageModel.class);
    }

    /**
     * This is a single-image atom like imageAtom, built on the uv_icon layout.
     */
    private Atom iconAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(ICON)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_icon))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_icon) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageViewBinder.create(view);
                            }
                        })
                        .build(), ImageSpec.class);
    }

    /**
     * Like image2Atom, this uses ImageComponent and ImageModel, so its iv_image1 and iv_image2
     * views are looked up in uv_image_badge.
     */
    private Atom badgeAtom() {
        return
                ParsableAtom.create(AtomWithCreators.builder().id(IMAGE_BADGE)
                        .creator(new LayoutViewFactory(ImageResources.Layouts.uv_image_badge))
                        .creator(new AbstractLayoutBinderCreator(ImageResources.Layouts.uv_image_badge) {
                            @Override
                            public Binder2 create(View view) {
                                return ImageComponent.create(view);
                            }
                        })
                        .build(), ImageModel.class);
    }

}
