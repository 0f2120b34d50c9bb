/*
 * Mutable generic pair of two values; the two-argument constructor stores its arguments through
 * the setters rather than assigning the fields directly.
 */
package app.device;

import java.io.Serializable;

/**
 * Класс Pair.
 **/
public class Pair2<K, V> implements Serializable {

    private K first;
    private V second;

    /**
     * Leaves both elements null until the setters are called.
     */
    public Pair2() {
        super();
    }
    public Pair2(K first, V second) {
        super();
        this.setFirst(first);
        this.setSecond(second);
    }

    public K getFirst() {
        return first;
    }
    public V getSecond() {
        return second;
    }

    public void setFirst(K first) {
        this.first = first;
    }
    public void setSecond(V second) {
        this.second = second;
    }
}
