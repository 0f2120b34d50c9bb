/*
 * Lets a caller subscribe a consumer to page elements and get back a Disposable that ends the
 * subscription.
 */
package app.deeplink;

import io.reactivex.disposables.Disposable;
import java.util.function.Consumer;

import app.target.PageElement;

public interface DeeplinkObserver
{

    public abstract Disposable observe(Consumer<PageElement> consumer);
}
