/*
 * Checked CryptoException subtype declared by Transform.blockUpdate, with an optional message.
 */
package net.melsafen.bouncycastle.crypto;

public class InvalidCipherException
    extends CryptoException
{
    public InvalidCipherException()
    {

    }

    public InvalidCipherException(String msg)
    {
        super(msg);
    }
}
