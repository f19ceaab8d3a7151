package events

/**
 * A coded message to the main screen: code says what it is, data carries its value (e.g. a permission request code, a flag).
 */
class AppMainEvent(val code: Int, val data: Any?)
