/*
 * Queues gift selections, forwards each one to a GiftSendViewModel and exposes send progress as
 * GiftState events. submitResult records the selection in pendingGifts, emits Loading and starts
 * the send. Results come back through resultLiveData to an observer built from this queue, and
 * GiftResultProcessor works on the same pendingGifts and eventFlow. An entry stays pending until a
 * success or failure result with the same giftId removes it.
 */
package app.selnorel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

import app.status.SendStatus as GiftSendMode
import StringDecoder.StringDecoder
import app.banner3.GiftSendViewModel
import app.dialog.api.DialogEventSource
import app.dialog.api.GiftSelection
import app.dialog.api.GiftState
import app.core4.ErrorLogger
import app.util.AppUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 管理礼物发送队列与 ViewModel 交互，将结果转换为状态事件
 */
class GiftSendQueue(
    val fragmentManager: FragmentActivity?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner,
) : DialogEventSource {

    /**
     * Has no replay and no buffer, so emit suspends until every active collector takes the value,
     * and events emitted while nothing collects are lost.
     */
    val eventFlow = MutableSharedFlow<GiftState>()
    /**
     * Hands collectors a read-only view, so they cannot emit.
     */
    override fun getEvents(): SharedFlow<GiftState> = eventFlow.asSharedFlow()
    val viewModelLazy = lazy {
        ViewModelProvider(viewModelStoreOwner).get(GiftSendViewModel::class.java)
    }

    // 等待发送结果的礼物，用于与返回结果匹配
    val pendingGifts = ArrayList<GiftSelection>()

    /**
     * Reading viewModelLazy.value here creates the ViewModel during construction, and
     * LiveData.observe must be called on the main thread, so the queue has to be built there.
     * Observation ends when lifecycleOwner is destroyed.
     */
    init {
        // 侦听 ViewModel 返回的礼物发送结果
        viewModelLazy.value.resultLiveData.observe(
            lifecycleOwner,
            GiftResultHandler(this)
        )
    }

    override fun submitResult(selection: GiftSelection) {
        ErrorLogger.d(
            StringDecoder.decode("SCedrlnptnltGmIefloiro"),
            StringDecoder.decode("s:= nffddIeiigGtt") + selection.giftInfo.giftId + StringDecoder.decode(",Ugatrt=de i") +
                selection.senderName + StringDecoder.decode(", otnc=u") + selection.quantity
        )
        // The add and the Loading emit run in lifecycleOwner's scope, which is cancelled on
        // destroy, while startSend below runs outside that coroutine.
        lifecycleOwner.lifecycleScope.launch {
            // 入队并上报事件
            pendingGifts.add(selection)
            eventFlow.emit(GiftState.Loading)
        }
        // 提交到 ViewModel 处理实际的发送逻辑
        viewModelLazy.value.startSend(
            GiftSendViewModel.GiftSendRequest(
                selection.giftInfo,
                selection.receiverName,
                selection.senderName,
                UserInfo().apply {
                    // GiftResultProcessor uses these same two fields for its fallback target user
                    // when a result carries no targetUser.
                    uid = selection.senderName
                    nickName = selection.message
                },
                StringDecoder.decode(""),
                selection.giftInfo.giftType.orEmpty(),
                StringDecoder.decode("rsiovneptenitaihl_i"),
                AppUtils.buildUniqueName(selection.senderName),
                1,
                selection.quantity,
                StringDecoder.decode(""),
                selection.quantity,
                selection.remark,
                StringDecoder.decode("snlieg"),
                1,
                null,
                -1,
                RoomModeType.MODE_NONE.value,
                null,
                null,
                -1,
                GiftSendMode.Normal,
                null,
                null,
            ),
            true
        )
    }
}
