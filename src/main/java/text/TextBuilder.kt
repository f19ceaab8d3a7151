package text

import StringDecoder.StringDecoder

/**
 * Log texts of the log upload (app.analytics3.LogUploader): the label, then the value, appended to
 * the given builder; returns the finished text.
 */
object TextBuilder {
    @JvmStatic
    fun concat(text: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(text)).append(value).toString()
}
