package core

import app.chat.message.ContextHolder
import kotlinx.coroutines.CoroutineScope

/** The scope of work that outlives a screen (the app-wide scope). */
object AppScope {
    @JvmStatic val scope: CoroutineScope get() = ContextHolder.appScope
}
