/*
 * Checks a minimum count before saving the selected tags. For an interviewee it counts adapter
 * items whose reviewStatus is "1". If the tag count is non-zero and subtracting it leaves fewer
 * than owner.prefCount, a count dialog opens and nothing is saved. Otherwise JoinedTagsSaver is
 * launched in the settings view model's scope.
 */
package app.me

import app.base.CoroutineLauncher
import pay.net.MediaUtils
import app.dispatch2.AppUtils
import app.lifecycle.ViewModelScopes
import app.upload4.JoinedTagsSaver
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

class ContentPublishCheck(
    val owner: ProfileFragment,
    val tagList: List<String>,
    val selectedList: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isCurrentUserInterviewee()) {
            val items = owner.contentAdapter.items
            val list = ArrayList<ContentData>()
            for (item in items) {
                if (item.reviewStatus == "1") {
                    list.add(item)
                }
            }
            val itemCount = list.size
            val tagCount = tagList.size
            // Example: 5 reviewed items, 2 tags and prefCount 4 give 5 - 2 = 3, below 4, so the
            // dialog shows. An empty tagList always skips this check.
            if (tagCount != 0 && itemCount - tagCount < owner.prefCount) {
                // The dialog gets ClearSelectionAction, which clears every item's selection.
                MediaUtils.showCountDialog(owner.requireContext(), false, owner.prefCount, ClearSelectionAction(owner))
                return
            }
        }
        val viewModel = owner.settingsViewModel
        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, JoinedTagsSaver(selectedList, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
    }
}
