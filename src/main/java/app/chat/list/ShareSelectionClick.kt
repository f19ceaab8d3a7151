/*
 * Handles a click that acts on the host adapter's current selection. It does nothing when there is
 * no adapter or no selection, reports the count and ids to analytics, and then branches on how
 * many ids are selected.
 */
package app.chat.list

import StringDecoder.StringDecoder
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui12.FragmentUtil
import app.message2.AnalyticsTracker
import app.upload4.ContactViewModel
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.launch

class ShareSelectionClick(private val host: SelectionFragment) : Function1<View, Unit> {
    override fun invoke(fx: View) {

        val adapter = host.adapter
        val selectedIds = adapter?.selectedIds ?: return
        // 若没有选中，直接退出
        if (selectedIds.isEmpty()) {

            return
        }

        val selectionCount = selectedIds.size
        AnalyticsTracker.sendTripleOne(StringDecoder.decode("npettsxe_"), selectionCount.toString(), selectedIds.joinToString(StringDecoder.decode(",")))

        // 单选
        if (selectionCount == 1) {
            // With one id, the host opens it in a coroutine tied to the host's lifecycle.
            host.lifecycleScope.launch { host.openSingleSelection() }

        } else {
            // 多选
            val contactViewModel = host.viewModel as ContactViewModel
            // With several ids, they are added to the ContactViewModel as Longs, dropping any
            // whose text is not a number, before CreateGroupFragment is shown in the dob
            // container.
            contactViewModel.selectedIds.addAll(selectedIds.mapNotNull { it.toString().toLongOrNull() })
            FragmentUtil.showOrAddFragment(host.parentFragmentManager, R.id.dob, CreateGroupFragment(), StringDecoder.decode(""))
        }

        return
    }
}
