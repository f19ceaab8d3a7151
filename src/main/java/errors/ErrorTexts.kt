package errors

import StringDecoder.StringDecoder

/**
 * A log line for a failure: the message [text] (a literal as the code writes it) followed by the
 * error, appended to [builder]; returns the text.
 */
fun appendException(text: String, builder: StringBuilder, e: Throwable?): String =
    builder.append(StringDecoder.decode(text)).append(e).toString()
