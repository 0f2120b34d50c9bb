/*
 * Groups three indexed wrappers, for double, long and int streams from the annimon Stream library.
 * Each one works the same way. It forwards hasNext to the wrapped primitive iterator, takes the
 * next value from it, then adds step to a running index that starts at the chosen value. Callers
 * read getIndex() to learn how far the walk has got without keeping their own counter.
 */
package iterators;

import com.annimon.stream.iterator.PrimitiveIterator;

public final class PrimitiveIterators {
    /**
     * Extending PrimitiveIterator.OfDouble means only hasNext and nextDouble need to be written
     * here.
     */
    public static class IndexedDoubleIterator extends PrimitiveIterator.OfDouble {
        private final PrimitiveIterator.OfDouble delegate;
        private final int step;
        private int index;
        public IndexedDoubleIterator(final PrimitiveIterator.OfDouble iterator) {
            this(0, 1, iterator);
        }
        public IndexedDoubleIterator(
            final int index,
            final int step,
            final PrimitiveIterator.OfDouble iterator
        ) {
            delegate = iterator;
            this.step = step;
            this.index = index;
        }

        /**
         * The index is updated after each value, so it gives the position of the next value; for
         * example, with start 10 and step 2, it reads 14 after two calls.
         */
        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public double nextDouble() {
            // delegate.next() hands back a boxed Double, which is unboxed on assignment to the
            // primitive local.
            final double value = delegate.next();
            index += step;
            return value;
        }
    }

    /**
     * Same counting scheme as the double wrapper, applied to longs.
     */
    public static class IndexedLongIterator extends PrimitiveIterator.OfLong {
        private final PrimitiveIterator.OfLong delegate;
        private final int step;
        private int index;
        public IndexedLongIterator(final PrimitiveIterator.OfLong iterator) {
            this(0, 1, iterator);
        }
        public IndexedLongIterator(
            final int index,
            final int step,
            final PrimitiveIterator.OfLong iterator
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
        public long nextLong() {
            final long value = delegate.next();
            index += step;
            return value;
        }
    }

    /**
     * Same counting scheme as the double wrapper, applied to ints.
     */
    public static class IndexedIntIterator extends PrimitiveIterator.OfInt {
        private final PrimitiveIterator.OfInt delegate;
        private final int step;
        private int index;
        public IndexedIntIterator(final PrimitiveIterator.OfInt iterator) {
            this(0, 1, iterator);
        }
        public IndexedIntIterator(
            final int index,
            final int step,
            final PrimitiveIterator.OfInt iterator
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
        public int nextInt() {
            final int value = delegate.next();
            index += step;
            return value;
        }
    }
}
