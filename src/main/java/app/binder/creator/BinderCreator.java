/*
 * Builds binders by reflection: it inflates the layout from layoutId(), then calls the constructor
 * of binderClass() that takes one View. The static create returns the ReflectionBinderCreator that
 * supplies both values.
 */
package app.binder.creator;

import android.view.View;

import app.binder.Binder2;
import app.inflate.InflationParam;

import java.lang.reflect.InvocationTargetException;

public abstract class BinderCreator extends NamedBinderCreator<InflationParam> {

    public static BinderCreator create(final int layoutId, final Class<? extends Binder2> binderClass) {
        return new ReflectionBinderCreator(layoutId, binderClass);
    }

    public abstract int layoutId();

    public abstract Class<? extends Binder2> binderClass();

    @Override
    public Binder2 create(final InflationParam inflationParam) {
        try {
            final View view = inflationParam.inflate(layoutId());
            return binderClass().getDeclaredConstructor(View.class).newInstance(view);
        } catch (final InvocationTargetException e) {
            if (e.getTargetException() != null) {
                e.getTargetException().printStackTrace();
            }
            throw new RuntimeException(e.getTargetException());
        } catch (final Exception e) {
            throw new RuntimeException("Binder(View) constructor not found for class: " + binderClass(), e);
        }
    }
}
