/*
 * Contract for writing an encoded form of in[inOff, inOff+length) to an output stream.
 */
package net.melsafen.bouncycastle.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * encode byte arrays.
 */
public interface Encoder
{
    /**
     * Returns an int count; Hex.encode ignores it and takes the result from the stream instead.
     */
    int encode(byte[] in, int inOff, int length, OutputStream out)
        throws IOException;
}
