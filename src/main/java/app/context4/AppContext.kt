package app.context4

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import org.koin.core.context.GlobalContext

object AppContext {

    /**
     * Process-wide holder; when set, get() returns it and skips the fallback lookup.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var context: Context? = null

    // Falls back to resolving the Application instance when no context was set.
    @JvmStatic
    fun get(): Context = context ?: GlobalContext.get().get<Application>(Application::class, null, null)
}
