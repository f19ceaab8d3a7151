// Stand-in for the heap-dump (hprof) records of KOOM's memory-leak analysis, which no registry serves:
// only the members the app's object-size code calls.
package heap

sealed class HeapRecord {
    sealed class DumpRecord : HeapRecord() {
        sealed class ObjectRecord : DumpRecord() {
            class ObjectArrayRecord(val elementIds: LongArray) : ObjectRecord()

            sealed class PrimitiveArrayRecord : ObjectRecord() {
                class Booleans(val array: BooleanArray) : PrimitiveArrayRecord()
                class Chars(val array: CharArray) : PrimitiveArrayRecord()
                class Floats(val array: FloatArray) : PrimitiveArrayRecord()
                class Doubles(val array: DoubleArray) : PrimitiveArrayRecord()
                class Bytes(val array: ByteArray) : PrimitiveArrayRecord()
                class Shorts(val array: ShortArray) : PrimitiveArrayRecord()
                class Ints(val array: IntArray) : PrimitiveArrayRecord()
                class Longs(val array: LongArray) : PrimitiveArrayRecord()
            }
        }
    }
}
