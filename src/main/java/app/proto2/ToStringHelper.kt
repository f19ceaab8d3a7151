package app.proto2

import com.squareup.wire.internal.sanitize

/**
 * Pieces of a generated message's toString.
 */
object ToStringHelper {
    object BuilderAppender {
        /**
         * Appends the sanitized value to builder (which already holds "name=") and adds the
         * finished "name=value" part to result.
         */
        @JvmStatic
        fun appendField(value: String, builder: StringBuilder, result: MutableList<String>) {
            result.add(builder.append(sanitize(value)).toString())
        }
    }
}
