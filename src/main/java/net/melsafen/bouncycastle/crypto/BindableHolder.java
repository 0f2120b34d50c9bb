/*
 * Marker type for the parameters passed to Transform.init; it declares no members.
 */
package net.melsafen.bouncycastle.crypto;

public interface BindableHolder {

}
