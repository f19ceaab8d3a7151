package com.prirerex.lib.frame.network.model

/**
 * Failure of an HTTP API call: code is the HTTP status or the body's status as text (callers
 * compare it with codes such as "4041"), message the reason phrase or the body's msg.
 */
class NetException(val code: String, message: String?) : Exception(message)
