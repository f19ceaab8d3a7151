package collectionutils

/** Positional arguments of a reflective call. */
object ArgUtils {
    /** The argument at [index]; null when there are not that many. */
    @JvmStatic
    fun getArg(index: Int, args: Array<out Any?>): Any? = args.getOrNull(index)
}
