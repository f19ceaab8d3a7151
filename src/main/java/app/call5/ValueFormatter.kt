package app.call5

/**
 * RecoVideoActivity's auto-play runnable (kind 0; declared nowhere in the tree): the screen posts it
 * 5 s after opening while its guide flag (isAutoPlayEnabled) is unset, and removes it in onDestroy.
 * What it would show is not in the tree, so it hands on without showing anything, as if the guide
 * had been seen.
 */
class ValueFormatter(val target: Any, val kind: Int) : Runnable {
    override fun run() {
    }
}
