package app.live.model

/** A pairing state change (subtype 2005), parsed from the message extension and posted on the EventBus. Holds no fields the app reads. */
class PairStateNotice
