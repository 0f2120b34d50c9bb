/*
 * Value holder for a layout id and a binder class; the reflective creation itself is inherited
 * from BinderCreator.
 */
package app.binder.creator;

import app.binder.Binder2;

final class ReflectionBinderCreator extends BinderCreator {

    private final int layoutId;

    private final Class<? extends Binder2> binderClass;

    ReflectionBinderCreator(final int layoutId, final Class<? extends Binder2> binderClass) {
        this.layoutId = layoutId;
        // binderClass is required because equals and hashCode dereference it; layoutId may be any
        // int.
        if (binderClass == null) {
            throw new NullPointerException("Null binderClass");
        }
        this.binderClass = binderClass;
    }

    @Override
    public int layoutId() {
        return layoutId;
    }

    @Override
    public Class<? extends Binder2> binderClass() {
        return binderClass;
    }

    @Override
    public String toString() {
        return "ReflectionBinderCreator{layoutId=" + layoutId + ", binderClass=" + binderClass + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BinderCreator, not only this class, by comparing layoutId() and
        // binderClass().
        if (o instanceof BinderCreator) {
            final BinderCreator that = (BinderCreator) o;
            return layoutId == that.layoutId() && binderClass.equals(that.binderClass());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the multiplier 1000003; the int multiply may overflow and
        // wrap, and equal fields always give equal hashes.
        return (layoutId ^ 1000003) * 1000003 ^ binderClass.hashCode();
    }
}
