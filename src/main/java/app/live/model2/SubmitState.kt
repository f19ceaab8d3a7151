package app.live.model2

/** The case a bottom sheet's submit tap reports (ClickInvoker); it carries nothing. */
data object SubmitState : RoomState
