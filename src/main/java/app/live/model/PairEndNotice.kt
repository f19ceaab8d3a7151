package app.live.model

/** A pairing end (subtype 2008), parsed from the message extension and posted on the EventBus. Holds no fields the app reads. */
class PairEndNotice
