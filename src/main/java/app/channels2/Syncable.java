/*
 * Something that can be synced, reporting through a SubscriptionCallback.
 */
package app.channels2;

public interface Syncable {

    void sync(SubscriptionCallback callable);

}
