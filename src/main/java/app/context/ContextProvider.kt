package app.context

import android.content.Context
import app.context5.AppContextHolder2

/**
 * Hands out the application's context to modules that have none of their own (a module service
 * registers an implementation; [getContext] reads the one the application stored at start-up).
 */
interface ContextProvider {
    fun provideContext(): Context

    companion object {
        /** The application context AppContextHolder2 holds (set by the application at start-up). */
        @JvmStatic
        fun getContext(): Context = AppContextHolder2.context
    }
}
