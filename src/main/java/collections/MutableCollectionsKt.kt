/*
 * Extension functions that add, remove, retain and shuffle elements of mutable collections and
 * lists. Bulk add walks the source and reports whether any single add changed the receiver.
 * Predicate-based removal goes through filterIterable or, for random-access lists, the in-place
 * compaction in filterList. Element-based removal and retention first copy the argument into a
 * HashSet and hand it to the member removeAll or retainAll.
 */
package collections

import java.util.RandomAccess
import kotlin.random.Random
import kotlin.jvm.functions.Function1

fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>): Boolean {
    // A Collection source goes straight to the member bulk addAll; any other Iterable is added one
    // item at a time.
    if (elements is Collection<*>) return this.addAll(elements as Collection<T>)

    var result = false
    for (item in elements)
        if (this.add(item)) result = true
    return result
}

fun <T> MutableCollection<in T>.addAll(elements: Sequence<T>): Boolean {
    var result = false
    for (item in elements)
        if (this.add(item)) result = true
    return result
}

fun <T> MutableCollection<in T>.addAll(elements: Array<T>): Boolean = this.addAll(elements.asList())

/**
 * removeWhen chooses the mode: true drops elements the predicate accepts (removeAll), and false
 * drops those it rejects (retainAll). Removal goes through the iterator, so iteration stays valid.
 */
private fun <T> filterIterable(iterable: MutableIterable<T>, predicate: Function1<T, Boolean>, removeWhen: Boolean): Boolean {
    var removed = false
    val each = iterable.iterator()
    while (each.hasNext()) {
        if (predicate.invoke(each.next()) == removeWhen) {
            each.remove()
            removed = true
        }
    }
    return removed
}

fun <T> MutableIterable<T>.removeAll(predicate: Function1<T, Boolean>): Boolean {
    return filterIterable(this, predicate, true)
}

fun <T> MutableIterable<T>.retainAll(predicate: Function1<T, Boolean>): Boolean {
    return filterIterable(this, predicate, false)
}

private fun <T> filterList(list: MutableList<T>, predicate: Function1<T, Boolean>, removeWhen: Boolean): Boolean {

    if (list !is RandomAccess) {
        return filterIterable(list, predicate, removeWhen)
    }

    // Kept elements are compacted toward the front. Removing evens from [1,2,3,4] writes 1 and 3
    // to indices 0 and 1, which leaves writeIndex at 2.
    var writeIndex = 0
    for (readIndex in list.indices) {
        val element = list[readIndex]
        if (predicate.invoke(element) != removeWhen) {
            if (writeIndex != readIndex)
                list[writeIndex] = element
            writeIndex++
        }
    }

    if (writeIndex < list.size) {
        // The stale tail is removed from the last index downward, so no removeAt has later
        // elements to shift.
        for (removeIndex in list.lastIndex downTo writeIndex) {
            list.removeAt(removeIndex)
        }
        return true
    } else {
        return false
    }
}


fun <T> MutableList<T>.removeAll(predicate: Function1<T, Boolean>): Boolean {
    return filterList(this, predicate, true)
}


fun <T> MutableList<T>.retainAll(predicate: Function1<T, Boolean>): Boolean {
    return filterList(this, predicate, false)
}

fun <T> MutableCollection<in T>.removeAll(elements: Iterable<T>) = this.removeAll(elements.toHashSet())

fun <T> MutableCollection<in T>.removeAll(elements: Sequence<T>): Boolean {
    val set = elements.toHashSet()
    // An empty sequence removes nothing, so this returns false without calling the member
    // removeAll.
    return !set.isEmpty() && this.removeAll(set)
}

fun <T> MutableCollection<in T>.removeAll(elements: Array<T>): Boolean {
    return elements.isNotEmpty() && this.removeAll(elements.toHashSet())
}

fun <T> MutableCollection<in T>.retainAll(elements: Iterable<T>) = this.retainAll(elements.toHashSet())

fun <T> MutableCollection<in T>.retainAll(elements: Array<T>): Boolean {
    // Retaining against an empty array keeps nothing: the receiver is cleared, and the result is
    // true only if it held elements.
    if (elements.isNotEmpty()) return this.retainAll(elements.toHashSet())
    else return clearCollection(this)
}

fun <T> MutableCollection<in T>.retainAll(elements: Sequence<T>): Boolean {
    val set: Set<T> = elements.toHashSet()
    return if (!set.isEmpty()) this.retainAll(set) else clearCollection(this)
}

private fun clearCollection(collection: MutableCollection<*>): Boolean {
    val result = !collection.isEmpty()
    collection.clear()
    return result
}

fun <T> MutableList<T>.shuffle(random: Random): Unit {
    // Fisher–Yates shuffle: each position i, from the end down to 1, swaps with a random j in
    // 0..i.
    for (i in lastIndex downTo 1) {
        val j = random.nextInt(i + 1)
        val copy = this[i]
        this[i] = this[j]
        this[j] = copy

    }
}

/**
 * Shuffles a fresh mutable copy and returns it, so the receiver keeps its order.
 */
fun <T> Iterable<T>.shuffled(random: Random): List<T> = toMutableList().apply { shuffle(random) }
