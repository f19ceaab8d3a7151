package events

/**
 * A live guide (of the given type) was shown or hidden.
 */
class LiveGuideEvent(val type: Int, val show: Boolean)
