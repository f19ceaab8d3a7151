package app.page

/**
 * The service a screen tells when its page comes on screen (the photo wall, once its list and decorations are
 * set up), looked up with ServiceLocator. Nothing in the tree implements or registers one yet.
 */
interface PageTracker {
    fun onPageShown()
}
