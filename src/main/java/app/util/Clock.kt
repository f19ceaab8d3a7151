package app.util

/** Builds the exception thrown when a state the code relies on does not hold. */
object Clock {

    @JvmStatic
    fun newException(message: String): IllegalStateException = IllegalStateException(message)
}
