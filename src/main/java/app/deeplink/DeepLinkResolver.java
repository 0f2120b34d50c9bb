/*
 * Turns a deep link intent into a PageElement and delivers it to subscribers on the main thread.
 * track maps the intent's data through the adapter, and when that yields null it hands the intent
 * to the tracker, whose Uri callback is mapped the same way. A found element is kept in
 * resolvedLink. observe therefore answers at once when a link is known; otherwise it parks the
 * emitter in pendingObservers until notifyObservers drains it. The pending list is guarded by the
 * DeepLinkResolver class lock, which every instance shares.
 */
package app.deeplink;

import java.util.function.Consumer;
import java.util.function.BiConsumer;
import java.util.function.Function;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.target.PageElement;

/**
 * Resolves the page element of a deep link intent, either directly from its data
 * or through the tracker, and hands it to observers once it is known.
 */
public final class DeepLinkResolver implements DeeplinkObserver, DeeplinkParser {
    /**
     * Called only when the intent's own data maps to nothing; whenever it invokes the Uri
     * callback, that Uri goes through the adapter.
     */
    private final BiConsumer<Intent, Consumer<Uri>> tracker;
    /**
     * Returns null for a Uri it does not recognize; track and extract both treat null as no link.
     */
    private final Function<Uri, PageElement> adapter;
    /**
     * Emitters that subscribed before any element was known; they are read and changed only under
     * the class lock.
     */
    private final ArrayList<SingleEmitter<PageElement>> pendingObservers;
    /**
     * Only ever set to non-null elements and never cleared, so each new resolution replaces the
     * old one and later observers get the latest.
     */
    private PageElement resolvedLink;

    public DeepLinkResolver(final BiConsumer<Intent, Consumer<Uri>> tracker, final Function<Uri, PageElement> adapter) {
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        this.tracker = tracker;
        this.adapter = adapter;
        this.pendingObservers = new ArrayList<>();
    }

    /**
     * Returns this instance so callers can chain observe. If neither the data nor the tracker's
     * Uri maps to an element, nothing is stored and pending observers keep waiting.
     */
    @Override
    public DeeplinkObserver track(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        PageElement element = adapter.apply(intent.getData());
        if (element != null) {
            resolvedLink = element;
            this.notifyObservers();
        } else {
            this.tracker.accept(intent, new Consumer<Uri>() {
                @Override
                public final void accept(Uri uri) {
                    PageElement element = adapter.apply(uri);
                    if (element != null) {
                        DeepLinkResolver.this.resolvedLink = element;
                        DeepLinkResolver.this.notifyObservers();
                    }
                }
            });
        }
        return (DeeplinkObserver) this;
    }

    /**
     * Maps the data synchronously without storing it or notifying anyone, so it never affects what
     * observe delivers.
     */
    @Override
    public PageElement extract(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return adapter.apply(intent.getData());
    }

    /**
     * Does nothing until an element is known. For example, with pending emitters A live, B
     * disposed and C live, A and C receive onSuccess, index 1 is recorded, and B is removed
     * afterwards.
     */
    private final void notifyObservers() {
        PageElement element = resolvedLink;
        if (element != null) {
            synchronized (DeepLinkResolver.class) {
                ArrayList<Integer> disposedObservers = new ArrayList<>();
                //iterate all pending observers and notify them
                int indexEntry = 0;
                // onSuccess disposes the emitter, which removes it from the list, so iterate a copy.
                ArrayList<SingleEmitter<PageElement>> snapshot = new ArrayList<>(this.pendingObservers);
                for (SingleEmitter<PageElement> it : snapshot) {
                    if (it.isDisposed()) {
                        disposedObservers.add(indexEntry);
                    } else {
                        it.onSuccess(element);
                    }
                    indexEntry++;
                }
                //remove disposed observers, last index first so earlier removals don't shift later ones
                for (int position = disposedObservers.size() - 1; position >= 0; position--) {
                    // The index refers to the copy; the emitter at it is removed from the list.
                    int index = disposedObservers.get(position);
                    if (index < snapshot.size()) {
                        this.pendingObservers.remove(snapshot.get(index));
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * The returned Disposable, when disposed, runs the runnable below and drops a still-waiting
     * emitter from pendingObservers.
     */
    @Override
    public Disposable observe(final Consumer<PageElement> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Disposable subscription =
                Single.create(new SingleOnSubscribe<PageElement>() {
                    @Override
                    public final void subscribe(final SingleEmitter<PageElement> emitter) {
                        Intrinsics.checkParameterIsNotNull(emitter, "it");
                        Disposable disposable = Disposables.fromRunnable((Runnable) new Runnable() {
                            @Override
                            public final void run() {
                                synchronized (DeepLinkResolver.class) {
                                    pendingObservers.remove(emitter);
                                }
                            }
                        });
                        Intrinsics.checkExpressionValueIsNotNull(disposable, "Disposables.fromRunnable…          }\n            }");
                        emitter.setDisposable(disposable);
                        if (resolvedLink != null) {
                            PageElement element = resolvedLink;
                            if (element == null) {
                                Intrinsics.throwNpe();
                            }
                            emitter.onSuccess(element);
                        } else {
                            synchronized (DeepLinkResolver.class) {
                                pendingObservers.add(emitter);
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ResolvedLinkConsumer(callback));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "single\n                .…lement)\n                }");
        return subscription;
    }
}
