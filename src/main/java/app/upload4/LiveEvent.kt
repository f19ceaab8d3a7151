/*
 * Events fed to LiveStatusViewModel.handleEvent; every one except IdleEvent carries an optional
 * LiveRoomKey that, when present, replaces the view model's params.
 */
package app.upload4

internal sealed interface LiveEvent {
    data class ActiveEvent(val params: LiveRoomKey? = null, val fromCache: Boolean = false) : LiveEvent
    data class RetryEvent(val params: LiveRoomKey? = null) : LiveEvent
    data class ErrorEvent(val params: LiveRoomKey? = null) : LiveEvent
    data class FinishEvent(val params: LiveRoomKey? = null, val isActive: Boolean) : LiveEvent
    object IdleEvent : LiveEvent

}
