/*
 * Builds read-only maps from pairs and from other maps, in LinkedHashMap insertion order. The
 * one-argument pair toMap picks the cheapest result by size: the empty map, a singleton, or a
 * LinkedHashMap sized by mapCapacity so that it does not rehash while filling. The two-argument
 * toMap overloads fill a given map through putAll. optimizeReadOnlyMap and the map toMap follow
 * the same size rule but differ in whether two or more entries are copied.
 */
package i.d0

import java.util.LinkedHashMap

/**
 * Returns an empty read-only map.
 */
public fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Creates a new read-only map from the given pairs.
 * An empty collection gives the empty map and a single pair gives a singleton map.
 */
public fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> {
    // Only a Collection gives its size up front; any other iterable is filled first, then reduced
    // by optimizeReadOnlyMap.
    if (pairs is Collection) {
        return when (pairs.size) {
            0 -> emptyMap()
            1 -> {
                // A List is read by index; any other collection through its iterator.
                val pair = if (pairs is List) pairs[0] else pairs.iterator().next()
                // One pair gives a singleton map, which takes no further entries.
                kotlin.collections.mapOf(pair)
            }
            else -> toMap(pairs, LinkedHashMap<K, V>(mapCapacity(pairs.size)))
        }
    }
    // optimizeReadOnlyMap turns zero or one entry into the shared empty map or a singleton map.
    return optimizeReadOnlyMap(toMap(pairs, LinkedHashMap<K, V>()))
}

/**
 * Populates and returns the [destination] mutable map with key-value pairs from the given collection of pairs.
 *
 * If any of two pairs would have the same key the last one gets added to the map.
 */
public fun <K, V, M: MutableMap<in K, in V>> toMap(pairs: Iterable<Pair<K, V>>, destination: M): M {
    // The destination is returned as passed, so a caller keeps its own map type M.
    putAll(destination, pairs)
    return destination;
}

/**
 * Populates and returns the [destination] mutable map with key-value pairs from the given array of pairs.
 *
 * If any of two pairs would have the same key the last one gets added to the map.
 */
public fun <K, V, M: MutableMap<in K, in V>> toMap(pairs: Array<out Pair<K, V>>, destination: M): M {
    // Keys follow the array order, and a repeated key keeps the last value: pairs (a,1) and (a,2)
    // leave a mapped to 2.
    putAll(destination, pairs)
    return destination;
}

/**
 * Returns a new map with all entries of [map] followed by all entries of [map1].
 */
public fun <K, V> plus(map: Map<out K, V>, map1: Map<out K, V>): Map<K, V> {
    // putAll keeps the position of a key already in map but takes map1's value: {a=1, b=2} and
    // {a=9, c=3} give {a=9, b=2, c=3}.
    val result = LinkedHashMap<K, V>(map)
    result.putAll(map1)
    return result
}

/**
 * Returns a new map with the given pairs, or the empty map when there are none.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) toMap(pairs, LinkedHashMap<K, V>(mapCapacity(pairs.size))) else emptyMap()

/**
 * Puts all elements of the given collection of pairs to the given [destination] mutable map.
 *
 * When multiple pairs have the same key, the value of the last of them is associated with the key.
 */
public fun <K, V> putAll(destination: MutableMap<in K, in V>, pairs: Iterable<Pair<K, V>>): Unit {
    // With a LinkedHashMap destination, a repeated key keeps its first position and takes the last
    // value.
    for (pair in pairs) destination.put(pair.first, pair.second)
}

/**
 * Puts all elements of the given array of pairs into the given [destination] mutable map.
 *
 * When multiple pairs have the same key, the value of the last of them is associated with the key.
 */
public fun <K, V> putAll(destination: MutableMap<in K, in V>, pairs: Array<out Pair<K, V>>): Unit  {
    for (pair in pairs) destination.put(pair.first, pair.second)
}

/**
 * Returns the empty map if this map is empty, a singleton map if it has one entry,
 * otherwise the map itself.
 */
public fun <K, V> optimizeReadOnlyMap(map: Map<K, V>): Map<K, V> {
    // With two or more entries, optimizeReadOnlyMap returns the argument itself, so later changes
    // to a mutable input show through; toMap copies instead.
    return when (map.size) {
        0 -> emptyMap()
        // toSingletonMap reads the single entry through the iterator, which is sound only because
        // this branch sees exactly one entry.
        1 -> toSingletonMap(map)
        else -> map
    }
}

/**
 * Returns the empty map if this map is empty, a singleton map if it has one entry,
 * otherwise a copy of the map.
 */
public fun <K, V> toMap(map: Map<out K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        // Two or more entries are copied into a new LinkedHashMap, so later changes to the input
        // do not reach the result.
        1 -> toSingletonMap(map)
        else -> toMutableMap(map)
    }
}

/**
 * Copies the map into a new [LinkedHashMap], keeping its entry order.
 */
public fun <K, V> toMutableMap(map: Map<out K, V>): Map<K, V> = LinkedHashMap(map)
