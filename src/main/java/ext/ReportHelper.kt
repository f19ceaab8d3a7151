package ext

import androidx.lifecycle.ViewModel
import app.core3.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * The view-model helpers the banner view models and request jobs call under this name: the view
 * model's scope, and logging a failed request result (app.util8.AppUtils's).
 */
object ReportHelper {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = app.util8.AppUtils.getViewModelScope(viewModel)

    /** Logs [result] when it is a failed request result; anything else is passed over. */
    @JvmStatic
    fun reportNetError(result: Any?) {
        app.util8.AppUtils.reportNetError(result as? Result2<*>)
    }

    /** Logs [result] under [tag] (with [message] when given) when it is a failed request result. */
    @JvmStatic
    fun logResult(result: Any?, tag: String?, message: String?) {
        app.util8.AppUtils.logErrorResult(result as? Result2<*>, tag, message)
    }
}
