/*
 * Subtype of CryptoRuntimeException with the same two constructors and nothing added.
 */
package net.melsafen.bouncycastle.crypto;

public class DataException
    extends CryptoRuntimeException
{
    public DataException()
    {
    }

    public DataException(String message)
    {
        super(message);
    }
}
