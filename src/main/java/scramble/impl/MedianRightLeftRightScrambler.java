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
 * The stored form swaps the two halves of the range, with the middle byte of an odd length
 * leading. Example: 0..5 becomes 3,4,5,0,1,2 and 0..4 becomes 2,3,4,0,1.
 */
public class MedianRightLeftRightScrambler extends  ScrambleSegment implements Serializable {
    public MedianRightLeftRightScrambler() {
        super();
    }
    
    public MedianRightLeftRightScrambler(OffsetRange range) {
        super(range);
    }

    @Override
    public CountsBase getType() {
        return CountsBase.MEDIAN_RIGHT_LEFT_RIGHT_SCRAMBLER;
    };
    
    @Override
    public byte[] getScrambledBytes(File source) throws Exception {
        byte tmpBytes[] = new byte[(int) getRange()];
        RandomAccessFile file = new RandomAccessFile(source, "r");
        file.seek(getStartOffset());
        try {
            //special case for uneven 1 bytes
            if(tmpBytes.length == 1) {
                tmpBytes[0] = file.readByte();
                // A single byte is returned unchanged; the finally block still closes the file.
                return tmpBytes;
            }
            
            //choose the median position length
            int rightLength = (int) (tmpBytes.length / (float) 2);
            //set the default right length to be even
            boolean rightEven = true;
            //if the right length is uneven add 1 to the right length and set to be uneven
            if(tmpBytes.length % 2 != 0) {
                rightLength++;
                rightEven = false;
            }
            
            //take the right length starting at the medianPos
            if(rightEven) {
                file.seek(getStartOffset() + rightLength);
            } else {
                // For odd lengths, start one byte earlier so the middle byte is taken with the
                // right half.
                file.seek(getStartOffset() + rightLength - 1);
            }
            
            byte[] rightArray = new byte[rightLength];
            file.read(rightArray);
            // Copied out before the next read refills the same array.
            System.arraycopy(rightArray, 0, tmpBytes, 0, rightArray.length);
            
            //then jump to the left
            file.seek(getStartOffset());
            
            //then read the remaining bytes
            int remaining = rightArray.length;
            file.read(rightArray);
            // For odd lengths the read also covers the middle byte, and copying only tmp.length -
            // remaining bytes leaves it out.
            System.arraycopy(rightArray, 0, tmpBytes, remaining, tmpBytes.length - remaining);
        } finally {
            file.close();
        }
        
        return tmpBytes;
    }
    
    @Override
    public long getUnScrambledBytes(RandomAccessFile raf, List<ScrambledChunk> scrambledChunks, long seekPosition) throws Exception {
        byte[] bytes = new byte[(int) getRange()];
        
        //special case for uneven single byte
        if(bytes.length == 1) {
            raf.seek(seekPosition);
            bytes[0] = raf.readByte();
        } else {
        
            //if at an even split we can just read in the two halfs
            if(bytes.length % 2 == 0) {
                // Example, length 6 at P: bytes P+3..P+5 fill 0..2 and P..P+2 fill 3..5, undoing
                // the swap.
                int medianPos = (int) (bytes.length / (float)2);
                raf.seek(medianPos + seekPosition);
                
                byte[] leftBytes = new byte[medianPos];
                raf.read(leftBytes);
                System.arraycopy(leftBytes, 0, bytes, 0, leftBytes.length);
                
                raf.seek(seekPosition);
                //the same buffer is reused for the second half
                byte[] rightBytes = leftBytes;
                raf.read(rightBytes);
                System.arraycopy(rightBytes, 0, bytes, medianPos, rightBytes.length);
            } else {
                // Example, length 5 at P: P+3 and P+4 fill 0..1 and P..P+2 fill 2..4, so stored
                // 2,3,4,0,1 gives 0,1,2,3,4.
                int medianPos = (int) (bytes.length / (float)2) + 1;
                //seek to the medianPos
                raf.seek(medianPos + seekPosition);
                
                byte[] leftBytes = new byte[medianPos];
                //make sure to skip the last byte
                raf.read(leftBytes, 0, leftBytes.length - 1);
                // Only the medianPos - 1 bytes that were read are copied; the last slot is never
                // filled.
                System.arraycopy(leftBytes, 0, bytes, 0, leftBytes.length - 1);
                // </left side>
                
                // <right side>
                raf.seek(seekPosition);
                //the same buffer is reused for the second half
                byte[] rightBytes = leftBytes;
                raf.read(rightBytes);
                System.arraycopy(rightBytes, 0, bytes, medianPos - 1, rightBytes.length);
            }
        }
            
        scrambledChunks.add(new ScrambledChunk(bytes, this.getReadIndex()));
        return bytes.length;
    }
    
    @Override
    public byte[] convertToByteArray() {
        int length = BYTE_ARRAY_LENGTH;//(4)+ 8 + 8 + 4 + 4 = 28
        
        ByteBuffer bb = ByteBuffer.allocate(length);
        bb.putInt(CountsBase.MEDIAN_RIGHT_LEFT_RIGHT_SCRAMBLER.getType());
        
        bb.putLong(getStartOffset());
        bb.putLong(getRange());
        
        bb.putInt(getReadIndex());
        bb.putInt(getWriteIndex());
       
        //Dont forget to update ScrambleSegment.BYTE_ARRAY_LENGTH 
        
        return bb.array();
    }

    @Override
    public void close() throws Exception {
        // nothing to close
    }
}
