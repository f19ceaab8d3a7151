package app.splash2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import com.prirerex.lite.vibe.app.internal.fragment.game.GameTabsFragment
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import StringDecoder.StringDecoder
import app.live.ui.LiveSidebarDialog as NewUserTaskDialog
import entrance.ProfileEntrance
import app.event2.EventBus
import app.call.preview.PreviewActivity
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import app.liveroom.model.NotificationCmdSuccess as GiftPanelEvent
import app.adapter.ContentAdapterBase as QuickAdapter
import app.profile.ProfileLauncher
import app.live.model2.MicGiftSendParams as GiftPanelArgs
import signals.SignalSender
import app.tabs2.TabViews as TabStyler
import app.model5.Item as NewUserTask
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC

/**
 * Shared callback object for several listener interfaces; [kind] tells which role [target] plays.
 */
class MultiListener(val target: Any, val kind: Int) : QuickAdapter.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, QuickAdapter.OnItemChildClickListener {

    /**
     * Dispatches on kind: 0 treats target as VideoGridFragment, 1 as UserTopIdolRankActivity, 4 as
     * NewUserTaskDialog (the other kinds' MoreMenuPanel branch is in MultiListenerInternals). A target of a different type fails
     * the cast.
     */
    override fun onItemClick(
        adapter: QuickAdapter,
        view: View,
        position: Int
    ) {
        when (this.kind) {
            0 -> {
                val fragment = target as VideoGridFragment
                val item = adapter.getItem(position)
                if (item is ContentData) {
                    // The footer item (the grid's add tile) starts a new pick and opens no preview.
                    if (item.isFooter()) {
                        fragment.begin(null)
                    } else {
                        var index = position
                        val previewList = ArrayList<PreviewMediaData>()
                        // Every adapter item is cast to ContentData, including the footer, so the
                        // preview list mirrors the adapter one-to-one and position stays a valid
                        // index before the shift.
                        for (data in fragment.adapter.items) {
                            previewList.add((data as ContentData).toPreviewMediaData())
                        }

                        // Short lists drop their first entry; the index is shifted to match.
                        if (previewList.size < 8) {
                            previewList.removeAt(0)
                            // Worked example: with 5 items and position 3 tapped, the list shrinks
                            // to 4 and the index becomes 2, which still points at the tapped item.
                            index -= 1
                        }
                        PreviewActivity.PreviewLauncher.start(
                            fragment.activity,
                            index,
                            previewList
                        )
                    }
                }
            }

            1 -> {
                val activity = target as UserTopIdolRankActivity
                // A null uid still opens the profile, with the gift-rank entrance.
                val uid = (adapter.data[position] as RankItemInfo).uid
                ProfileLauncher.open(
                    activity,
                    uid ?: StringDecoder.decode(""),
                    ProfileEntrance.GiftRank
                )
            }

            4 -> {
                val dialog = target as NewUserTaskDialog
                // An out-of-range position or a non-NewUserTask item is ignored. So is a task with
                // status 1, and then the dialog stays open.
                val task = adapter.data.getOrNull(position) as? NewUserTask
                if (task != null && task.level != 1) {
                    // Codes with no case here still get reported and dismiss the dialog below.
                    when (task.kind) {
                        NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC -> SignalSender.send(4199, null)
                        NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM -> SignalSender.send(4201, null)
                        NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT -> {
                            EventBus.post(
                                GiftPanelEvent(
                                    8216,
                                    GiftPanelArgs(
                                        autoShowGiftBag = true, fromType = SendGiftFromType.NewUserTask.type
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                    // Reporting and dismissal run after the code-specific signal or event is sent,
                    // for every task that passed the check above.
                    dialog.trackEvent(StringDecoder.decode("go"), task.footer)
                    dialog.dismissAllowingStateLoss()
                }
            }

            // Every other kind is the live-room more-menu (MoreMenuPanel): that branch is in
            // MultiListenerInternals.onMoreMenuItemClick, as nothing constructs this class for it.
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Kind 2 configures GameTabsFragment tabs (the other kinds' PagerFragment branch is in
        // MultiListenerInternals: nothing constructs this class for them).
        when (this.kind) {
            2 -> {
                val fragment = target as GameTabsFragment
                val resId =
                    GameTabsFragment.TAB_TITLES.getOrNull(position)
                // A position with no title resource leaves the tab unconfigured.
                if (resId != null) {
                    TabStyler.inflateTabView(
                        fragment,
                        tab,
                        resId,
                        TabStyler.tabTextColor(false)
                    )
                }
            }
        }

    }
}
