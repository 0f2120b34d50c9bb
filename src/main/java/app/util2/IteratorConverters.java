/*
 * Drains iterators into collections and arrays. toList does the collecting for the generic
 * toArray. The primitive variants push each value into a BaseMatch collector and return that
 * collector's primitive array. Every method consumes its iterator fully and leaves it exhausted.
 */
package app.util2;

import kotlin.collections.DoubleIterator;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;

import java.util.function.IntFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorConverters {

	/**
	 * An empty iterator gives an empty list; nothing is copied out beforehand.
	 */
	public static <T> List<T> toList (final Iterator<? extends T> iterator) {
		final List<T> list = new ArrayList<>();
		while (iterator.hasNext()) list.add(iterator.next());
		return list;
	}

	/**
	 * Copies an Object[] snapshot into the array made by the caller. arrayGenerator must return at
	 * least size slots whose component type accepts every element, or System.arraycopy throws. For
	 * example, three strings with String[]::new give a String[3].
	 */
	public static <T, R> R[] toArray (
			final Iterator<? extends T> iterator, final IntFunction<R[]> arrayGenerator) {
		final List<T> list = toList(iterator);
		final int size = list.size();
		ArrayHelpers.checkSize(size);
		final Object[] shared = list.toArray(ArrayHelpers.newArray(size, new Object[] {}));
		final R[] r = arrayGenerator.apply(size);
		System.arraycopy(shared, 0, r, 0, size);
		return r;
	}

	public static int[] toIntArray (final IntIterator iterator) {
		final BaseMatch.IntCollector collector = new BaseMatch.IntCollector();
		while (iterator.hasNext()) collector.accept(iterator.nextInt());
		return collector.asPrimitiveArray();
	}

	public static long[] toLongArray (final LongIterator iterator) {
		final BaseMatch.LongCollector collector = new BaseMatch.LongCollector();
		while (iterator.hasNext()) collector.accept(iterator.nextLong());
		return collector.asPrimitiveArray();
	}

	public static double[] toDoubleArray (final DoubleIterator iterator) {
		final BaseMatch.MatchBinderBuilder collector = new BaseMatch.MatchBinderBuilder();
		while (iterator.hasNext()) collector.accept(iterator.nextDouble());
		return collector.asPrimitiveArray();
	}
}
