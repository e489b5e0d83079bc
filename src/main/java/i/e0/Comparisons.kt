/*
 * Orders nullable comparables with null first, and returns the standard natural-order comparator
 * typed for the caller's element type.
 */
package i.e0

/**
 * Compares two nullable [Comparable] values.
 *
 * `null` values are considered to be less than non-null values.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The identity check returns 0 for two nulls without calling compareTo.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    // The unchecked cast lets compareTo run on any pair of non-null values, so both must be of
    // mutually comparable types.
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns the shared comparator object as a [Comparator] of [T].
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
    kotlin.comparisons.naturalOrder()
