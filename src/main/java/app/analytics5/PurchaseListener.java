/*
 * Single callback fired when a purchase completes.
 */
package app.analytics5;

public interface PurchaseListener {
    public void purchaseDone();
}
