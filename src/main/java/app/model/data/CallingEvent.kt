package app.model.data

/** A call state change; muted closes the caller's profile screen. */
class CallingEvent(@JvmField val muted: Boolean)
