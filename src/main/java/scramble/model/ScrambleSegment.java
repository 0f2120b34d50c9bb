package scramble.model;

import scramble.impl.ByteConvertible;
import scramble.util.ScrambledChunk;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.List;

/**
 * ScrambledSegment is the abstract representation of a part of a file that
 * contains a scrambled subset of bytes. This class is used for the construction
 * of the metafile, as it represents the index entries that are necessary to
 * unscramble a particular file. The encoded instances of this class are the metafile.
 */
public abstract class ScrambleSegment implements ByteConvertible, Serializable {

	//TODO if you add any instance variables make sure to increase this to the correct size
	public static final int BYTE_ARRAY_LENGTH = 28; //(4)+ 8 + 8 + 4 + 4

    /**
     * The subclasses copy this into each ScrambledChunk as its ordering index.
     */
    private int readIndex;
    private int writeIndex;
	/**
	 * Null after the no-arg constructor until createFromByte assigns it; getStartOffset, getRange
	 * and getEnd throw NullPointerException before then.
	 */
	OffsetRange range;

	
	/**
	 * Used with createFromByte, which fills every field.
	 */
	public ScrambleSegment () {
	    
	}
	
	public ScrambleSegment (OffsetRange range) {
	    this.range = range;
	}

	/**
	 * Returns a value of type {@link CountsBase} that represents the 
	 * type of this ScrambleSegment
	 */
	public abstract CountsBase getType();

	/**
	 * Reads the ScrambleSegment's scrambled bytes from the given file and returns them.
	 */
	public abstract byte[] getScrambledBytes(File file) throws Exception;

	public long getStartOffset() {
		return range.getStartOffset();
	}
	
	public long getRange() {
		return range.getRange();
	}
	
	private void assignRange(OffsetRange newRange) {
	    this.range = newRange;
	}
	
	/**
	 * Treats range as a length: start 100 and range 20 give 120.
	 */
	public long getEnd() {
		return range.getStartOffset() + range.getRange();
	}
	
	public int getReadIndex() {
		return readIndex;
	}
	
	public void setReadIndex(int readIndex) {
		this.readIndex = readIndex;
	}

	public int getWriteIndex() {
		return writeIndex;
	}

	public void setWriteIndex(int writeIndex) {
		this.writeIndex = writeIndex;
	}
	
    /**
     * Reads 24 bytes in the order the subclasses' convertToByteArray writes them after its leading
     * 4-byte type int, which is not read here, so the caller must consume that int first.
     */
    public void createFromByte(DataInputStream din) throws IOException {
        long startOffset = din.readLong();
        long range = din.readLong();
        int readIndex = din.readInt();
        int writeIndex = din.readInt();
        OffsetRange newRange = new OffsetRange(startOffset, range);
        this.assignRange(newRange);
        this.setReadIndex(readIndex);
        this.setWriteIndex(writeIndex);
    }
    
    /**
     * Reimposes the ScrambleSegment to the raf and adds the read bytes to the scrambledChunks
     * list with a specified order to be used in concatenation of unscrambled results.
     * Returns the number of bytes of this segment.
     */
    public abstract long getUnScrambledBytes(RandomAccessFile raf, List<ScrambledChunk> scrambledChunks, 
            long seekPosition) throws Exception;

	/**
	 * Closes any open streams etc.. that this ScrambleSegment file  might still
	 * be using 
	 */
	public abstract void close() throws Exception;
}
