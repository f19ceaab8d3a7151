package debug

/**
 * The image cache's debug session, which the Glide module (CustomGlideModule) touches before it hands Glide its
 * configured request options. The tree gives it no state or calls beyond that, so it holds nothing.
 */
object CacheDebugSession
