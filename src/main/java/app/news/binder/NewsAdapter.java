/*
 * Hands the news tap listener to news binders as the list adapter binds them. The listener is kept
 * in sMNewsTapEvent and must be set before any NewsItemHolder, NewsItemBinder, NewsCard or
 * NewsListHolder is bound, or binding throws. Other binders go straight to the base adapter.
 */
package app.news.binder;

import app.binder.Binder2;
import com.lanravia.universe.core.atom.Atom;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsAdapter extends com.lanravia.universe.adapter.ListAdapter {

    /**
     * Public, so it can be assigned directly and skip the setter's null check; null means no
     * listener has been set yet.
     */
    public OnNewsItemClickListener sMNewsTapEvent;

    /**
     * Throws UninitializedPropertyAccessException when no listener has been set, rather than
     * returning null.
     */
    public final OnNewsItemClickListener getSMNewsTapEvent() {
        OnNewsItemClickListener listener = sMNewsTapEvent;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sMNewsTapEvent");
        }

        return listener;
    }

    /**
     * Rejects a null listener before assigning, so the previous value stays in place.
     */
    public final void setSMNewsTapEvent(@NotNull OnNewsItemClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.sMNewsTapEvent = listener;
    }

    @Override
    public void bindBinder(@NotNull Binder2 binder, @NotNull Atom atom, @Nullable Object data) {
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        Intrinsics.checkParameterIsNotNull(atom, "atom");
        // Each of the four news binder types gets the same listener. It is handed over before the
        // base adapter is called, so the binder already holds it when that call runs.
        if (binder instanceof NewsItemHolder) {
            OnNewsItemClickListener listener = sMNewsTapEvent;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sMNewsTapEvent");
            }
            ((NewsItemHolder) binder).setSmNewsTapEvent(listener);
        } else if (binder instanceof NewsItemBinder) {
            OnNewsItemClickListener listener = sMNewsTapEvent;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sMNewsTapEvent");
            }
            ((NewsItemBinder) binder).setSmNewsTapEvent(listener);
        } else if (binder instanceof NewsCard) {
            OnNewsItemClickListener listener = sMNewsTapEvent;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sMNewsTapEvent");
            }
            ((NewsCard) binder).setSmNewsTapEvent(listener);
        } else if (binder instanceof NewsListHolder) {
            OnNewsItemClickListener listener = sMNewsTapEvent;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sMNewsTapEvent");
            }
            ((NewsListHolder) binder).setSmNewsTapEvent(listener);
        }

        super.bindBinder(binder, atom, data);
    }
}
