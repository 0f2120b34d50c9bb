package queue2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.internal.util.Pow2;

/**
 * A single-producer single-consumer linked array queue that is unbounded.
 */
public final class SpscLinkedArrayQueue<T> implements SimpleQueue<T> {
    /**
     * Marker the producer leaves in the old buffer at the slot where it moved on. A consumer that
     * reads it follows the link in the buffer's last slot and reads the same index there.
     */
    private static final Object JUMP = new Object();
    /**
     * Upper bound on how far the producer probes ahead. It is read once from a system property and
     * defaults to 4096.
     */
    static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    int lookAheadStep;
    final AtomicLong producerIndex;
    final AtomicLong consumerIndex;

    AtomicReferenceArray<Object> producerBuffer;
    final int producerMask;

    AtomicReferenceArray<Object> consumerBuffer;
    final int consumerMask;

    /**
     * Used only by the producer. An offer whose index is below this value was already seen to have
     * free space and skips all probing.
     */
    long producerLimit;


    public SpscLinkedArrayQueue(final int bufferSize) {
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // Capacity is at least 8 and a power of two, so masking an index picks a slot. For
        // example, bufferSize 10 gives capacity 16, mask 15 and an array of 17 slots.
        int p2capacity = Pow2.roundToPowerOfTwo(Math.max(8, bufferSize));
        int mask = p2capacity - 1;

        // The extra slot holds the link to the next buffer
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>(p2capacity + 1);
        producerBuffer = buffer;
        producerMask = mask;
        setLookAheadStep(p2capacity);

        consumerBuffer = buffer;
        consumerMask = mask;
        // With capacity 8 the limit is 6, so indices 0 to 5 take the fast path.
        producerLimit = (mask - 1); // we know it's all empty to start with
        setProducerIndex(0);
    }

    /**
     * {@inheritDoc} <br>
     *
     * IMPLEMENTATION NOTES:<br>
     * The producer looks ahead by lookAheadStep slots to find out how much empty space there is
     * ahead of it and remembers that boundary in producerLimit. When no space is left, a new buffer
     * is linked in.
     *
     * @throws NullPointerException if the specified element is null
     */
    @Override
    public boolean offer(final T nextElement) {
        if (nextElement == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray<Object> buffer = producerBuffer;
        final long index = getProducerIndex();
        final int mask = producerMask;
        final int offset = calcElementIndex(index, mask);

        if (index < producerLimit) {
            return commitOffer(buffer, nextElement, index, offset);
        }
        final long lookAheadStep = this.lookAheadStep;
        // The consumer frees slots in index order, so if the slot lookAheadStep ahead is empty,
        // every slot before it is empty too. With capacity 16 the step is 4; at index 14 the probe
        // reads slot 18 & 15 = 2.
        final long pIndex = index + lookAheadStep;
        final int lookAheadElementIndex = calcElementIndex(pIndex, mask);
        if (null == getElement(buffer, lookAheadElementIndex)) {
            producerLimit = pIndex - 1; // joy, there's plenty of space
            return commitOffer(buffer, nextElement, index, offset);
        }
        // the next slot is still free
        if (null == getElement(buffer, calcElementIndex(index + 1, mask))) {
            return commitOffer(buffer, nextElement, index, offset);
        }

        // Reached only when the slot after index is taken. Because every write leaves that next
        // slot empty, the current slot is still free here and can take JUMP.
        resize(buffer, index, offset, nextElement, mask);
        return true;
    }

    private boolean commitOffer(final AtomicReferenceArray<Object> buffer, final T nextElement,
            final long index, final int offset) {
        // element store before index store
        setElementOrdered(buffer, offset, nextElement);
        setProducerIndex(index + 1); // StoreStore
        return true;
    }

    private void resize(final AtomicReferenceArray<Object> oldBuffer,
            final long currIndex,
            final int offset,
            final T nextElement,
            final long mask) {
        // The new buffer has the same length and mask, and the element goes at the same offset.
        // The consumer therefore keeps its index unchanged after the jump.
        final int length = oldBuffer.length();
        final AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(length);
        producerBuffer = newBuffer;

        // For example, mask 7 and currIndex 13 give a limit of 19.
        final long availableInQueue = mask + currIndex - 1;
        producerLimit = availableInQueue;

        // The element and the link must be stored before JUMP becomes visible. A consumer that
        // reads JUMP goes straight to the link and then to this offset.
        setElementOrdered(newBuffer, offset, nextElement);
        linkNextBuffer(oldBuffer, newBuffer);

        // tell the consumer to continue in the new buffer
        setElementOrdered(oldBuffer, offset, JUMP);
        // make resize visible to consumer
        setProducerIndex(currIndex + 1);
    }

    /**
     * The link lives in the extra slot at mask + 1 (8 for capacity 8). getNextBuffer reads the
     * same slot.
     */
    private void linkNextBuffer(final AtomicReferenceArray<Object> oldBuffer, final AtomicReferenceArray<Object> nextBuffer) {
        // the new buffer is linked from the last slot of the old one
        setElementOrdered(oldBuffer, toIndex(oldBuffer.length() - 1), nextBuffer);
    }

    private AtomicReferenceArray<Object> getNextBuffer(final AtomicReferenceArray<Object> buffer, final int mask) {
        final int nextBufferIndex = toIndex(mask);
        final AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) getElement(buffer, nextBufferIndex);
        setElementOrdered(buffer, nextBufferIndex, null);
        return nextBuffer;
    }

    /**
     * {@inheritDoc} <br>
     *
     * IMPLEMENTATION NOTES:<br>
     * Lock free poll using ordered loads/stores. As class name suggests access is assumed to be
     * SPSC.
     */
    @Override
    public T poll() {
        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long index = getConsumerIndex();
        final int mask = consumerMask;

        final int offset = calcElementIndex(index, mask);
        // null means empty; JUMP means the producer continued in a new buffer at this same index.
        final Object e = getElement(buffer, offset);
        boolean isNextBuffer = e == JUMP;
        if (null != e && !isNextBuffer) {
            // EMPTY == false
            setElementOrdered(buffer, offset, null); // release element null
            setConsumerIndex(index + 1); // StoreStore
            return (T) e;
        }
        else if (isNextBuffer) {
            // mask + 1 is the link slot.
            return pollNextBuffer(getNextBuffer(buffer, mask + 1), index, mask);
        }
        return null;
    }

    private T pollNextBuffer(final AtomicReferenceArray<Object> buffer, final long index, final int mask) {
        // The element at this offset was stored before JUMP was, so after seeing JUMP it is
        // expected here.
        consumerBuffer = buffer;
        final int offset = calcElementIndex(index, mask);
        final Object n = getElement(buffer, offset);
        if (n != null) {
            // EMPTY == false
            setElementOrdered(buffer, offset, null); // release element null
            setConsumerIndex(index + 1); // StoreStore
        }
        return (T) n;
    }

    /**
     * Returns the next element without removing it, or null if the queue is empty.
     * As class name suggests access is assumed to be SPSC.
     */
    public T peek() {
        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long index = getConsumerIndex();
        final int mask = consumerMask;

        final int offset = calcElementIndex(index, mask);
        final Object e = getElement(buffer, offset);
        boolean isNextBuffer = e == JUMP;
        // Peek also moves the consumer to the new buffer, so a later poll reads the same index
        // there without meeting JUMP again.
        if (isNextBuffer) {
            return newBufferPeek(getNextBuffer(buffer, mask + 1), index, mask);
        }
        return (T) e;
    }

    private T newBufferPeek(final AtomicReferenceArray<Object> buffer, final long index, final int mask) {
        consumerBuffer = buffer;
        final int offset = calcElementIndex(index, mask);
        return (T) getElement(buffer, offset);
    }

    @Override
    public void clear() {
        // Keeps polling until a poll returns null while both indices agree.
        while (poll() != null || !isEmpty())
            ;
    }

    public int size() {
        // re-read until the consumer index is stable around the producer index read
        long before;
        long currentProducerIndex;
        // Reading the consumer index on both sides of the producer read ensures the two values
        // belong together.
        long after = readConsumerIndex();
        do {
            before = after;
            currentProducerIndex = readProducerIndex();
            after = readConsumerIndex();
        } while (before != after);

        // For example, producer 20 and consumer 17 give 3.
        return (int) (currentProducerIndex - after);
    }

    @Override
    public boolean isEmpty() {
        return (readProducerIndex() == readConsumerIndex());
    }

    private void setLookAheadStep(final int capacity) {
        // A quarter of the capacity, capped. Capacity 8 gives 2, and capacity 65536 gives 4096
        // under the default cap.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    private long readProducerIndex() {
        return producerIndex.get();
    }

    private long readConsumerIndex() {
        return consumerIndex.get();
    }

    private long getProducerIndex() {
        return producerIndex.get();
    }

    private long getConsumerIndex() {
        return consumerIndex.get();
    }

    private void setProducerIndex(final long newValue) {
        producerIndex.lazySet(newValue);
    }

    private void setConsumerIndex(final long newValue) {
        consumerIndex.lazySet(newValue);
    }

    private static int calcElementIndex(final long index, final int mask) {
        // Only the low bits are kept, so the narrowing cast does not change the slot. Index 13
        // with mask 7 gives 5.
        return toIndex((int) index & mask);
    }

    private static int toIndex(final int index) {
        return index;
    }

    private static void setElementOrdered(final AtomicReferenceArray<Object> buffer, final int index, final Object value) {
        // lazySet is an ordered store: earlier writes become visible before this one. The
        // element-before-index and JUMP-last orderings rely on this.
        buffer.lazySet(index, value);
    }

    private static <E> Object getElement(final AtomicReferenceArray<Object> buffer, final int index) {
        return buffer.get(index);
    }

    /**
     * Offers two elements at once; links a new buffer when the slot after them is taken.
     */
    @Override
    public boolean offer(T first, T second) {
        final AtomicReferenceArray<Object> buffer = producerBuffer;
        final long index = readProducerIndex();
        final int mask = producerMask;
        final long nextIndex = 2L + index;
        // Only the slot two ahead is checked before writing both elements.
        if (null == getElement(buffer, calcElementIndex(nextIndex, mask))) {
            final int offset = calcElementIndex(index, mask);
            // second is stored before first, so a consumer that sees first at index also finds
            // second after it.
            setElementOrdered(buffer, offset + 1, second);
            setElementOrdered(buffer, offset, first);
            setProducerIndex(nextIndex);
        } else {
            final int length = buffer.length();
            final AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(length);
            producerBuffer = newBuffer;
            final int offset = calcElementIndex(index, mask);
            setElementOrdered(newBuffer, offset + 1, second);
            setElementOrdered(newBuffer, offset, first);
            // Same order as in resize: both elements and the link are stored before JUMP.
            linkNextBuffer(buffer, newBuffer);
            setElementOrdered(buffer, offset, JUMP);
            setProducerIndex(nextIndex);
        }
        return true;
    }
}
