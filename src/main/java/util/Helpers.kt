package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util8.AppUtils
import kotlinx.coroutines.CoroutineScope

/** Small helpers of the chat screen: the audit (store review) switch and view model scopes. */
object Helpers {
    /** The build under store review: paid features (prices, rates) are not shown. */
    @JvmStatic fun isAuditMode(): Boolean = AppUtils.isReviewVersionEnabled()

    /** The scope of [viewModel]'s work, cancelled when it is cleared. */
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
