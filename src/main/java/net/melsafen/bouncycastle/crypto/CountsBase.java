package net.melsafen.bouncycastle.crypto;

/**
 * interface that a message digest should conform to.
 */
public interface CountsBase
{
    int getDigestSize();
    
    int doFinal(byte[] out, int outOff);
    
    void update(byte in);
    
    void update(byte[] in, int inOff, int len);
    
    void reset();
}
