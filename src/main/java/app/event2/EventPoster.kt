package app.event2

/**
 * [AppEventBus] under the name the Java poster code keeps (`EventPoster.INSTANCE.postSticky(e)`);
 * Kotlin files import AppEventBus under this name.
 */
object EventPoster {
    @JvmStatic fun post(event: Any?) = AppEventBus.post(event)
    @JvmStatic fun post(code: Int, data: Any?) = AppEventBus.post(code, data)
    @JvmStatic fun postSticky(event: Any?) = AppEventBus.postSticky(event)
}
