/*
 * Checked exception for cryptographic failures, created with or without a message text.
 */
package net.melsafen.bouncycastle.crypto;

public class CryptoException
    extends Exception
{
    private Throwable cause;

    public CryptoException()
    {

    }

    public CryptoException(String msg)
    {
        super(msg);
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
