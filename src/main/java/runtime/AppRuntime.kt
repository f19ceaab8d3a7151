package runtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Where the screens' work runs: a view model's requests run in its own scope, so they stop when
 * the view model is cleared.
 */
object AppRuntime {
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
