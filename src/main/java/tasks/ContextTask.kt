package tasks

/**
 * The task app.game.BaseBridge's default onScale posts on its web view (kind 10). The bridges that
 * override onScale post their own kinds, each running a script on the bridge's web view
 * (MultiTaskRunnable 7, SwitchRunnable 11); the tree gives no script for the base's kind, so
 * running it does nothing.
 */
class ContextTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 10 (BaseBridge.onScale): no script is given in the tree for the base bridge.
    }
}
