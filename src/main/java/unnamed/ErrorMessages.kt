package unnamed

import StringDecoder.StringDecoder

/** A log line for a failure: the message [text] (a literal as the code writes it) and the error's message, appended to [builder]. */
fun appendErrorMessage(text: String, builder: StringBuilder, th: Throwable): String {
    builder.append(StringDecoder.decode(text))
    builder.append(th.message)
    return builder.toString()
}
