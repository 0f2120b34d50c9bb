package scramble.util;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A Class for reading byte[]'s that need to be unscrambled.
 */
public interface Unscrambler {
    /**
     * Unscrambles the input file into the output file.
     */
	boolean unscramble(File input, File output);
	
	/**
	 * Unscrambles the input byte[] into an output byte[]
	 */
	byte[] unscramble(byte[] bytes);
	
	/**
     * Unscrambles the input file into an output byte[]
     */
	byte[] unscramble(File input);
	
    /**
     * Takes a caller-opened RandomAccessFile as the destination and a caller-supplied buffer with
     * a start index, and returns a long.
     */
    long unscramble(File scrambledFile, RandomAccessFile destination, 
            long currentRangeIndex, int segCount, byte[] scrambledBuffer, int scrambledBufferIndex);
    

}
