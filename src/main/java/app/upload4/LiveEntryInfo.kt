/*
 * Entry data; LiveStatusViewModel branches on roomId and forwards title, cover and streamUrl.
 */
package app.upload4

internal data class LiveEntryInfo(val roomId: String?, val title: String, val cover: String, val streamUrl: String)
