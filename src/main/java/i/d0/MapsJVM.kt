/*
 * Sizes hash maps so they reach the expected entry count without rehashing at the 0.75 load
 * factor, and copies a one-entry map into a singleton.
 */
package i.d0

import java.util.Collections

/**
 * The initial capacity of a hash map that takes [expectedSize] entries without growing.
 */
public fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    // For 10 entries: 10 / 0.75 + 1 = 14.33, which truncates to 14.
    expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
    else -> Int.MAX_VALUE
}

/**
 * Returns a read-only copy of a map that has one entry.
 */
public fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> =
    map.entries.iterator().next().let { Collections.singletonMap(it.key, it.value) }
