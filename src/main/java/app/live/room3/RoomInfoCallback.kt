/*
 * Reacts to PK state updates for a live room. It records on the host view whether a PK is active
 * and reports the opposing anchor's uid. It then either binds that anchor's video and starts
 * cross-room media relay, or stops the relay and mutes.
 */
package app.live.room3

import app.live.ctrl.PkRoomState
import app.live.listeners.SessionTracker
import StringDecoder.StringDecoder

/** 房间信息变更时按 PK 状态绑定远端视频或停止媒体转发 */
class RoomInfoCallback(val host: LiveRoomView) : Function1<PkRoomState?, Unit> {
    override fun invoke(state: PkRoomState?) {
        // A null state leaves inPk unchanged and reports nothing.
        if (state == null) {
            return
        }
        //根据pk情况替换音视频
        host.inPk = state.isActive
        val pkgInfo = state.pkInfo
        if (pkgInfo == null) {
            return
        }
        // 获取对面主播id
        val pkInfo = pkgInfo.pkTargetInfo
        // A missing target, anchor or uid yields 0, which is still reported and, during a PK,
        // shown and bound.
        val targetAnchoCal = pkInfo?.anchorInfo?.anchorUid?.toInt() ?: 0
        SessionTracker.reportAnchorStatus(
            targetAnchoCal,
            StringDecoder.decode("rkueTtsPkqeoen"),
            StringDecoder.decode("iPohr=nAkcs") + host.inPk
        )
        if (host.inPk) {
            host.roomViewModel!!.roomIdText.value = targetAnchoCal.toString()
            host.bindRemoteVideo(targetAnchoCal)
            // 开启跨频道媒体转发
            val selfToken = pkgInfo.selfInfo?.pkToken ?: StringDecoder.decode("")
            // A missing token or room id falls back to a decoded default.
            val targetRoomId = pkgInfo.pkTargetInfo?.roomId ?: StringDecoder.decode("")
            val targetToken = pkgInfo.pkTargetInfo?.pkToken ?: StringDecoder.decode("")
            host.startMediaRelay(selfToken, targetRoomId, targetToken, host.preView)
        } else {
            host.stopRelayAndMute()
        }


    }
}
