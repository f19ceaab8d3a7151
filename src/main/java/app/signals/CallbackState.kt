package app.signals

/**
 * The object TaggedRunnable's kind 7 (RtcManager's "engine ready" completion) touches before it answers the
 * callback with true. Nothing in the tree reads any state from it, so it holds none.
 */
object CallbackState
