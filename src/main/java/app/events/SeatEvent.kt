package app.events

/** A mic-seat event posted on the EventBus: its code and the notice it carries. */
class SeatEvent(val code: Int, val data: Any? = null)
