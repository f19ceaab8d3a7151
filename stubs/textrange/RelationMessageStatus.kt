// Stand-in for Compose's TextRange in its compiled form (a packed Long: start in the upper 32 bits,
// end in the lower).
package textrange

object RelationMessageStatus {
    @JvmStatic
    fun getStart(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun getEnd(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
}
