/*
 * Stores a segment whose bytes are copied without reordering. getScrambledBytes reads range bytes
 * from startOffset of the source file. getUnScrambledBytes reads the same count at the caller's
 * seekPosition and adds them, tagged with the read index, to the caller's list. It returns the
 * segment length, which the caller can use to advance its position. convertToByteArray writes the
 * same 28-byte entry layout as the other segment types, differing only in its leading type code.
 */
package scramble.impl;

import scramble.model.CountsBase;
import scramble.model.OffsetRange;
import scramble.model.ScrambleSegment;
import scramble.util.ScrambledChunk;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A class that will reimpose a right scrambler into a file 
 */

public class RightScrambler extends ScrambleSegment implements Serializable {
    
    private transient RandomAccessFile file;

    public RightScrambler() {
        super();
    }
    
	public RightScrambler(OffsetRange range) {
		super(range);
	}

	@Override
	public CountsBase getType() {
		return CountsBase.RIGHT_SCRAMBLER;
	};
	
	@Override
	public byte[] getScrambledBytes(File source) throws Exception {
	    // The range is cast to int, so a segment longer than an int can index would not fit in
	    // this buffer.
	    byte tmpBytes[] = new byte[(int) getRange()];
	    RandomAccessFile file = null;
	    try {
	        file = new RandomAccessFile(source, "r");
	        file.seek(getStartOffset());
	        file.read(tmpBytes);
	    } finally {
	        // The check covers a failed open, where file is still null when the finally block
	        // runs.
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
	        
	        // Bytes are added as read, with no reversal, since this segment type keeps its
	        // original order.
	        scrambledChunks.add(new ScrambledChunk(bytes, this.getReadIndex()));
	        bytesRead = bytes.length;
		} catch (Exception e) {
			// A read failure is wrapped with the seek position and rethrown, so the method never
			// returns the initial 0.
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
		// Nulling the field after closing makes a repeated close call a no-op.
		file = null;
	}

    @Override
    public byte[] convertToByteArray() {
        int length = BYTE_ARRAY_LENGTH;
        
        ByteBuffer bb = ByteBuffer.allocate(length);
        // The type code comes first, ahead of the start offset, range, read index and write index
        // that createFromByte reads.
        bb.putInt(CountsBase.RIGHT_SCRAMBLER.getType());
        
        bb.putLong(getStartOffset());
        bb.putLong(getRange());
        
        bb.putInt(getReadIndex());
        bb.putInt(getWriteIndex());
       
        //Dont forget to update ScrambleSegment.BYTE_ARRAY_LENGTH 
        
        return bb.array();
    }
}
