package app.format

import app.game.AppUtils

/** The count in the app's compact form (AppUtils.formatCompactCount: thousands and millions shortened). */
fun Number?.formatCompactCount(): String = AppUtils.formatCompactCount(this)
