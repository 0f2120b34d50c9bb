/*
 * Digest contract that adds nothing to CountsBase, so implementing CountsBase's methods suffices.
 */
package net.melsafen.bouncycastle.crypto;

public interface IdText
    extends CountsBase
{

}
