package com.lorredex.push;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * An un-synchronized circular array with a fixed capacity.
 */
public final class RingBuffer<E> extends AbstractCollection<E>
{

    /**
     * elements[head] is the first element,
     * elements[tail] is the location where the next add will happen.
     */

    Object[] elements;
    int head;
    private int tail;
    int size;

    /**
     * Capacity is fixed at construction; head and tail wrap modulo elements.length.
     */
    public RingBuffer(int capacity){
        elements = new Object[capacity];
        size = head = tail = 0;
    }

    @Override
    public final Iterator<E> iterator(){
        return new CircularArrayIterator(this);
    }

    /**
     * Expects a non-empty buffer; the slot read here is not cleared.
     */
    @SuppressWarnings("unchecked")
    public final E remove(){
        E e = (E)elements[head];
        // Wraps past the last slot; with capacity 4, head 3 becomes 0.
        head = (head+1)%elements.length;
        size--;
        return e;
    }

    /**
     * Expects isFull() to be false; the tail slot is written without a capacity check.
     */
    public final boolean add(E value){
        elements[tail] = value;
        tail = (tail+1)%elements.length;
        size++;
        return true;
    }

    public final int size(){
        return size;
    }

    public final boolean isFull(){
        return size == elements.length;
    }

    @SuppressWarnings("unchecked")
    public final E peek(){
        return (E)elements[head];
    }

}
