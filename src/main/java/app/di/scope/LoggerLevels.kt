package app.di.scope

import log.api.Logger

/** Error-level line through the log.api logger (its `e`). */
internal fun Logger.error(tag: String, message: String) = e(tag, message)

/** Debug-level line through the log.api logger (its `d`). */
internal fun Logger.debug(tag: String, message: String) = d(tag, message)
