package app.work

import app.lifecycle7.Globals

/** Log tag of the image monitors (the monitoring module's tag, Globals.TAG). */
object Tags {
    @JvmField
    val TAG: String = Globals.TAG
}
