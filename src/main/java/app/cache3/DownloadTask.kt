/*
 * Queue entry for DownloadManager2; as a data class it compares by url and type, which enqueue's
 * contains check uses to skip duplicates.
 */
package app.cache3

import StringDecoder.StringDecoder as StringDecoder2

data class DownloadTask(val url: String? = null, val type: String? = null) {
    override fun toString(): String {
        return StringDecoder2.decode("DSraud=rlo(elnuowco") + url + ", type=" + type + ")"
    }
}
