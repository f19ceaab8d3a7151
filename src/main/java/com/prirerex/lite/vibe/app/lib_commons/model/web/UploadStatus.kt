package com.prirerex.lite.vibe.app.lib_commons.model.web

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach

/**
 * How an upload a page or a screen asked for ended: whether it worked, the message to show or
 * log, the uploaded file as the server stored it, and the file's MD5 once it was computed.
 */
data class UploadStatus(
    var isSuccess: Boolean = false,
    var msg: String? = null,
    var attach: ContentAttach? = null,
    var fileMd5: String? = null,
)
