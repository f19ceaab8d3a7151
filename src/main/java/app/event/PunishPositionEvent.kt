package app.event

/** Posted when a punishment names a [position] (where it applies), with the notice's [msg] and [desc]. */
class PunishPositionEvent(@JvmField val position: String, @JvmField val msg: String?, @JvmField val desc: String?)
