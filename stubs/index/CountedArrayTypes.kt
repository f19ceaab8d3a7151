// Stand-in for KOOM's memory-leak analysis (not served): the object-array classes whose elements are
// counted in an object's size.
package index

object CountedArrayTypes {
    /** Arrays of strings and boxed values, whose elements are alike in size. */
    @JvmField
    val classNames: Set<String> = setOf(
        "java.lang.String[]",
        "java.lang.Boolean[]",
        "java.lang.Character[]",
        "java.lang.Float[]",
        "java.lang.Double[]",
        "java.lang.Byte[]",
        "java.lang.Short[]",
        "java.lang.Integer[]",
        "java.lang.Long[]"
    )
}
