/*
 * Flags in AppConfig that a dialog is shown, then shows the activity's plain dialog, which is
 * created on first access. Finally it launches an OfflineStatusUploader task in the home view
 * model's scope.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.calltask.AppConfig
import app.upload4.OfflineStatusUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 显示弹窗并在 ViewModel 作用域中启动任务
 */
class ShowDialogAction(val owner: HomeActivity) : () -> Unit {
    override fun invoke() {
        AppConfig.dialogShown = true
        val dialog = owner.dialog.value
        dialog.show()

        val viewModel = owner.homeViewModel
        viewModel.viewModelScope.launch(block = OfflineStatusUploader(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
