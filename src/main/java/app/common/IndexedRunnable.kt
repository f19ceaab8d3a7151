package app.common

/**
 * The runnable LiveGiftViewHolder posts on its gift button at the end of bindView (kind 6). The
 * tree does not say what that step does, so it hands on without doing anything.
 */
class IndexedRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
    }
}
