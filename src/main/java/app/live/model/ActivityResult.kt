package app.live.model

/** An activity result (subtype 4003), parsed from the message extension and posted as room event 4188. Holds no fields the app reads. */
class ActivityResult
