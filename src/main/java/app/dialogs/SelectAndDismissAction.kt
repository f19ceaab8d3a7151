/*
 * Click handler that reports an analytics event and then reads the LiveData's current value,
 * acting only when a GameInfo2 is present.
 */
package app.dialogs

import android.view.View
import app.game.model.GameInfo2
import androidx.lifecycle.LiveData
import app.message2.AnalyticsTracker
import app.ui14.RtlDialog
import StringDecoder.StringDecoder

/**
 * 选中并关闭回调
 *
 * 点击后发送统计；若有当前选中游戏信息则回调它，随后关闭 `RtlDialog`。
 */
class SelectAndDismissAction(
    private val selectionSource: LiveData<GameInfo2>,
    private val onSelected: ((GameInfo2) -> Unit)?,
    private val dialog: RtlDialog
) : (View) -> Unit {
    /**
     * 选中并关闭
     *
     * - 发送统计
     * - 有选中项时回调当前游戏信息并关闭对话框
     */
    override fun invoke(view: View) {
        AnalyticsTracker.reportEvent(StringDecoder.decode("ccikl"))
        // With no value yet, the dialog stays open and nothing is called; with a null onSelected,
        // the dialog is still dismissed.
        selectionSource.value?.let {
            onSelected?.invoke(it)
            dialog.dismiss()
        }
    }
}
