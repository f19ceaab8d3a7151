// Stand-in for Compose's PointerType equality in its compiled form (types as Ints).
package input

object TypeMatcher {
    @JvmStatic
    fun matches(type: Int, other: Int): Boolean = type == other
}
