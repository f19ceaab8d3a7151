/*
 * Turns guess-game updates for a room into view-model updates on the shared LiveRoomHolder.
 * Entries of any other play type are logged and ignored. START posts a report or a divider,
 * depending on whether startTime matches the holder uid. RESULT posts a role-specific report and
 * an analytics event. SCORE rebuilds a two-item member list and schedules an EventRunnable on the
 * holder's view three seconds later, and unknown statuses are only logged.
 */
package app.callroom

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.chat.item.CounterItem
import app.chat.item.DividerItem
import app.chat.item.ReportItem
import app.core4.AppResources
import app.core4.Logger
import app.dispatch3.EventRunnable
import app.device.util.AppUtils as EnvInfo
import params.EventParams
import log.api.Analytics
import app.proto2.FunGamePlayType as GamePlayType
import app.proto2.FunGamePlayStatus as GuessGameStage
import app.privateroom.RoomEntry
import com.prirerex.lite.vibe.app.R

/**
 * As a Function2, an instance can be passed directly wherever a (RoomEntry, Boolean) -> Unit
 * callback is expected.
 */
class GameStateHandler(@JvmField val holder: LiveRoomHolder) : Function2<RoomEntry, Boolean, Unit> {
    override fun invoke(info: RoomEntry, from: Boolean) {
        Logger.d(
            StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre"),
            StringDecoder.decode("ftwe=a oalbGocSonfureSFttemsWmuk:") + from + StringDecoder.decode(", info=") + info
        )
        val guessType = GamePlayType.FUN_GAME_PLAY_TYPE_GUESS
        val playType = info.playType
        // This early return means no view model is touched for non-guess games.
        if (playType != guessType) {
            Logger.log(StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre"), StringDecoder.decode("iue mg sosag:nse  t") + playType)
            return
        }
        // The user may be null, and every branch checks it before reading isAnchor or uid. A null
        // user is treated as a non-anchor.
        val properties = holder.currentUser
        when (info.status) {
            GuessGameStage.START -> {
                if (info.startTime == holder.uid) {
                    val viewModel = holder.gameViewModel
                    if (viewModel != null) {
                        // Anchors get qz0 and everyone else gets qzs, for example a null user.
                        val message = if (properties != null && properties.isAnchor) AppResources.getString(R.string.qz0) else AppResources.getString(
                            R.string.qzs
                        )
                        viewModel.playType.update(ReportItem(message))
                    }
                } else {
                    val viewModel = holder.gameViewModel
                    if (viewModel != null) {
                        val isAnchor = properties != null && properties.isAnchor
                        // The texts are resolved, but the divider item takes none of them.
                        if (isAnchor) AppResources.getString(R.string.qzy) else AppResources.getString(R.string.qzw)
                        if (isAnchor) AppResources.getString(R.string.qzz) else AppResources.getString(R.string.qzu)
                        viewModel.gameInfo.update(DividerItem())
                    }
                }
            }
            GuessGameStage.RESULT -> {
                val viewModel = holder.gameViewModel
                if (viewModel != null) {
                    // The id check comes first, so an anchor whose uid matches gets qu5, not qu1.
                    // endTime is turned into a string to compare it with the String uid.
                    val message = if (info.endTime.toString() == properties?.uid) {
                        AppResources.getString(R.string.qu5)
                    } else if (properties != null && properties.isAnchor) {
                        AppResources.getString(R.string.qu1)
                    } else {
                        AppResources.getString(R.string.qzo)
                    }
                    viewModel.playType.update(ReportItem(message))
                }
                val role = EnvInfo.getEnvTag()
                val callInfo = holder.callInfo
                // A null callInfo turns callId into the string "null" instead of skipping the
                // event.
                val callId = (callInfo?.roomCallId).toString()
                val eventBuilder = EventBuilder(StringDecoder.decode("Rpc_SaedecPt"))
                EventParams.putPair("roel", eventBuilder, role, "ci_daenhln", callId)
                Analytics.EventDispatcher.dispatch(eventBuilder, false, 3)
            }
            GuessGameStage.SCORE -> {
                val viewModel = holder.gameViewModel
                if (viewModel != null) {
                    val roomCallInfo = holder.callInfo
                    val score = info.info
                    // All three values must be present, or the member list stays unchanged. The
                    // reset below is scheduled either way.
                    if (score != null && roomCallInfo != null && properties != null) {
                        val arrayList = ArrayList<CounterItem>()
                        // isSelf decides which of index and flags goes to the current user, whose
                        // item always comes first. With index 5 and flags 2, a match gives [(5,
                        // me), (2, peer)], otherwise [(2, me), (5, peer)].
                        val isSelf = score.frameTime.toString() == properties.uid
                        val flags = score.flags
                        val index = score.index
                        if (isSelf) {
                            if (properties.avatarUrl == null) {
                                StringDecoder.decode("")
                            }
                            val uid = properties.uid
                            properties.isFemale
                            val selfItem = CounterItem(index, uid)
                            val anchor = properties.isAnchor
                            // The lookup uses the current user's own uid and anchor flag. A
                            // missing result leaves the peer with the decoded default uid.
                            val userInfo = roomCallInfo.findUserInfo(properties.uid, anchor)?.userInfo
                            if (userInfo?.avatarUrl == null) {
                                StringDecoder.decode("")
                            }
                            val peerUid = userInfo?.uid?.toString() ?: StringDecoder.decode("")
                            userInfo?.isFemale()
                            val peerItem = CounterItem(flags, peerUid)
                            arrayList.add(selfItem)
                            arrayList.add(peerItem)
                        } else {
                            val anchor = properties.isAnchor
                            val userInfo = roomCallInfo.findUserInfo(properties.uid, anchor)?.userInfo
                            if (userInfo?.avatarUrl == null) {
                                StringDecoder.decode("")
                            }
                            val peerUid = userInfo?.uid?.toString() ?: StringDecoder.decode("")
                            userInfo?.isFemale()
                            val peerItem = CounterItem(index, peerUid)
                            if (properties.avatarUrl == null) {
                                StringDecoder.decode("")
                            }
                            val uid = properties.uid
                            properties.isFemale
                            arrayList.add(CounterItem(flags, uid))
                            arrayList.add(peerItem)
                        }
                        viewModel.roomMembers.update(arrayList)
                    }
                }
                // This sits outside the null checks, so every SCORE update posts the runnable
                // after 3000 ms, even when the list was not rebuilt.
                val resetTask = EventRunnable(2, info, holder)
                holder.view.postDelayed(resetTask, 3000L)
            }
            else -> Logger.log(
                StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre"),
                StringDecoder.decode("hntedeoamwlaealGstnluuFSF: se ") + info.status
            )
        }
    }
}
