package com.prirerex.lib.downloader.exception

/**
 * The download may only run on an unmetered network and none is available; the download loops
 * pass it on unchanged instead of retrying.
 */
class DownloadWifiOnlyException(message: String?) : DownloadException(message, null, 90000)
