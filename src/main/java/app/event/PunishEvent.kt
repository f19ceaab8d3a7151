package app.event

/** Posted when the account is punished without a position: [msg] is the notice's text, [desc] its details. */
class PunishEvent(@JvmField val msg: String?, @JvmField val desc: String?)
