package app.live.model

/** A removal from the mic (subtype 3005), parsed from the message extension and posted as seat event 86019. Holds no fields the app reads. */
class MicKickNotice
