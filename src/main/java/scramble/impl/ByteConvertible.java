package scramble.impl;

/**
 * An Interface that provides an abstract way to represent an object
 * as a byte[]
 */
public interface ByteConvertible {

    /**
     * Returns a byte[] that represents this object in some way
     */
    public byte[] convertToByteArray();
    
}
