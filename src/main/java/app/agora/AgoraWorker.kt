package app.agora

/**
 * The call screen's RTC worker, which BaseCallFragment.onDestroy destroys last (declared nowhere in
 * the tree). The call's engine is already released just before it (the controller's release and
 * the view model's destroyEngine), and the tree keeps no separate worker, so there is nothing left
 * to stop here.
 */
object AgoraWorker {
    @JvmStatic
    fun destroy() {
    }
}
