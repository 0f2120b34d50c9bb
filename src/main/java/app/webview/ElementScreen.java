/*
 * A web-view screen created either from a content element, which is rejected when null after the
 * superclass has received it, or from a saved argument bundle.
 */
package app.webview;

import android.os.Bundle;

import app.basic.ContentElement;

import kotlin.jvm.internal.Intrinsics;

public final class ElementScreen extends WebViewController {
    public ElementScreen(ContentElement element) {
        super(element);
        Intrinsics.checkParameterIsNotNull(element, "element");
    }

    public ElementScreen(Bundle args) {
        super(args);
    }
}
