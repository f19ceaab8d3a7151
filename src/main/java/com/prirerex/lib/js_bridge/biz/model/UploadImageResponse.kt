package com.prirerex.lib.js_bridge.biz.model

/** The data of the uploadImage command's answer: the uri of the picked file (empty when none was picked). */
class UploadImageResponse(
    val uri: String? = null,
) : BaseCommandResponse()
