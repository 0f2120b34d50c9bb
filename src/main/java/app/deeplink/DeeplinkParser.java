/*
 * Turns an Intent either into one page element right away or into an observer of them.
 */
package app.deeplink;

import android.content.Intent;

import app.target.PageElement;

public interface DeeplinkParser{
    PageElement extract(Intent intent);

    DeeplinkObserver track(Intent intent);
}
