/*
 * Measures the on-screen centers of mic-seat avatars, seat name labels, one separately tracked
 * user's avatar and a gift icon, then returns them by 1-based seat number or by user uid. Call
 * setRoomState first: it stores the scene, the mode and the special uid, and it empties the cached
 * maps. capturePositions then measures and fills the maps only while micPositions is empty.
 * setMicUsers supplies the list that findMicPosition and hasMicUser use to turn a uid into a
 * 0-based index, which is also the key into micPositions. All of this state sits in one shared
 * singleton object.
 */
package app.live.listeners

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.lib_commons.model.live.MicPositionData
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.widget.RoomVideoPartyMicRegionView
import com.prirerex.lite.vibe.app.widget.RoomVideoPartyMicRegionViewGroup

import arrays.ArrayChecks
import app.dispatch3.ErrorLog as ErrorLogHelper
import app.core4.Logger
import app.text.LogChain as IntLogHelper
import app.text.LogChain as LogTextBuilder
import StringDecoder.StringDecoder
import app.text.TextChecks

/**
 * @Description: 麦位位置追踪辅助类 - 负责管理和获取麦位的屏幕位置
 */
object MicPositionTracker {

    private val TAG: String
        get() = StringDecoder.decode("RneIromaMcifnooaMg")

    /** 麦位索引到屏幕位置的映射 */
    private val micPositions = HashMap<Int, IntArray>()

    /** 麦位索引到文字中心位置的映射 */
    private val textPositions = HashMap<Int, IntArray>()

    /** 单独记录位置的用户 uid */
    private var specialUid: String? = null

    /** 当前房间场景 */
    private var roomScene: Int = -1

    /** 房间模式类型 */
    private var roomMode: Int = 0

    /** 麦上用户列表 */
    var micUsers: List<LiveMicUserInfo>? = null
        // Set only through setMicUsers (scene 3 keeps the old list); no generated setter clashes with it.
        private set

    /** 场景 1 下单独用户的位置 */
    private var hostPosition: IntArray? = null

    /** 视频房场景 2 下单独用户的位置 */
    private var ownerPosition: IntArray? = null

    /** 图片视图的中心位置 */
    var giftPosition: IntArray? = null

    /**
     * A null activity does nothing. The views must already be laid out, because before layout
     * getLocationOnScreen and width/height give zeros.
     */
    fun capturePositions(activity: FragmentActivity?) {
        if (activity == null) return

        // Scene 3 measures only two views, stored under keys 0 and 1, and leaves textPositions
        // alone. It measures only while the map is empty, so later calls reuse the first result.
        if (roomScene == 3) {
            Logger.d(
                TAG,
                StringDecoder.decode("ceRerosuaaosztoaciPSmiconoagiamMlAtvlraiit=n ePeet.rl") + micPositions.size
            )
            if (micPositions.isEmpty()) {
                try {
                    val ivLeftPk = activity.findViewById<View>(R.id.ob3)
                    val ivRightPk = activity.findViewById<View>(R.id.obd)

                    val leftPos = measureCenter(ivLeftPk)
                    val rightPos = measureCenter(ivRightPk)

                    // A center is stored only if both coordinates are positive. For example, an
                    // unplaced view of size 0 at (0,0) gives (0,0) and is skipped, so the next
                    // call tries again.
                    if (ArrayChecks.hasValues(leftPos) && leftPos != null && leftPos[0] > 0 && leftPos[1] > 0) {
                        micPositions[0] = leftPos
                    }
                    if (ArrayChecks.hasValues(rightPos) && rightPos != null && rightPos[0] > 0 && rightPos[1] > 0) {
                        micPositions[1] = rightPos
                    }
                    Logger.d(
                        TAG,
                        StringDecoder.decode("ceRefsliS PavatitmeorAwltearteiaVtigunlaocoo=eP") + leftPos +
                                StringDecoder.decode(" eoVii=ohrtingPwist") + rightPos
                    )
                } catch (_: Throwable) {
                }
            }
        } else {
            try {
                // The host center is measured only while hostPosition is null, so it stays fixed
                // across later calls. If the card is missing, the log still runs and shows 0 and
                // 0.
                if (hostPosition == null && roomScene == 1) {
                    val hostPosArray = intArrayOf(0, 0)
                    activity.findViewById<CardView>(R.id.o0v)?.let { hostAvatar ->
                        hostAvatar.getLocationOnScreen(hostPosArray)
                        hostPosArray[0] += hostAvatar.width / 2
                        hostPosArray[1] += hostAvatar.height / 2
                        hostPosition = hostPosArray
                    }
                    Logger.d(
                        TAG,
                        StringDecoder.decode("ceeuelgcrt=aatAxal Sa") + hostPosArray[0] +
                                StringDecoder.decode(" =y") + hostPosArray[1]
                    )
                }
            } catch (_: Throwable) {
            }

            if (micPositions.isEmpty()) {
                Logger.d(
                    TAG,
                    StringDecoder.decode("cettMilsxinMnmtt laoooPrloocciPi=nnaui iseca") + micPositions
                )
                // Both maps are cleared together so the text centers never outlive the seat
                // centers they go with.
                micPositions.clear()
                textPositions.clear()

                // In video party mode, keys follow the iteration order of micViewMap.values,
                // counting from 0, not the map's own keys.
                if (roomScene == 2 && roomMode == RoomModeType.MODE_VIDEO.value) {
                    val posMap = HashMap<Int, IntArray>()
                    val textPosMap = HashMap<Int, IntArray>()
                    try {
                        val regionView = activity.findViewById<RoomVideoPartyMicRegionViewGroup>(R.id.hus)
                        if (regionView != null) {
                            var position = 0
                            regionView.micViewMap.values.forEach { view ->
                                val avatarView = view.findViewById<AvatarImageView>(R.id.du_)
                                val textView = view.findViewById<DtTextView>(R.id.hpt)

                                val avatarPos = intArrayOf(0, 0)
                                avatarView.getLocationOnScreen(avatarPos)
                                // Center is the top-left corner plus half the size: a 80x60 avatar
                                // whose corner sits at (100, 200) is stored as (140, 230).
                                avatarPos[0] += avatarView.width / 2
                                avatarPos[1] += avatarView.height / 2
                                posMap[position] = avatarPos

                                val textPos = intArrayOf(0, 0)
                                textView.getLocationOnScreen(textPos)
                                textPos[0] += textView.width / 2
                                textPos[1] += textView.height / 2
                                textPosMap[position] = textPos

                                view.getWidth()
                                position++
                            }
                        }
                    } catch (e: Exception) {
                        ErrorLogHelper.logException("cetolsrai crMei:iua nrcoPlot", StringBuilder(), e, Logger, TAG)
                    }
                    // 出错或找不到视图时保留已采集的部分结果
                    val result = Pair(posMap, textPosMap)

                    // Whatever the loop collected before an exception is kept, so the seats can be
                    // only partly filled.
                    micPositions.putAll(result.first)
                    textPositions.putAll(result.second)

                    try {
                        val ownerPosArray = intArrayOf(0, 0)
                        // ownerPosition is replaced on each run of this branch when the view
                        // exists. Otherwise it keeps its old value.
                        activity.findViewById<ImageView>(R.id.o7f)?.let { ownerAvatar ->
                            ownerAvatar.getLocationOnScreen(ownerPosArray)
                            ownerPosArray[0] += ownerAvatar.width / 2
                            ownerPosArray[1] += ownerAvatar.height / 2
                            ownerPosition = ownerPosArray
                        }
                        Logger.d(
                            TAG,
                            StringDecoder.decode("cerP aao=iootCndrcyatleVisPovtluiex") + ownerPosArray[0] +
                                    StringDecoder.decode(" =y") + ownerPosArray[1]
                        )
                    } catch (e: Throwable) {
                    }
                } else {
                    val gridId: Int
                    val maxCount: Int
                    // Scenes 1 and 2 read the same grid and differ only in how many children they
                    // read: 4 or 10. Any other scene reads none, so micPositions stays empty.
                    when (roomScene) {
                        1 -> {
                            gridId = R.id.ozy
                            maxCount = 4
                        }

                        2 -> {
                            gridId = R.id.ozy
                            maxCount = 10
                        }

                        else -> {
                            gridId = 0
                            maxCount = 0
                        }
                    }
                    val posMap = HashMap<Int, IntArray>()
                    try {
                        val gridView = activity.findViewById<RecyclerView>(gridId)
                        for (i in 0 until maxCount) {
                            // Children are indexed among the views the RecyclerView currently has
                            // attached. When there are fewer than maxCount, getChildAt gives null
                            // and the next call throws. The catch below ends the loop and keeps
                            // the seats already measured.
                            val item = gridView.getChildAt(i)
                            val ivMicStatus = item.findViewById<View>(R.id.du_)
                            // ivSound is read only for the log line.
                            val ivSound = item.findViewById<View>(R.id.op3)

                            val posArray = intArrayOf(0, 0)
                            ivMicStatus.getLocationOnScreen(posArray)
                            posArray[0] += ivMicStatus.width / 2
                            posArray[1] += ivMicStatus.height / 2

                            posMap[i] = posArray
                            val width = item.width
                            Logger.d(
                                TAG, StringDecoder.decode("cetdlsnai=ciM ixiua:necoPlot") + i + " " +
                                        posArray[0] + "-" + posArray[1] +
                                        StringDecoder.decode(",oiiecihWR=dVtwhdlto ") + ivSound.width +
                                        StringDecoder.decode(",e WohiiVwtordt=") + width
                            )
                        }
                    } catch (e: Exception) {
                        ErrorLogHelper.logException("cetolsrai crMei:iua nrcoPlot", StringBuilder(), e, Logger, TAG)
                    }

                    // Even a partial map is stored. If it is still empty, the next call measures
                    // again.
                    micPositions.putAll(posMap)
                }
            }
        }

        // The gift icon is measured again on every call, even when cached seat positions are
        // reused.
        captureGiftPosition(activity)
    }

    /**
     * Returns null for a null view or if measuring throws. Otherwise it returns the [x, y] center.
     */
    private fun measureCenter(ivLeftPk: View?): IntArray? {
        Logger.d(TAG, StringDecoder.decode("ceieaswVocoaPlitinwetvlu i=") + ivLeftPk)
        try {
            val position = IntArray(2)
            if (ivLeftPk != null) {
                ivLeftPk.getLocationOnScreen(position)
                position[0] += ivLeftPk.width / 2
                position[1] += ivLeftPk.height / 2
                Logger.d(
                    TAG,
                    StringDecoder.decode("ceiaiolscouiV=nPwtxta el") + position[0] +
                            StringDecoder.decode(" =y") + position[1]
                )
                return position
            }
        } catch (t: Throwable) {
        }
        return null
    }

    fun captureGiftPosition(activity: FragmentActivity?) {
        if (activity == null) return
        try {
            val giftPos = intArrayOf(0, 0)
            // giftPosition changes only when the icon is found. If it is missing, the old value
            // stays and the log shows 0 and 0.
            activity.findViewById<ImageView>(R.id.o7l)?.let { giftIcon ->
                giftIcon.getLocationOnScreen(giftPos)
                giftPos[0] += giftIcon.width / 2
                giftPos[1] += giftIcon.height / 2
                giftPosition = giftPos
            }
            Logger.d(
                TAG,
                StringDecoder.decode("ceSalteat=frGAixnuaeg cBtlat") + giftPos[0] +
                        StringDecoder.decode(" =y") + giftPos[1]
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * position is 1-based. For example, position 1 checks micUsers[0]. The result is true only
     * when that entry exists and its uid is non-null and not blank.
     */
    fun hasMicUser(position: Int): Boolean {
        val index = position - 1
        return index >= 0 && index < (micUsers?.size ?: 0) &&
                !micUsers?.get(index)?.uid.let { it == null || TextChecks.isBlank(it) }
    }

    /**
     * Turns the 1-based seat number into the 0-based key. It returns null for seats that were
     * never captured or were cleared by setRoomState.
     */
    fun getMicPosition(position: Int): IntArray? {
        val builder = StringBuilder()
        LogTextBuilder.appendCount("gsomMoIeidirItiicFtcmoPni=dMc ", builder, position, " ioliM=omntinrPcosa")
        Logger.d(TAG, builder.append(micPositions).toString())
        return micPositions[position - 1]
    }

    fun findMicPosition(uid: String?): MicPositionData? {
        // In scene 1 the special uid is answered with index -1 and hostPosition, which may still
        // be null if the host card was never measured.
        if (uid == null || TextChecks.isBlank(uid)) return null
        if (roomScene == 1 && uid == specialUid) {
            return MicPositionData().apply {
                index = -1
                position = hostPosition
                this.uid = uid
            }
        }
        val micUser = if (TextChecks.isBlank(uid)) null else {
            // An unknown uid gives index -1. micPositions holds no entry under that key, so the
            // result is an object with a null position rather than null.
            val index = micUsers?.indexOfFirst { it.uid == uid } ?: -1
            val pos = micPositions[index]
            MicPositionData().apply {
                this.index = index
                position = pos
                this.uid = uid
            }
        }
        // The owner fallback applies only after the seat lookup found no position, and only in
        // scene 2 video mode for the special uid.
        if (micUser?.position == null &&
            roomScene == 2 &&
            roomMode == RoomModeType.MODE_VIDEO.value &&
            uid == specialUid
        ) {
            return MicPositionData().apply {
                index = -1
                position = ownerPosition
                this.uid = uid
            }
        }
        return micUser
    }

    /**
     * Uses the same 1-based to 0-based conversion as getMicPosition but reads textPositions. The
     * log line prints micPositions.
     */
    fun getTextPosition(position: Int): IntArray? {
        val builder = StringBuilder()
        LogTextBuilder.appendCount("gsomMoIeidirItiicFtcmoPni=dMc ", builder, position, " ioliM=omntinrPcosa")
        Logger.d(TAG, builder.append(micPositions).toString())
        return textPositions[position - 1]
    }

    fun setMicUsers(users: List<LiveMicUserInfo>?) {
        IntLogHelper.appendAndLog(
            StringBuilder().append(StringDecoder.decode("ucodspiTMyipotetLr=e am")),
            roomScene,
            Logger,
            TAG
        )
        // In scene 3 the new list is ignored and the previous list stays in use. The call is still
        // logged first.
        if (roomScene == 3) return
        micUsers = users
        Logger.d(TAG, StringDecoder.decode("uczMii=stps eaiLdte") + micUsers?.size)
    }

    fun setRoomState(scene: Int, mode: Int, uid: String?) {
        this.roomScene = scene
        this.specialUid = uid
        this.roomMode = mode
        Logger.d(
            TAG,
            StringDecoder.decode("uoopTTera tmm=yepoeoRpyd") + roomScene +
                    StringDecoder.decode(" di=wreoUn") + uid
        )

        // Clearing the maps makes the next capturePositions measure again. hostPosition,
        // ownerPosition, giftPosition and micUsers are not reset here.
        micPositions.clear()
        textPositions.clear()
    }
}
