/*
 * Holds an Iterable and asks it for an iterator only when one of the Iterator methods is first
 * called.
 */
package iterators;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T> {
    private Iterator<? extends T> iterator;
    private final Iterable<? extends T> iterable
        ;

    public LazyIterator(
        final Iterable<? extends T> iterable
    ) {
        this.iterable = iterable
        ;
    }

    /**
     * Every public method calls this first; the iterator is made once and then reused, so later
     * calls carry on from where earlier ones stopped.
     */
    private void initIterator() {
        if (iterator != null) return
        ;
        iterator = iterable.iterator();
    }
    @Override
    public boolean hasNext() {
        initIterator()
        ;
        return iterator.hasNext();
    }

    @Override
    public T next() {
        initIterator()
        ;
        return iterator.next();
    }

    @Override
    public void remove() {
        initIterator()
        ;
        iterator.remove();
    }
}
