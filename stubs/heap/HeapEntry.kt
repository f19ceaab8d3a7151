// Stand-in for the heap-dump (hprof) objects of KOOM's memory-leak analysis, which no registry serves:
// only the members the app's object-size code calls.
package heap

import heap.HeapRecord.DumpRecord.ObjectRecord.ObjectArrayRecord
import okio.BufferedSource

/** One object of a [HeapDump]. */
sealed class HeapEntry {
    abstract val id: Long

    abstract class Instance : HeapEntry() {
        abstract val className: String
        abstract val record: InstanceRecord

        /** The field [name] declared by [declaringClassName], or null if the instance has none. */
        abstract fun readField(declaringClassName: String, name: String): Field?
    }

    abstract class ObjectArray : HeapEntry() {
        abstract val arrayClassName: String
        abstract val reader: Reader
        abstract val indexRecord: IndexRecord

        abstract fun readRecord(): ObjectArrayRecord
    }

    abstract class PrimitiveArray : HeapEntry() {
        abstract val reader: Reader
        abstract val indexRecord: IndexRecord
    }

    abstract class ClassEntry : HeapEntry() {
        abstract val recordSize: Int
    }

    class Field(val value: Value)

    /** A field value; [objectId] is set for a non-null reference. */
    class Value(val objectId: Long?)

    class InstanceRecord(val classRecord: ClassRecord)

    class ClassRecord(val instanceSize: Int)

    /** Where an object's record starts in the dump; [typeOrdinal] is a primitive array's [ValueType]. */
    class IndexRecord(val position: Long, val typeOrdinal: Int)

    /** The dump's reader: its header, the records already read (by object id) and the raw source. */
    interface Reader {
        val header: Header
        val objectCache: MutableMap<Long, Any?>
        val source: RandomSource
    }

    class Header(val idSize: Int)

    interface RandomSource {
        /** Reads [byteCount] bytes at [position] and hands them to [withSource]. */
        fun <T> read(position: Long, byteCount: Long, withSource: (BufferedSource) -> T): T
    }
}
