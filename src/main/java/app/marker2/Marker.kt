package app.marker2

/** A result callback: [onSuccess] with the value, or [onFailure] with what went wrong. */
interface Marker<T> {
    fun onSuccess(t: T)

    fun onFailure(e: Throwable)
}
