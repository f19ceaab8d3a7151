package app.coroutine.tasks

/**
 * The cache state RunLoopBlock reads (as a local it does not use further) before handing a task's response to its
 * callback; declared nowhere in the tree, so only the constant its one caller names is here.
 */
enum class CacheManager {
    INIT,
}
