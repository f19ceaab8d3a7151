package uri

/** A server's two addresses: [first] the plain one, [second] the secure one. */
class UriPair<T>(@JvmField val first: T, @JvmField val second: T)
