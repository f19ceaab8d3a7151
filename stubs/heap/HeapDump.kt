// Stand-in for the heap-dump (hprof) graph of KOOM's memory-leak analysis, which no registry serves:
// only the members the app's object-size code calls.
package heap

/** An opened heap dump: its objects by id and the width of one reference. */
interface HeapDump {
    /** Size in bytes of an object reference in this dump. */
    val referenceSize: Int

    fun findObject(objectId: Long): HeapEntry
}
