/*
 * Shows the hourly rank label only while the room's hour rank is positive, and opens
 * HourlyRankingDialog from two paths: a tap on the label and a ValueBox bus event with code 4202.
 * Each room info update that carries an hour rank also sends an analytics record built from
 * roomViewModel's title, the current user's role, the rank count and the room mode. A tap sends
 * the same record with a different first value before it opens the dialog. Both dialog paths read
 * the same roomViewModel fields and differ only in the source string.
 */
package app.live.gift2

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import StringDecoder.StringDecoder
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.room5.HourlyRankingDialog
import app.message2.AnalyticsTracker
import app.rank.HourlyRankingCode
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.RoomHourRankInfo
import org.greenrobot.eventbus.ThreadMode

@app.event2.Subscribe
class HourRankHolder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner) {
    /**
     * Null until bindView runs, so visibility changes made before that pass null to
     * setVisibleOrGone.
     */
    var rankView: TextView? = null

    override fun onRoomInfoUpdated(liveRoomInfo: LiveRoomInfo) {
        val roomHourRank: RoomHourRankInfo? = liveRoomInfo.roomHourRank
        // Without hour rank data the whole update is skipped, including analytics.
        if (roomHourRank != null) {
            Log.i(StringDecoder.decode("RRrmCrnekotrHllounoooa"), StringDecoder.decode("ofdhontog nsR:n Icao smhiwCie") + roomHourRank.rank)
            // For example, rank 3 shows the label, while 0 or a negative rank hides it.
            ViewAndNetUtil.setVisibleOrGone(rankView, roomHourRank.rank > 0)
            val value = StringDecoder.decode("shwo")
            val value2 = roomViewModel!!.titleText.value ?: StringDecoder.decode("")
            val currentUser = UserManager.currentUser
            val str1 = currentUser?.role ?: StringDecoder.decode("")
            // A null rank count becomes the text "null" here, because Kotlin's toString on a
            // nullable value returns that.
            val value7 = roomViewModel!!.rankCount.value.toString()
            AnalyticsTracker.sendQuintupleFive(
                value,
                value2,
                str1,
                value7,
                roomViewModel!!.roomMode.toString(),
            )
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which showing a dialog through the
     * fragment manager requires.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(valueBox: ValueBox) {
        val i = valueBox.code
        if (i == 4202) {
            // A null rank count becomes roomCode -1, and a non-Int value throws
            // ClassCastException. The game profit ranking code is chosen only when roomInfo's
            // gameRankTop is true, so null room info picks the NONE code.
            HourlyRankingDialog.show(
                fragmentManager = host!!.supportFragmentManager,
                liveId = roomViewModel!!.roomName,
                enableFlag = roomViewModel!!.isSelfRoomHost(),
                roomCode = roomViewModel!!.rankCount.value as Int? ?: -1,
                roomMode = roomViewModel!!.roomMode,
                rankingCode =
                    (if (roomViewModel!!.roomInfo
                            .value?.gameRankTop == true
                    )
                        HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT
                    else HourlyRankingCode.HOURLY_RANKING_CODE_NONE)
                        .value,
                initialPage = 0,
                roomSource = StringDecoder.decode("pciueenls_brc")
            )
        }
    }

    override fun bindView(view: View) {
        rankView = view.findViewById(R.id.o0y)
        ViewUtils.setClickHandler(rankView) {
            val value = StringDecoder.decode("ccikl")
            val value2 = roomViewModel!!.titleText.value ?: StringDecoder.decode("")
            val currentUser = UserManager.currentUser
            val str1 = currentUser?.role ?: StringDecoder.decode("")
            val value7 = roomViewModel!!.rankCount.value.toString()
            AnalyticsTracker.sendQuintupleFive(
                value,
                value2,
                str1,
                value7,
                roomViewModel!!.roomMode.toString(),
            )
            HourlyRankingDialog.show(
                fragmentManager = host!!.supportFragmentManager,
                liveId = roomViewModel!!.roomName,
                enableFlag = roomViewModel!!.isSelfRoomHost(),
                roomCode = roomViewModel!!.rankCount.value as Int? ?: -1,
                roomMode = roomViewModel!!.roomMode,
                rankingCode =
                    (if (roomViewModel!!.roomInfo
                            .value?.gameRankTop == true
                    )
                        HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT
                    else HourlyRankingCode.HOURLY_RANKING_CODE_NONE)
                        .value,
                initialPage = 0,
                roomSource = StringDecoder.decode("romo")
            )
        }
    }
}
