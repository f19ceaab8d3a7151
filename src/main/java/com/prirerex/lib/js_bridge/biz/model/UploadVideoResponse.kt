package com.prirerex.lib.js_bridge.biz.model

/** The data of the uploadVideo command's answer: the uri of the picked file (empty when none was picked). */
class UploadVideoResponse(
    val uri: String? = null,
) : BaseCommandResponse()
