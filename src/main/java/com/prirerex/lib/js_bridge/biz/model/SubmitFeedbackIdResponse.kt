package com.prirerex.lib.js_bridge.biz.model

/** The data of the submitFeedbackId command's answer: the values the feedback report filled in. */
class SubmitFeedbackIdResponse(
    val data: Map<String, Any?>? = null,
) : BaseCommandResponse()
