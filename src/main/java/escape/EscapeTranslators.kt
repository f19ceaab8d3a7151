package escape

import java.io.Writer

/** Text translators of the JS bridge. */
object EscapeTranslators {

    /** Turns escaped text back into plain text (once: the output is not unescaped again). */
    @JvmField
    val unescaper: Unescaper = Unescaper()

    /**
     * Undoes JSON / JavaScript string escapes: \\ \" \' \/ \b \f \n \r \t and \uXXXX. A backslash
     * before any other character, or an incomplete \u sequence, is kept as it is.
     */
    class Unescaper {
        fun translate(input: CharSequence, out: Writer) {
            var i = 0
            val n = input.length
            while (i < n) {
                val c = input[i]
                if (c != '\\' || i + 1 >= n) {
                    out.write(c.code)
                    i++
                    continue
                }
                val next = input[i + 1]
                val plain = when (next) {
                    '\\' -> '\\'
                    '"' -> '"'
                    '\'' -> '\''
                    '/' -> '/'
                    'b' -> '\b'
                    'f' -> '\u000C'
                    'n' -> '\n'
                    'r' -> '\r'
                    't' -> '\t'
                    else -> null
                }
                if (plain != null) {
                    out.write(plain.code)
                    i += 2
                } else if (next == 'u' && i + 6 <= n && isHex(input, i + 2, i + 6)) {
                    out.write(input.subSequence(i + 2, i + 6).toString().toInt(16))
                    i += 6
                } else {
                    out.write(c.code)
                    i++
                }
            }
        }

        private fun isHex(text: CharSequence, from: Int, to: Int): Boolean =
            (from until to).all { Character.digit(text[it], 16) >= 0 }
    }
}
