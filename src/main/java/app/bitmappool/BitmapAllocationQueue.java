package app.bitmappool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Hands out pre-fill types round-robin until the count of each type is used up.
final class BitmapAllocationQueue {

    private final Map<PreFillType, Integer> attrToSize;
    private final List<PreFillType> attributeList;

    private int size;
    private int index;

    /**
     * The size starts as the sum of all counts. The map passed in is changed by remove(), not
     * copied.
     */
    public BitmapAllocationQueue(Map<PreFillType, Integer> sizes) {
        this.attrToSize = sizes;
        this.attributeList = new ArrayList<>(sizes.keySet());

        for (Integer size : sizes.values()) {
            this.size += size;
        }
    }

    /**
     * Precondition: the queue is not empty, or attributeList.get throws IndexOutOfBoundsException.
     */
    public PreFillType remove() {
        //Find the next key;
        PreFillType key = attributeList.get(index);
        //Find the next size for that key;
        Integer size = attrToSize.get(key);

        if (size == 1) { //The next size is 1 and so this will be 0 after this allocation.
            attrToSize.remove(key);
            attributeList.remove(index);
        } else {
            attrToSize.put(key, size - 1);
        }

        this.size--;
        // The index wraps to 0 past the end of the list.
        index = attributeList.isEmpty() ? 0 : (index + 1) % attributeList.size();
        return key;
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
