package app.live.model

/** A mic seat lock (subtype 3007), parsed from the message extension and posted as seat event 86023. Holds no fields the app reads. */
class MicLockNotice
