/*
 * Walks a RingBuffer's live elements in order, starting at its head and wrapping around the
 * backing array; removal is not supported.
 */
package com.lorredex.push;

import java.util.Iterator;

final class CircularArrayIterator implements Iterator {

	private int index;
	final RingBuffer circularArray;

	CircularArrayIterator(RingBuffer circularArray) {
		this.circularArray = circularArray;
		this.index = 0;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.circularArray.size;
	}

	@Override
	public final Object next() {
		// The slot is (head + index) mod array length, so head 3, index 2 and length 4 give slot
		// 1. next does not check hasNext, so callers must.
		int i = this.circularArray.head;
		i += this.index;
		i %= this.circularArray.elements.length;
		Object e = this.circularArray.elements[i];
		this.index += 1;
		return e;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

}
