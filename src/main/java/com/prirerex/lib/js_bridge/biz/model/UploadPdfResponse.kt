package com.prirerex.lib.js_bridge.biz.model

/** The data of the uploadPdf command's answer: the uri of the picked file (empty when none was picked). */
class UploadPdfResponse(
    val uri: String? = null,
) : BaseCommandResponse()
