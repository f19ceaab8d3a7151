package app.live.model

/** A pairing result (subtype 2004), parsed from the message extension and posted on the EventBus. Holds no fields the app reads. */
class PairResultNotice
