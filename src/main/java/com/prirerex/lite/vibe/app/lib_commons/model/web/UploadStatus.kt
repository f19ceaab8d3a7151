package com.prirerex.lite.vibe.app.lib_commons.model.web

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach

/**
 * Result of an upload that a web page asked for: whether it worked, a message, the uploaded
 * content and its file's MD5.
 */
data class UploadStatus(
    var success: Boolean,
    var msg: String?,
    var attach: ContentAttach? = null,
    var fileMd5: String? = null,
) {
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: bit 2 set leaves [attach] null, bit 3 set leaves [fileMd5] null.
     */
    constructor(success: Boolean, msg: String?, attach: ContentAttach?, fileMd5: String?, defaultsMask: Int, unused: Any?) :
        this(
            success,
            msg,
            if (defaultsMask and 4 != 0) null else attach,
            if (defaultsMask and 8 != 0) null else fileMd5,
        )
}
