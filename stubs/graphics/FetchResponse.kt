// Stand-in for Compose's internal argument check helper the app's colour helpers call.
package graphics

object FetchResponse {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
