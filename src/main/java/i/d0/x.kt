package i.d0

/** The shared empty read-only map. */
public object x : AbstractMap<Any?, Nothing>(), java.io.Serializable {
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()
}
