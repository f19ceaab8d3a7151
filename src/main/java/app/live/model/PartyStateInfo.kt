package app.live.model

/** A party state change (subtype 5004), parsed from the message extension and posted as party event 77847. Holds no fields the app reads. */
class PartyStateInfo
