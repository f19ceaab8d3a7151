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
) {
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: bit 1 leaves [isSuccess] false, 2 [msg] null, 4 [attach] null, 8
     * [fileMd5] null.
     */
    constructor(isSuccess: Boolean, msg: String?, attach: ContentAttach?, fileMd5: String?, defaultsMask: Int, unused: Any?) :
        this(
            if (defaultsMask and 1 != 0) false else isSuccess,
            if (defaultsMask and 2 != 0) null else msg,
            if (defaultsMask and 4 != 0) null else attach,
            if (defaultsMask and 8 != 0) null else fileMd5,
        )
}
