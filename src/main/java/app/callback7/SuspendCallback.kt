package app.callback7

/**
 * A request waiting for its reply under a listener id in [CallbackRegistry.callbacks]; the reply (or
 * the failure standing in for it) arrives through Callback2.onResult.
 */
typealias SuspendCallback = Callback2
