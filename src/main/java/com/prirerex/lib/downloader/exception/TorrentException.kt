package com.prirerex.lib.downloader.exception

/** A failure reported by the torrent engine, with the engine's own error [code]. */
class TorrentException(val code: Int, message: String?) : Exception(message)
