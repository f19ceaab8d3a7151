package app.format

import format.AppUtils

/** The count in the app's compact form (AppUtils.formatCompactCount: thousands and millions shortened). */
fun Number?.formatCompactCount(): String = AppUtils.formatCompactCount(this)
