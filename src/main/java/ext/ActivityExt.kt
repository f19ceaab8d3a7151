package ext

import android.app.Activity

/** True when there is no activity or it is finishing or destroyed: nothing should be shown on it. */
fun Activity?.isInvalid(): Boolean = this == null || isFinishing || isDestroyed
