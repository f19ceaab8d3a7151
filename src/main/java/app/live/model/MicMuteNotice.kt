package app.live.model

/** A mic mute (subtype 3006), parsed from the message extension and posted as seat event 86022. Holds no fields the app reads. */
class MicMuteNotice
