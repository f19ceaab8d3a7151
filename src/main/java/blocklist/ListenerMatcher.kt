package blocklist

/**
 * Matches the registered listeners that are [target] itself (identity), for
 * `BlockListManager.listeners.removeAll(ListenerMatcher(listener))`.
 */
class ListenerMatcher(private val target: BlockListChangeListener) : (BlockListChangeListener) -> Boolean {
    override fun invoke(listener: BlockListChangeListener): Boolean = listener === target
}
