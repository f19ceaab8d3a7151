package app.calltask

/**
 * Holds the last IM login status value (StatusCode.getValue()) that LoginStateObserver saw.
 * It is written on every login status event; nothing in the app reads it yet.
 */
object CallStateTransferChain {

    /** 0 until the first login status event arrives. */
    @JvmField
    var preState: Int = 0
}
