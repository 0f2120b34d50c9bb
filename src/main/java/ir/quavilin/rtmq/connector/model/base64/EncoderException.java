package ir.quavilin.rtmq.connector.model.base64;

/**
 * Thrown when there is an operation failure with an encoder.
 *
 */
public class EncoderException
    extends Exception
{
}
