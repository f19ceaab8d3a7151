package app.calltask

/**
 * Analytics data kept after a call for the screen that follows it. The after-call follow dialog
 * clears it once it has bound real follow data.
 */
object Analytics {

    @JvmField
    var pendingData: Any? = null
}
