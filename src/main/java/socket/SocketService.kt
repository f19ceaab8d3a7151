package socket

/** The app's long connection to its server (registered with AppJoint). */
interface SocketService {
    /** Drops the connection and its state; the next use connects anew. */
    fun reset()

    /** The address to connect to, built from the base address [base] with this client's parameters. */
    fun buildUrl(base: String): String
}
