/*
 * Chooses a Gson adapter by testing the requested type against each model class in a fixed order.
 * The first match wins, and any other type gets null, which tells Gson to try its other factories.
 */
package app.space.divider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import divider.Divider;
import app.color2.BackColor;
import app.color2.GradientBackground;
import app.color2.Gravity;
import app.color2.Rect2;
import app.space.SpaceSpec;

public final class SpaceTypeAdapterFactory extends SpaceAdapterFactoryBase {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> t) {
        // isAssignableFrom also matches subclasses. For example, a request for SpaceValue is a
        // SpaceSpec, so it receives SpaceSpec.adapter.
        Class<? super T> c = t.getRawType();
        if (Divider.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) Divider.adapter(gson);
        }
        if (BackColor.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) BackColor.adapter(gson);
        }
        if (GradientBackground.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) GradientBackground.adapter(gson);
        }
        if (Gravity.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) Gravity.adapter(gson);
        }
        if (Rect2.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) Rect2.adapter(gson);
        }

        if (SpaceSpec.class.isAssignableFrom(c)) {
            return (TypeAdapter<T>) SpaceSpec.adapter(gson);
        }
        return null;
    }
}
