/*
 * Stores a segment whose bytes are kept in reversed order. getScrambledBytes reads range bytes
 * from startOffset of a source file and reverses them. getUnScrambledBytes reads the same count at
 * the caller's seek position and reverses them again, which restores the original order because
 * reversing twice is the identity. The restored bytes are added to the caller's list, tagged with
 * the read index. convertToByteArray writes the segment's entry as a leading type code followed by
 * the four fields that createFromByte reads.
 */
package scramble.impl;

import scramble.model.CountsBase;
import scramble.model.OffsetRange;
import scramble.model.ScrambleSegment;
import scramble.util.ByteArrays;
import scramble.util.ScrambledChunk;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A class that will reimpose a left scrambler into a file 
 */

public class LeftScrambler extends ScrambleSegment implements Serializable {
    
    private transient RandomAccessFile file;

    public LeftScrambler() {
        super();
    }
    
	public LeftScrambler(OffsetRange range) {
		super(range);
	}

	@Override
	public CountsBase getType() {
		return CountsBase.LEFT_SCRAMBLER;
	};
	
	@Override
	public byte[] getScrambledBytes(File source) throws Exception {
	    // The long range is cast to int, so a segment must fit in one array; a range of 3 gives a
	    // three-byte buffer.
	    byte tmpBytes[] = new byte[(int) getRange()];
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(source, "r");
            file.seek(getStartOffset());
            file.read(tmpBytes);
            // Reverses in place, so bytes A B C come back as C B A.
            ByteArrays.reverse(tmpBytes);
        } finally {
            // The null check covers the case where opening the file throws before file is
            // assigned.
            if(file != null) {
                file.close();
            }
        }
        
        return tmpBytes;
	}

	@Override
	public long getUnScrambledBytes(RandomAccessFile raf, List<ScrambledChunk> scrambledChunks, long seekPosition) throws Exception {
	    long bytesRead = 0;
	    try {
	        raf.seek(seekPosition);
	        byte[] bytes = new byte[(int) getRange()];
    	    raf.read(bytes);
    	    ByteArrays.reverse(bytes);
    	    // The chunk carries the read index rather than its position in the list, so chunks can
    	    // be reordered after they are collected.
    	    scrambledChunks.add(new ScrambledChunk(bytes, this.getReadIndex()));
    	    bytesRead = bytes.length;
	    } catch (Exception e) {
            // Any failure is rethrown wrapped with the seek position, so the 0 initial value is
            // never returned.
            throw new Exception("Error Reading file: seek pos: " +
                    seekPosition + " |Contains: ", e); 
	    } 
		
        return bytesRead;
	}

	@Override
	public void close() throws Exception {
		if(file != null) {
			file.close();
		}
		file = null;
	}
    
    @Override
    public byte[] convertToByteArray() {
        int length = BYTE_ARRAY_LENGTH;//(4)+ 8 + 8 + 4 + 4
        ByteBuffer bb = ByteBuffer.allocate(length);
        // Layout is 4 + 8 + 8 + 4 + 4 = 28 bytes, matching BYTE_ARRAY_LENGTH, with the type code
        // first.
        bb.putInt(CountsBase.LEFT_SCRAMBLER.getType());
        
        bb.putLong(getStartOffset());
        bb.putLong(getRange());
        
        bb.putInt(getReadIndex());
        bb.putInt(getWriteIndex());
        
        //Dont forget to update ScrambleSegment.BYTE_ARRAY_LENGTH 
        
        return bb.array();
    }
}
