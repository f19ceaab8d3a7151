/*
 * Pairs a message from StringDecoder decode by default with untyped data.
 */
package app.live.model2

data class ResultWrapper(
    val message: String = StringDecoder.StringDecoder.decode(""),
    val data: Any? = null
)
