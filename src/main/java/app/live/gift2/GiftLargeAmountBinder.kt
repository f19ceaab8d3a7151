/*
 * Fills the controller's large-gift float view from a GiftMessageItem: sender and receiver names
 * and avatars, gift icon and count, a looping background animation, and a room label. It returns
 * null when the view has another type and Unit once bound.
 */
package app.live.gift2

import app.device.util.AppUtils
import app.image5.ImageLoader
import app.live.model2.GiftMessageItem
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.view.GiftLargeAmountFloatView

class GiftLargeAmountBinder(
    val view: FloatViewController,
    val data: Any
) : () -> Unit? {

    override fun invoke(): Unit? {
        val v = view.giftLargeView as? GiftLargeAmountFloatView ?: return null
        val ext = data as GiftMessageItem
        val isExotic = view.isSameRoom()
        val roomId = view.roomViewModel.liveId()

        v.gift = ext

        val sendUser = ext.sendUser

        v.amountText.text = sendUser?.nickname
        v.countText.text = ext.targetUser?.nickname
        ImageLoader.loadImageWithDefaults(v.context, v.iconView, ext.giftInfo?.iconUrl)
        v.nameView.text = "x${ext.giftCnt}"

        v.effectView?.setLoop(Int.MAX_VALUE)
        // The animation key comes from the message's hash code.
        v.effectView?.loadAnimation(1, data.hashCode().toString(), ext.backgroundAniUrl, false)

        ImageLoader.loadWithPlaceholder(v.context, v.backgroundView, sendUser?.avatarUrl, placeholderRes = R.mipmap.st_)
        ImageLoader.loadWithPlaceholder(v.context, v.coverView, ext.targetUser?.avatarUrl, placeholderRes = R.mipmap.st_)

        // The label is only considered for gifts sent from another room
        val liveInfo = ext.liveInfo
        val liveId = liveInfo?.liveId
        // Example: a liveId of "abc", a current room id of "xyz" and isSameRoom false give true,
        // while a blank or matching liveId gives false.
        val showRoomInfo = !liveId.isNullOrBlank() &&
            liveId != roomId &&
            !isExotic
        val isOwnLiveRoom = showRoomInfo &&
            UserManager.getCurrentUser()?.isExoticAnchor == true &&
            liveInfo != null &&
            AppUtils.isOneOrTwo(liveInfo.roomType)

        val shouldShowLabel = when {
            !showRoomInfo || isOwnLiveRoom -> false
            // Order matters. The label is hidden for the same room or an own room of type one or
            // two, shown when both user checks fail, and otherwise shown only for room type 2.
            !UserManager.logUserState() && !UserManager.isPartyAnchor -> true
            else -> liveInfo?.roomType == 2
        }
        ViewAndNetUtil.setVisibleOrGone(v.labelView, shouldShowLabel)
        return Unit
    }
}
