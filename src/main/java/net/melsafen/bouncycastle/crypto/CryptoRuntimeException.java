/*
 * Unchecked base exception for crypto errors, created with or without a message.
 */
package net.melsafen.bouncycastle.crypto;

public class CryptoRuntimeException
    extends RuntimeException
{
    public CryptoRuntimeException()
    {
    }

    public CryptoRuntimeException(String message)
    {
        super(message);
    }
}
