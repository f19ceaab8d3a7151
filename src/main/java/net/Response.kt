package net

/**
 * A room request's response as the live room chat handles it: the result [code] and the request it
 * carries back ([data], null when there is none). The chat also builds one locally (code 4) to run a
 * refresh through the same dispatcher as the server's responses.
 */
class Response<T> {
    var code: Int = 0

    var data: T? = null
}
