// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
package capture

/** Receives each candidate the walk finds. */
fun interface CacheIndex {
    operator fun invoke(candidate: ScrollCandidate)
}
