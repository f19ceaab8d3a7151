package ComposeTypes

/**
 * A value computed by [initializer] on first use and kept after that; the first use is locked,
 * so the initializer runs once even when several threads ask at the same time.
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var computed = false
    private var cached: T? = null

    override val value: T
        get() {
            if (!computed) {
                synchronized(this) {
                    if (!computed) {
                        cached = initializer!!()
                        computed = true
                        initializer = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = computed

    override fun toString(): String = if (computed) value.toString() else "Lazy value not initialized yet."
}
