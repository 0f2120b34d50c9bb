package net.melsafen.bouncycastle.util.encoders;

/**
 * Thrown when hex encoding fails.
 */
public class HexEncodingException
        extends IllegalStateException
{
    private Throwable cause;

    /**
     * Create a HexEncodingException with the given message.
     *
     * @param message the message explaining the exception.
     */
    HexEncodingException(String message, Throwable cause)
    {
        super(message);

        this.cause = cause;
    }

    /**
     * Returns the cause stored here, because super(message) does not record it.
     */
    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
