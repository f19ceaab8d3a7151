package callorigin

/** The page a video call is started from, read when the call is reported. */
object CallOrigin {
    @JvmStatic var page: String = ""
}
