// Stand-in for the hprof value types of KOOM's memory-leak analysis, which no registry serves.
package heap

/** The hprof primitive types in the format's order (basic types 4 to 11) with their widths. */
enum class ValueType(val byteSize: Int) {
    BOOLEAN(1),
    CHAR(2),
    FLOAT(4),
    DOUBLE(8),
    BYTE(1),
    SHORT(2),
    INT(4),
    LONG(8)
}
