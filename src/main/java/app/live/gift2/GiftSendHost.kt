package app.live.gift2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.banner3.GiftSendViewModel
import app.banner3.LiveRoomViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import gift.ui.GiftDisplay

/**
 * What a gift send needs from the panel that runs it (giftSendCoroutine, GiftFlyLayoutFinder): the
 * room and sender it sends for, the display service that sends, the send view model that records
 * the combo, and the panel itself to dismiss when the gift can't be sent.
 */
interface GiftSendHost {
    val activity: FragmentActivity?
    val context: Context?
    val display: GiftDisplay
    /** The room's current id for the send report (live or party id). */
    val idProvider: () -> String
    /** The user who receives the gift, if one is picked. */
    val userProvider: () -> UserInfo?
    /** The room key a room id is matched against ("1" in the report when it contains it). */
    val keyProvider: () -> String
    val roomParams: BaseRoomParams?
    val liveRoomViewModel: LiveRoomViewModel?
    val sendViewModel: GiftSendViewModel

    fun dismiss()
}
