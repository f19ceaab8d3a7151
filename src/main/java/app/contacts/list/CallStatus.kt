package app.contacts.list

/** The action a [CallbackClick] runs on a click; set by its owner, none until then. */
class CallStatus {
    var action: (() -> Unit)? = null
}
