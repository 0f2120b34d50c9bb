package scramble.util;

/**
 * A class representing a scrambled chunk of a file. This small class is used as a transient object to 
 * pass data from file to file.
 */
public class ScrambledChunk {

    /**
     * Kept by reference: the constructor stores and getBytes returns this same array, so a change
     * made on either side shows on the other.
     */
    byte[] data;
    int index;
    
    /**
     * Construct a new ScrambledChunk that encloses chunk data in the form of byte[] and an index
     * in the order of which the chunks should be read.
     */
    public ScrambledChunk(byte[] data, int index) {
        this.data = data;
        this.index = index;
    }

    /**
     * Returns the chunk data as a byte[]
     */
    public byte[] getBytes() {
        return data;
    }

    /**
     * Returns the index of the chunk in the order of which the chunks should be read.
     */
    public int getIndex() {
        return index;
    }
    
}
