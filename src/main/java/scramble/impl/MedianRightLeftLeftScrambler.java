package scramble.impl;

import scramble.model.CountsBase;
import scramble.model.OffsetRange;
import scramble.util.ByteArrays;
import scramble.util.ScrambledChunk;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Same halving as the parent, but each half is also reversed; the no-op close is inherited.
 */
public class MedianRightLeftLeftScrambler extends MedianRightLeftRightScrambler {
    public MedianRightLeftLeftScrambler(OffsetRange range) {
        super(range);
    }
    
    public MedianRightLeftLeftScrambler() {
        super();
    }
    
    @Override
    public CountsBase getType() {
        return CountsBase.MEDIAN_RIGHT_LEFT_LEFT_SCRAMBLER;
    }
    
    @Override
    public byte[] getScrambledBytes(File source) throws Exception {
        // Even example: stored bytes 0 to 5 come back as 5,4,3,2,1,0, the whole range reversed.
        byte tmpBytes[] = new byte[(int) getRange()];
        RandomAccessFile file = new RandomAccessFile(source, "r");
        file.seek(getStartOffset());
        try {
            //special case for uneven 1 bytes
            if(tmpBytes.length == 1) {
                // The return inside try still runs finally, so the file is closed.
                tmpBytes[0] = file.readByte();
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
                file.seek(getStartOffset() + rightLength - 1);
            }
            
            byte[] rightArray = new byte[rightLength];
            file.read(rightArray);
            ByteArrays.reverse(rightArray);
            // This copy must happen before the next read, which refills the same array with the
            // left half.
            System.arraycopy(rightArray, 0, tmpBytes, 0, rightArray.length);
            
            //then jump to the left
            file.seek(getStartOffset());
            
            //then read reversed the remaining bytes
            int remaining = rightArray.length;
            file.read(rightArray);
            ByteArrays.reverse(rightArray);
            
            //add the data to the byte array
            if(tmpBytes.length % 2 == 0) {
                System.arraycopy(rightArray, 0, tmpBytes, remaining, rightArray.length);
            } else {
                System.arraycopy(rightArray, 1, tmpBytes, remaining, rightArray.length - 1);
            }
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
                // Example, length 6 at P: bytes P+3..P+5 reversed fill 0..2 and P..P+2 reversed
                // fill 3..5, giving P+5 down to P.
                int medianPos = (int) (bytes.length / (float)2);
                raf.seek(medianPos + seekPosition);
                
                byte[] leftBytes = new byte[medianPos];
                raf.read(leftBytes);
                ByteArrays.reverse(leftBytes);
                // Copied out before the shared buffer is refilled by the second read.
                System.arraycopy(leftBytes, 0, bytes, 0, leftBytes.length);
                
                raf.seek(seekPosition);
                //the same buffer is reused for the second half
                byte[] rightBytes = leftBytes;
                raf.read(rightBytes);
                ByteArrays.reverse(rightBytes);
                System.arraycopy(rightBytes, 0, bytes, medianPos, rightBytes.length);
            } else {
                // Odd example, length 5 at P: the result is P+4, P+3, P+2, P+1, P.
                int medianPos = (int) (bytes.length / (float)2) + 1;
                //seek to the medianPos
                raf.seek(medianPos + seekPosition);
                
                byte[] leftBytes = new byte[medianPos];
                //make sure to skip the last byte
                raf.read(leftBytes, 0, leftBytes.length - 1);
                // The unread last slot, still 0, moves to index 0 here and is skipped by the copy
                // from index 1.
                ByteArrays.reverse(leftBytes);
                System.arraycopy(leftBytes, 1, bytes, 0, leftBytes.length - 1);
                // </left side>
                
                // <right side>
                raf.seek(seekPosition);
                //the same buffer is reused for the second half
                byte[] rightBytes = leftBytes;
                raf.read(rightBytes);
                ByteArrays.reverse(rightBytes);
                System.arraycopy(rightBytes, 0, bytes, medianPos - 1, rightBytes.length);
            }
        }
            
        // Tagged with the read index so the chunks can be put back in order.
        scrambledChunks.add(new ScrambledChunk(bytes, this.getReadIndex()));
        return bytes.length;
    }

    @Override
    public byte[] convertToByteArray() {
        int length = BYTE_ARRAY_LENGTH;//(4)+ 8 + 8 + 4 + 4 = 28
        
        ByteBuffer bb = ByteBuffer.allocate(length);
        bb.putInt(CountsBase.MEDIAN_RIGHT_LEFT_LEFT_SCRAMBLER.getType());
        
        bb.putLong(getStartOffset());
        bb.putLong(getRange());
        
        bb.putInt(getReadIndex());
        bb.putInt(getWriteIndex());
       
        //Dont forget to update ScrambleSegment.BYTE_ARRAY_LENGTH 
        
        return bb.array();
    }
}
