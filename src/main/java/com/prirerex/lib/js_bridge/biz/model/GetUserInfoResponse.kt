package com.prirerex.lib.js_bridge.biz.model

/** The data of the getUserInfo command's answer: the current user as the web pages read it. */
class GetUserInfoResponse(
    val data: Map<String, Any?>? = null,
) : BaseCommandResponse()
