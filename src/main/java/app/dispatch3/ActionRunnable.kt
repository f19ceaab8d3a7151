/*
 * Runs one deferred step chosen by an integer action code against an untyped target. run()
 * switches on action and casts target to the type that branch expects, so each code must be paired
 * with a target of that type or the cast throws. Codes 0, 3, 4, 5, 6 and 8 have their own
 * branches, and every other code falls to the message-list branch.
 */
package app.dispatch3

import android.os.HandlerThread
import android.view.ViewGroup
import app.dialog.internal.ViewUtils
import app.selnorel.RoomAudioController
import app.live.pk.PKFragment
import app.live.room2.PartyMicController
import app.pip.PipUtils as PipModeUtil
import app.live.rtc.RtcManager
import app.live4.PartyWallFragment
import app.photowall.HomeFragment
import app.session3.SessionTracker
import StringDecoder.StringDecoder
import app.text.LogChain as LogTextBuilder
import app.tracker.ProfileManager
import app.core4.Logger
import app.user3.UserManager
import micuser.MicUserLookup
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx

class ActionRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val thread = target as HandlerThread
                // quitSafely lets messages that are already due finish before the looper stops,
                // whereas quit would drop them.
                thread.quitSafely()
            }
            3 -> {
                val controller = target as RoomAudioController
                controller.joinRoom2()
            }
            4 -> {
                val wallFragment = target as PartyWallFragment
                val parent = wallFragment.parentFragment
                // Only a HomeFragment parent has a pager to unlock. With any other parent, or with
                // no pager, nothing changes.
                if (parent is HomeFragment) {
                    parent.viewPager?.let { pager ->
                        if (!pager.isUserInputEnabled) {
                            pager.isUserInputEnabled = true
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as PKFragment
                fragment.rootView = fragment.hostActivity.findViewById(R.id.o0k)
                val y = fragment.rootView?.y?.toInt() ?: 0
                val rootViewHeight = fragment.rootView?.height ?: 0
                val lp = fragment.maskingView.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = lp?.topMargin ?: 0
                // curTop places the mask 20 dp below the root view's bottom edge. For example, y
                // 100, height 300 and 40 px for 20 dp give 440. If the root view is missing, y and
                // height fall back to 0, so curTop is just the 20 dp offset and still passes the
                // check below.
                val curTop = y + rootViewHeight + ViewAndNetUtil.dpToPxFloat(20).toInt()
                val tag = StringDecoder.decode("RoeoPotmglcCososSrrrreKPnoelr")
                val builder = StringBuilder()
                LogTextBuilder.appendPair("mpo=rniaTg", builder, curTop, ",Tr 1p=animog", margin)
                LogTextBuilder.appendPair(" hithe=g", builder, rootViewHeight, " =y", y)
                val message = builder.append(StringDecoder.decode(" oiniPM=eP d"))
                Logger.ErrorLogger.d(
                    tag,
                    message.append(PipModeUtil.isInPipMode(fragment.hostActivity)).toString()
                )
                // The margin moves only outside picture-in-picture mode; inside it, the mask keeps
                // its old top margin.
                if (curTop > 0 && !PipModeUtil.isInPipMode(fragment.hostActivity)) {
                    ViewUtils.updateMargins(fragment.maskingView, topMargin = curTop)
                }
            }
            6 -> {
                val controller = target as PartyMicController
                val micInfo = controller.roomViewModel.roomInfo.value?.let {
                    MicUserLookup.findMicUserInfo(UserManager.instance, it, null)
                }
                if (micInfo != null) {
                    // Video is taken only when videoStatus is exactly "on". Local audio is muted
                    // for any soundStatus other than "on", and it is also muted when there is no
                    // room info or no mic entry.
                    controller.takeMic(micInfo.videoStatus == "on")
                    RtcManager.engine?.muteLocalAudioStream(micInfo.soundStatus != "on")
                } else {
                    RtcManager.engine?.muteLocalAudioStream(true)
                }
            }
            8 -> {
                val tracker = target as SessionTracker
                // The consent object is the lock, so reading and applying the survey cannot
                // interleave with other code synchronized on the same consent.
                synchronized((tracker.host as ProfileManager).consent) {
                    val survey = (tracker.host as ProfileManager).consent.survey
                    if (survey != null) {
                        survey.applyResult(tracker.sessionContext.context, tracker.eventSink)
                        (tracker.host as ProfileManager).consent.survey = survey
                    }
                }
            }
            else -> {
                val panel = target as MessageListPanelEx
                MessageListPanelEx.jf(panel)
            }
        }
    }
}
