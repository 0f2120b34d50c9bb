/*
 * Declares two ad network constants, with ordinals 0 and 1 in this order.
 */
package ad.network;

public enum  AdNetwork {
    TAPSELL,
    TAPSELL_PLUS
}
