package app.lifecycle6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config16.ConfigHolder
import app.popup.PopupType
import kotlinx.coroutines.launch

/**
 * The app-icon screen's view model (AppIconActivity keeps its icon list in its own state): the
 * scope the screen's popup call runs in.
 */
class AppIconViewModel : ViewModel()

/**
 * Tells the config service that the popup of [type] has come up (ConfigStore.handlePopup, the call
 * AnchorPopupCoroutine makes for its popup), in [viewModel]'s scope.
 */
fun startLoad(type: PopupType, viewModel: AppIconViewModel) {
    viewModel.viewModelScope.launch {
        ConfigHolder.config.handlePopup(type)
    }
}
