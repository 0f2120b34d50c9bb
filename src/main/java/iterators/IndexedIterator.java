/*
 * Wraps an iterator and counts its progress, starting at a chosen index and adding a fixed step
 * for each element returned.
 */
package iterators;

import java.util.Iterator;

public class IndexedIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> delegate;
    private final int step;
    private int index;
    public IndexedIterator(final Iterator<? extends T> iterator) {
        this(0, 1, iterator);
    }
    public IndexedIterator(
        final int index,
        final int step,
        final Iterator<? extends T> iterator
    ) {
        delegate = iterator;
        this.step = step;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        final T value = delegate.next();
        // The index moves only after delegate.next() returns, so a failed call leaves it
        // unchanged; with the defaults (0, 1), getIndex() reads 1 after the first element.
        index += step;
        return value;
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
