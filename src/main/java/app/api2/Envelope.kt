package app.api2

/**
 * One RPC request as the interceptor chain passes it on: the route [title] and call [id], how it
 * travels ([key]: over the long-lived connection or as a one-off request), its [description], the
 * client's public parameters ([user]), the packet header ([manifest]), the body bytes ([payload]),
 * the body encoding ([metadata]) and the timeout in milliseconds ([version]), in the order the sync
 * engine (EventScheduler) hands them on.
 */
class Envelope(
    @JvmField val title: String?,
    @JvmField val id: String?,
    @JvmField val key: RequestOptions,
    @JvmField val description: String?,
    @JvmField val user: UserProfile,
    @JvmField val manifest: Packet,
    @JvmField val payload: ByteArray?,
    @JvmField val metadata: Codec,
    @JvmField val version: Long
) {
    /** A copy with the given fields replaced (the interceptors rewrite the route, the call id or the body so). */
    fun copy(
        title: String? = this.title,
        id: String? = this.id,
        key: RequestOptions = this.key,
        description: String? = this.description,
        user: UserProfile = this.user,
        metadata: Codec = this.metadata,
        payload: ByteArray? = this.payload,
        manifest: Packet = this.manifest,
        version: Long = this.version,
    ): Envelope = Envelope(title, id, key, description, user, manifest, payload, metadata, version)
}
