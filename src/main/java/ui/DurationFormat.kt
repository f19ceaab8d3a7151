package ui

import pay.net.MediaUtils

/** These seconds as a clock text, mm:ss, or HH:mm:ss from an hour on (the rank countdowns). */
fun Int.formatDuration(): String = MediaUtils.formatDuration(this)
