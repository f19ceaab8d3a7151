package events

/**
 * A coded fake-video message; code says what changed.
 */
class FakeVideoEvent(val code: Int)
