package app.channels2;

/**
 * Subscription state of an item; SUB is the only value that is not pending.
 */
public enum SubscriptionStatus {
    /**
     * request to subscribe sent but not final status for item
     */
    PENDING_SUB,
    /**
     * request to un subscribe sent but not final status for item
     */
    PENDING_UN_SUB,
    SUB
}
