package app.model.data

/** Whether a payment page is ready to be shown again. */
object PayState {
    @JvmStatic
    var ready: Boolean = false
}
