/*
 * Holds the news card tap listener; the getter fails if it was never set, and the setter accepts
 * any value.
 */
package app.news.binder;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewsBinderBase {

    /**
     * Subclasses read this field directly and null-check it instead of going through the getter.
     */
    public OnNewsItemClickListener smNewsTapEvent;

    public final OnNewsItemClickListener getSmNewsTapEvent() {
        // Behaves like an uninitialized lateinit property when nothing was set yet
        if (smNewsTapEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smNewsTapEvent");
        }
        return smNewsTapEvent;
    }

    public final void setSmNewsTapEvent(OnNewsItemClickListener smNewsTapEvent) {
        this.smNewsTapEvent = smNewsTapEvent;
    }

}
