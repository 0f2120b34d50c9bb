package net.melsafen.bouncycastle.util.encoders;

import java.io.ByteArrayOutputStream;

/**
 * Convert binary data to hex-encoding.
 */
public class Hex
{
    private static final Encoder encoder = new HexEncoder();

    /**
     * encode the input data producing a Hex encoded byte array.
     *
     * @return a byte array containing the Hex encoded data.
     */
    public static byte[] encode(
        byte[]  data)
    {
        // Encodes the whole array; a null array throws NullPointerException here.
        return encode(data, 0, data.length);
    }

    /**
     * Encodes data[off, off + length) into a fresh buffer.
     */
    public static byte[] encode(
        byte[]  data,
        int     off,
        int     length)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try
        {
            encoder.encode(data, off, length, bOut);
        }
        catch (Exception e)
        {
            // Any encoder failure becomes an unchecked HexEncodingException that keeps the
            // original as its cause.
            throw new HexEncodingException("exception encoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
