package status

/**
 * The call screen's handler for a NIM kick-out (BaseCallActivity's onlineStatusObserver names it
 * in its callback). The observer itself records the kick and keeps the kicked flag; nothing in the
 * tree says what the call screen does beyond that, so the handler holds nothing.
 */
object LoginStatusHandler
