package app.offline2

/**
 * Where the offline resources' configs are fetched: the server (baseUrl, or host for the sync
 * task) with the paths of the resource config, the SSR config and the sync request, and the app id
 * sent with them (empty means the package name). The host app sets it as OfflineResource.listener
 * before the first sync.
 */
class DownloadConfig(
    val baseUrl: String,
    val resourcePath: String,
    val ssrPath: String,
    val host: String,
    val path: String,
    val appId: String,
)
