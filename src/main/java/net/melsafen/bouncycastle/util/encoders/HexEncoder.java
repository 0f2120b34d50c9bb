package net.melsafen.bouncycastle.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The Encoder behind Hex: writes each input byte as two lower-case hexadecimal ASCII digits, high
 * nibble first.
 */
public class HexEncoder implements Encoder {

    private static final byte[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Encodes in[inOff, inOff + length) and returns the number of bytes written (twice length).
     */
    @Override
    public int encode(byte[] in, int inOff, int length, OutputStream out) throws IOException {
        for (int i = inOff; i < inOff + length; i++) {
            int v = in[i] & 0xff;
            out.write(DIGITS[v >>> 4]);
            out.write(DIGITS[v & 0xf]);
        }
        return length * 2;
    }
}
