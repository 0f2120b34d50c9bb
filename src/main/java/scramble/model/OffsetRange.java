package scramble.model;

import java.io.Serializable;

/**
 * A simple class that stores some primitive data
 */
public class OffsetRange implements Serializable{

    private long startOffset;
    private long range;
    
    /**
     * Leaves both values at 0 until the setters are called.
     */
    public OffsetRange() {
        
    }
    
    public OffsetRange(long startOffset, long range) {
        this.startOffset = startOffset;
        this.range = range;
    }
    
    public long getStartOffset() {
        return startOffset;
    }
    
    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }
    
    public long getRange() {
        return range;
    }
    
    public void setRange(long range) {
        this.range = range;
    }
    
    /**
     * Returns the safe difference between the starting offset and ending range. Using this
     * method on a range with an undervalue start offset is avoided by this method
     */
    public long delta() {
        // Example: start 10 and range 25 give 15, while start 30 and range 25 give 0, so the
        // result is never negative.
        long range = this.range - this.startOffset;
        if(range > 0) {
            return range;
        } else {
            return 0;
        }
    }
}
