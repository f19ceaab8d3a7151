package app.api2

/**
 * One RPC request as the interceptor chain passes it on: the route [title] and call [id], how it
 * travels ([key]: over the long-lived connection or as a one-off request), its [description], the
 * client's public parameters ([user]), the body encoding ([metadata]), the body bytes ([payload]),
 * the packet header ([manifest]) and the timeout in milliseconds ([version]).
 */
class Envelope(
    @JvmField val title: String?,
    @JvmField val id: String?,
    @JvmField val key: RequestOptions,
    @JvmField val description: String?,
    @JvmField val user: UserProfile,
    @JvmField val metadata: Codec,
    @JvmField val payload: ByteArray?,
    @JvmField val manifest: Packet,
    @JvmField val version: Long
)
