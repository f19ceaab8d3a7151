/*
 * Reacts to a batch of per-speaker volume reports by finding speakers whose uid is not on the
 * current mic list. For each such speaker it logs, posts a sticky event, and records the uid once
 * in the view model's dynamic join list. It also posts a second sticky event when the speaker is
 * the signed-in user, and reports the anchor status. The mic list arrives as the invoke argument,
 * while the volume reports and the presenter are fixed at construction.
 */
package app.liveroom.mic

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.core4.Logger
import app.event2.EventBus
import io.agora.rtc2.IRtcEngineEventHandler
import app.call5.LogHelper
import app.call5.LogHelper as LogMessages
import app.model7.TaggedValueB
import app.live.listeners.SessionTracker
import app.user3.UserManager

// ── xPT/AudioVolumeHandler.kt ──────────────────────────────────────────

/**
 * 音频音量回调处理
 *
 * 发声用户不在麦位列表中时：发事件、加入动态上麦列表并上报状态
 */
class AudioVolumeHandler(
    val volumeInfos: List<IRtcEngineEventHandler.AudioVolumeInfo>,
    val presenter: LiveMicPresenter
) : (List<LiveMicUserInfo>?) -> Unit {

    /**
     * A null mic list makes every reported speaker count as absent, so each one goes through the
     * whole branch below.
     */
    override fun invoke(micList: List<LiveMicUserInfo>?) {
        // Speakers are handled one at a time, so events and reports go out in the order of
        // volumeInfos.
        volumeInfos.forEach { volumeInfo ->
            if (micList?.firstOrNull { it.uid == volumeInfo.uid.toString() } == null) {
                // The Int uid is matched against the mic entry's String uid through toString(), so
                // 1234 matches "1234" but not "01234".
                val tag = StringDecoder.StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR")
                LogHelper.appendAndLog(
                    StringBuilder().append(StringDecoder.StringDecoder.decode("k sa=nar ckk  tscti ueiodiomep ue")),
                    volumeInfo.uid,
                    tag
                )
                // A sticky post keeps the latest value, so a subscriber that registers later still
                // receives it.
                EventBus.postSticky(TaggedValueB(77837, volumeInfo.uid))

                // 加入动态上麦列表（不重复添加）
                val micViewModel = presenter.micViewModel
                val uid = volumeInfo.uid
                val joinTag = StringDecoder.StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
                LogMessages.appendAndLog("aisail\uff1asndLrtIUddev", StringBuilder(), uid, Logger, joinTag)
                val joinedUids = micViewModel.dynamicJoinUids
                // The contains check keeps each uid in the list at most once, however many volume
                // callbacks report the same speaker.
                if (!joinedUids.contains(uid)) {
                    joinedUids.add(uid)
                }

                // The uid is compared against UserManager.uidAsInt, so this extra event fires only
                // when the absent speaker is the local user.
                if (volumeInfo.uid == UserManager.uidAsInt) {
                    EventBus.postSticky(TaggedValueB(77826, null))
                }

                // This report is sent for every absent speaker, whether or not the uid was already
                // in the join list.
                SessionTracker.reportAnchorStatus(
                    volumeInfo.uid,
                    StringDecoder.StringDecoder.decode("ilaelg_knlli"),
                    StringDecoder.StringDecoder.decode("polol temr mtrauyA")
                )
            }
        }
    }
}
