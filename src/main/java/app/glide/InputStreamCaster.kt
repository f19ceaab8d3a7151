/*
 * Casts its argument to InputStream; any other value, including null, throws.
 */
package app.glide

import java.io.InputStream

object InputStreamCaster : Function1<Any?, InputStream?> {
    override fun invoke(p1: Any?): InputStream = p1 as InputStream
}
