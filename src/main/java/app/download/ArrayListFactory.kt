/*
 * Singleton function object whose every call returns a new, empty ArrayList<Any>.
 */
package app.download

object ArrayListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}
