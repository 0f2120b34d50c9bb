package ir.quavilin.rtmq.connector.model.base64;

/**
 * Thrown when there is an operation failure with a decoder.
 *
 */
public class DecoderException
    extends Exception
{
}
