package app.live.model

/** A mic invitation (subtype 3003), parsed from the message extension and posted as seat event 86017. Holds no fields the app reads. */
class MicInviteNotice
