package app.live2

/** The int-keyed form of the string helper: it hands its key back as text and looks nothing up. */
fun s(key: Int): String = key.toString()
