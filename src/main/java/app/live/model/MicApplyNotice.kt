package app.live.model

/** A mic application (subtype 3004), parsed from the message extension and posted as seat event 86018. Holds no fields the app reads. */
class MicApplyNotice
