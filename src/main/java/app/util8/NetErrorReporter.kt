package app.util8

import app.core3.Result2

/** Logs a failed request result (see [AppUtils.reportNetError]); a success is passed over. */
object NetErrorReporter {
    @JvmStatic
    fun reportNetError(result: Result2<*>?) {
        AppUtils.reportNetError(result)
    }
}
