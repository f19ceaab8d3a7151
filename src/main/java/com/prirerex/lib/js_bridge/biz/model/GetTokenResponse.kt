package com.prirerex.lib.js_bridge.biz.model

/**
 * The data of the getToken command's answer: the signed-in user's token and any extra values,
 * which GetTokenCommand passes on to the page only when they are not empty.
 */
class GetTokenResponse(
    val token: String? = null,
    val ext: Map<String, Any?>? = null,
) : BaseCommandResponse()
