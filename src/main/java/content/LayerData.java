package content;

import com.airbnb.lottie.model.animatable.AnimatableTransform;

/**
 * One layer of a Lottie composition as app.composition.LayerParser reads it: the name ("nm"), the
 * index ("ind") and the transform ("ks"). A key missing from the JSON leaves name and transform
 * null and id 0.
 */
public final class LayerData {

    public final String name;

    public final int id;

    public final AnimatableTransform transform;

    public LayerData(String name, int id, AnimatableTransform transform) {
        this.name = name;
        this.id = id;
        this.transform = transform;
    }
}
