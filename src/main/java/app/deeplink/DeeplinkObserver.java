package app.deeplink;

import subscription.Subscription;

import functions.Consumer;

import app.target.PageElement;

public interface DeeplinkObserver
{

    /**
     * Passes each resolved PageElement to consumer; the caller keeps the returned Subscription.
     */
    public abstract Subscription observe(Consumer<PageElement> consumer);
}
