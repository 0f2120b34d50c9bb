/*
 * Bridges RxJava's Consumer to a java.util.function.Consumer: DeepLinkResolver.observe subscribes
 * with it, and each element is null-checked and then forwarded to the wrapped callback.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.target.PageElement;

final class ResolvedLinkConsumer<T> implements Consumer<PageElement> {
    final java.util.function.Consumer callback;

    
    @Override
     public final void accept(PageElement pageElement) {
         Intrinsics.checkParameterIsNotNull(pageElement, "element");
         this.callback.accept(pageElement);
     }

     ResolvedLinkConsumer(java.util.function.Consumer consumer) {
         this.callback = consumer;
     }
}
