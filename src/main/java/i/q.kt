package i

/** A pair of values: [a] gives the first, [b] the second. */
public data class q<out A, out B>(private val first: A, private val second: B) {
    public fun a(): A = first

    public fun b(): B = second
}
