package ComposeTypes

/**
 * Kotlin's lazy under the name the list adapters call: create(mode) { ... } is lazy(mode) { ... }
 * (LazyMode is kotlin.LazyThreadSafetyMode), the value computed on first use and kept.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
