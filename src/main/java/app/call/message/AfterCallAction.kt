package app.call.message

/** The after-call actions waiting to run for the signed-in user; LogoutTask clears them. Nothing in the tree adds one yet. */
object AfterCallAction {
    @JvmField
    val pending = java.util.concurrent.CopyOnWriteArrayList<Any>()
}
