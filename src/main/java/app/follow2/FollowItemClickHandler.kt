/*
 * Handles a tap on a row of the followed-users list by reading the tapped entry from the
 * fragment's view model refresh state. It stops silently if any link in that chain is missing, if
 * the item refuses clicks, or if ActivityHelper.post returns true for the activity. A cached
 * profile flagged as deleted shows a toast instead. A user whose status is Live or Party is opened
 * in a live room, together with the uids of every Live or Party entry in the current list; any
 * other status launches a task for that single uid under ListType.FollowGirls.
 */
package app.follow2

import android.view.View
import app.user3.UserRepository2
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper
import app.settings4.UserStatus2
import app.calltask.ListType
import app.calltask.SessionConfig
import app.serialize.AppHelper
import app.service.ServiceLocator
import live.audit.LiveRoomService
import live.audit.EvnoTorState
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo

/**
 * Because it implements Function2<View, Int, Unit>, an instance can be passed anywhere a (View,
 * Int) -> Unit click lambda is expected.
 */
internal class FollowItemClickHandler(
    private val owner: FollowGirlFragment
) : Function2<View, Int, Unit> {

    override fun invoke(view: View, position: Int) {
        val vm = owner.viewModel ?: return
        val state = vm.refreshState?.value ?: return
        val list = state.list ?: return
        // getOrNull turns a stale position, such as after the list shrank on refresh, into an
        // ignored tap instead of an exception.
        val item = list.getOrNull(position) ?: return
        if (!item.canClick()) return
        val userInfo = item.userInfo ?: return
        if (ActivityHelper.post(owner.activity)) return

        val cachedProfile = UserRepository2.getCachedUser(userInfo.uid)
        if (cachedProfile?.isDeleted == true) {
            ToastHelper.show(owner.getString(R.string.q7q))
            return
        }

        // An item type of 2 selects the SessionConfig update here and the first of the two source
        // strings passed to openLiveRoom below.
        val isFromVirtualGirl = item.type == 2
        if (isFromVirtualGirl) {
            SessionConfig.update(StringDecoder2.decode("lsesvg_iue"))
        }

        when (userInfo.userOnlineStatus) {
            UserStatus2.Live,
            UserStatus2.Party -> {
                // The filter keeps list order and includes the clicked user, since its own status
                // is Live or Party. For example, [Live A, offline B, Party C] becomes [A, C].
                val filteredList = owner.viewModel?.refreshState?.value
                    ?.let { it.list }
                    ?.filterTo(ArrayList()) { follow ->
                        follow.userInfo?.userOnlineStatus == UserStatus2.Live ||
                            follow.userInfo?.userOnlineStatus == UserStatus2.Party
                    }

                val liveService = ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
                val activity = owner.requireActivity()
                val clickedUserInfo = item.userInfo
                val type = StringDecoder2.decode(if (isFromVirtualGirl) "nome__o__lfywelriaklligw" else "nowgl_lreo_wfil")
                val cardType = userInfo.roomType
                val liveId = userInfo.liveId
                // Each filtered entry yields exactly one uid, with a decoded default standing in
                // for a missing one, so positions stay aligned with filteredList.
                val uidList = filteredList?.let { list ->
                    ArrayList<Any?>(list.size).apply {
                        list.forEach { add(it.userInfo?.uid ?: StringDecoder2.decode("")) }
                    }
                }

                // The arguments are positional. A null roomType is sent as -1, and a missing
                // operationTag gives a liveSource of 0 and a null liveTag.
                LiveRoomService.LiveRoomServiceDefaults.openLiveRoom(
                    liveService,
                    activity,
                    clickedUserInfo,
                    type,
                    cardType ?: -1,
                    uidList,
                    0,
                    liveId,
                    null,
                    EvnoTorState(
                        liveSource = userInfo.operationTag?.operId ?: 0,
                        liveTag = userInfo.operationTag?.operTag
                    ),
                    0
                )
            }

            else -> {
                AppHelper.launchTask(
                    owner.requireActivity(),
                    userInfo.uid,
                    ListType.FollowGirls
                )
            }
        }
    }
}
