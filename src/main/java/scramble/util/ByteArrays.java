package scramble.util;

import java.lang.reflect.Array;

/**
 * Static helpers where a null array is never an error: reverse does nothing and subarray returns
 * null.
 */
public class ByteArrays {

    /**
     * Returned by the byte subarray for every empty range, so callers can receive this one shared
     * instance.
     */
    public final static byte[] EMPTY_BYTE_ARRAY = new byte[0];
    
    /**
     * Reverse an array of bytes. Swaps the entries in the byte array. 1st with 
     * last, 2nd with n-1 position, etc.
     * @param array the byte array to reverse
     */
    public static void reverse(byte[] array) {
        if (array == null) {
            return;
        }
        reverse(array, 0, array.length);
    }
    
    /**
     * Reverse the order of the given array in the given range.
     * 
     * <p>This method does nothing for a <code>null</code> input array.</p>
     *
     * @param array  the array to reverse, may be <code>null</code>
     * @param startIndexInclusive  the starting index. Undervalue (<0) is promoted to 0, overvalue (>array.length) results
     *          in no change.
     * @param endIndexExclusive elements up to endIndex-1 are reversed in the array. Undervalue (< start index) results in no
     * 			change. Overvalue (>array.length) is demoted to array length.
     */
    public static void reverse(byte[]array, int startIndexInclusive, int endIndexExclusive) {
        if (array == null) {
            return;
        }

        // A start beyond the array leaves i past j, so nothing is swapped.
        int i = startIndexInclusive < 0 ? 0 : startIndexInclusive;
        // Example: length 5 with range 1 to 10 gives i 1 and j 4, swapping 1 with 4 and 2 with 3.
        int j = Math.min(array.length, endIndexExclusive)-1;
        byte tmp;
        // Stops when the indices meet, so the middle element of an odd-sized range stays put.
        while(j>i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--; 
            i++;
        }
    }
    
    /**
     * <p>Obtains a range of Generics defined by start index and end index.</p>
     *
     * <p>A negative startIndex is interpreted as zero. A subarray of zero array is an empty array.</p>
     *
     * <p>The component type of the subarray is always the same as that of the input array. Thus, if the input
     * is an array of type <code>Date</code>, the following usage is envisaged:</p>
     *
     * <pre>
     * Date[] someDates = (Date[]) subarray(allDates, 2, 5);
     * </pre>
     *
     * @param array  the array
     * @param startIndexInclusive  starting array position (inclusive), negatives are treated as zero
     * @param endIndexExclusive  ending array position (exclusive), value is clipped at array length
     * @return a new generic array containing the array elements from the specified range,
     *           <code>null</code> if null array input
     */
	public static <T> T[] subarray(T[] array, int startIndexInclusive, int endIndexExclusive) {
        if (array == null) {
            return null;
        }
        if (startIndexInclusive < 0) {
            startIndexInclusive = 0;
        }
        if (endIndexExclusive > array.length) {
            endIndexExclusive = array.length; // force end index to be 1 past end index of array;
        }
        int newSize = endIndexExclusive - startIndexInclusive;
        // Taken from the runtime array so the result keeps the input's element type rather than
        // Object.
        Class type = array.getClass().getComponentType();
        // An inverted or clipped-away range yields an empty array, not null.
        if (newSize <= 0) {
            @SuppressWarnings("unchecked") // OK, because array is of type T
            final T emptyArray[] = (T[]) Array.newInstance(type, 0);
            return emptyArray;
        }

        @SuppressWarnings("unchecked") // OK, because array is of type T
        final T[] subarray = (T[]) Array.newInstance(type, newSize);
        System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
        return subarray;
    }
	
    public static byte[] subarray(byte[] array, int startIndexInclusive, int endIndexExclusive) {
       if (array == null) {
           return null;
       }
       if (startIndexInclusive < 0) {
           startIndexInclusive = 0;
       }
       if (endIndexExclusive > array.length) {
           endIndexExclusive = array.length; // force end index to be 1 past end index of array;
       }
       // Example: length 4 with range -2 to 9 copies all 4 bytes, while range 3 to 2 gives the
       // shared empty array.
       int newSize = endIndexExclusive - startIndexInclusive;
       if (newSize <= 0) {
           return EMPTY_BYTE_ARRAY;
       }

       final byte[] subarray = new byte[newSize];
       System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
       return subarray;
   }
    
}
