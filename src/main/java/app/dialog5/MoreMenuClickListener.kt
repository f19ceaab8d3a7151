/*
 * Handles clicks on the right-hand button of RoomBottomSheet. When roomInfo reports isFollowing,
 * it opens a bottom list with two actions, and each action is given the list dialog. Otherwise it
 * opens the room information page and dismisses the sheet. A null roomInfo takes the second path.
 */
package app.dialog5

import android.view.View
import app.callbacks2.ObservableData
import app.core4.AppResources
import app.live.model2.BetaMessage
import app.ui.dialog.BottomListDialog
import app.ui12.ActivityHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.dialog.BottomListAction

/**
 * 右侧按钮点击：已关注时弹出操作列表，否则打开房间信息页
 */
class MoreMenuClickListener(private val owner: RoomBottomSheet) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (owner.roomInfo?.isFollowing == true) {
            // Returns before building any dialog when the activity is unusable or the fragment is
            // being detached or removed.
            if (ActivityHelper.isActivityInvalid(owner.activity) || owner.isDetached || owner.isRemoving) return
            val bottomListDialog = BottomListDialog.Launcher.show(owner.activity, 0.7f)
            if (bottomListDialog != null) {
                val items = ArrayList<BottomListAction>()
                items.add(BottomListAction(AppResources.getString(R.string.qfc), ObservableData(true), action = ShowConfirmClickListener(owner, bottomListDialog)))
                items.add(BottomListAction(AppResources.getString(R.string.qfn), ObservableData(true), action = ShowRefreshConfirmClick(owner, bottomListDialog)))
                bottomListDialog.actions = items
                // The list's dismiss callback is given the same list dialog instance that the two
                // actions receive.
                bottomListDialog.onDismissCallback = DismissSheetAction(bottomListDialog)
            }
        } else {
            // 未关注状态：跳转到房间信息页
            ItemGridFragment.Launcher.show(
                owner.activity, owner.getRoomId(),
                BetaMessage.RoomInformation.value,
                owner.autoJoin,
                owner.modeArg,
                owner.roomModeArg
            )
            // The sheet is dismissed right after the page is launched, so autoJoin and both mode
            // arguments must already have been read.
            owner.dismiss()
        }
    }
}
