package app.event

/** Posted when the server asks the caller to wait on the call of [channelId] (the call-waiting notice). */
class ServerCallLoader(@JvmField val channelId: String)
