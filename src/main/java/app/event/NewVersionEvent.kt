package app.event

/** Posted on the server's new-version notice: [text] is the notice's text; the home screen opens the update dialog. */
class NewVersionEvent(@JvmField val text: String?)
