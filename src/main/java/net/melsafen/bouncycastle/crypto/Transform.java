package net.melsafen.bouncycastle.crypto;

/**
 * Cipher contract: init with a direction and parameters, then blockUpdate returns output bytes.
 */
public interface Transform
{
    int getOutputSize();
    
    /**
     * initialise the cipher.
     *
     * @param forEncryption true if we are encrypting, false otherwise.
     * @param params the key and other data required by the cipher.
     */
    void init(boolean forEncryption, BindableHolder params);

    /**
     * Returns a new array rather than writing into a caller buffer.
     */
    byte[] blockUpdate(byte[] in, int inOff, int inLen)
        throws InvalidCipherException;

    int getBlockSize();
}
