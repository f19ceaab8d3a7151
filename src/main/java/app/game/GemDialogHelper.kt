package app.game

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chatroom2.WebUtils
import app.core4.DialogFactory
import app.core4.Logger
import app.dialogs.BooleanInvokeDismissClickListener
import app.dialogs.CloseDialogClickListener
import app.config.ConfigStore
import app.elbeto.GameNotification
import app.settings4.GameType
import app.mall.GetMallInfoScene
import org.json.JSONObject
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R

/**
 * 处理GEM请求和结束页面，其余回调委托给 [delegate]
 */

class GemDialogHelper(
    val activity: FragmentActivity,
    val gameType: Int,
    val callback: GameType,
    val delegate: JsBridge,
    val lifecycleOwner: androidx.lifecycle.LifecycleCoroutineScope
) : JsBridge by delegate {
    var volume: Float = 0f
    var progress: Float = 0f
    var muted: Boolean = false

    /**
     * GEM请求处理 - 普通GEM直接充值，免费GEM弹出提示框
     */
    fun onGemRequest(type: GemType, isFree: Boolean) {
        // Types other than NormalGem and FreeGem are ignored.
        when (type) {
            // 普通GEM交易
            GemType.NormalGem -> {
                startRecharge()
            }


            // 免费GEM交易
            GemType.FreeGem -> {
                val paramsResultListener = object : (Boolean) -> Unit {
                    override fun invoke(dontShowAgain: Boolean) {
                        // Only when false comes back is NormalGem passed to setListener. A true
                        // result does nothing more.
                        if (!dontShowAgain) {
                            setListener(GemType.NormalGem)
                        }
                    }
                }
                // 创建对话框
                showFreeGemsDialog(paramsResultListener, isFree)
            }

            else -> {}
        }
    }

    private fun showFreeGemsDialog(
        listener: (Boolean) -> Unit,
        isFree: Boolean
    ) {

        val rootView =
            LayoutInflaterProvider.getInflater(activity).inflate(
                R.layout.mak,
                null,
                false
            )

        val message = rootView.findViewById<TextView>(R.id.haw)
        // isFree picks the message text and is also passed as the flag to the confirm listener.
        val textRes = if (isFree) {
            R.string.q9a
        } else {
            R.string.q9f
        }
        // 设置文本
        message?.setText(textRes)

        val dialog = DialogFactory.createFullScreenDialog(
            activity,
            rootView
        )

        // Back press or an outside tap closes the dialog without calling the listener.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // 关闭按钮点击事件
        val closeView = rootView.findViewById<View>(R.id.o1c)
        closeView?.setOnClickListener(
            CloseDialogClickListener(closeView, dialog)
        )

        val confirmView = rootView.findViewById<View>(R.id.dav)
        confirmView?.setOnClickListener(
            BooleanInvokeDismissClickListener(
                confirmView,
                listener,
                isFree,
                dialog
            )
        )

        dialog.show()
    }

    /**
     * Hands the game the user's new coin balance through the bridge ([dispatchMessage] with the
     * balance and the user id).
     */
    fun updateBalance(balance: Int, uid: String) {
        dispatchMessage(balance, uid)
    }

    /**
     * Hands a pushed game notification to the game through the bridge, as the social game host hands its game the
     * same envelope (SendProtoReportJob): the message's bytes as Base64 text, under the social host's event name
     * (the web games' function name is not in the tree).
     */
    fun runOssEvent(notification: GameNotification) {
        callJsWithString(StringDecoder2.decode("ncieeRyevtoifd"), ConfigStore.encode(GameNotification.ADAPTER.encode(notification)))
    }

    /**
     * The room game page's mall info (BaiShun only, RoomGameJsImp.gameLoaded). The tree has the request message
     * (app.mall.GetMallInfoRequest) but no service or reply for it, so nothing is loaded and the game gets no mall
     * info.
     */
    suspend fun loadMallInfo(scene: GetMallInfoScene) {
    }

    /**
     * The page's request for the user's game assets (RoomGameJsImp.postMessage). No game-asset service is in the
     * tree (the game host's side): nothing is fetched and [callback] gets no reply.
     */
    suspend fun fetchAssets(data: String, callback: String) {
    }

    /**
     * The page's payment notice for the game (RoomGameJsImp.postMessage). Nothing in the tree pays a game: nothing
     * is paid and [callback] gets no reply, so the game stays unpaid.
     */
    fun notifyPayment(callback: String, uid: String, liveId: String, isFreeGift: Boolean) {
    }

    /**
     * Forwards a game action to the BaiShun game (RoomGameJsImp.sendGameAction: "game actions go to BaiShun only")
     * through the bridge's status call, which hands the game the same type/params envelope the page sent.
     */
    fun handleGameAction(type: Int, params: JSONObject) {
        onStatus(type, params.toString())
    }

    /**
     * 开始充值
     */
    fun startRecharge() {
        Logger.d(
            StringDecoder2.decode("BGMSEA"),
            StringDecoder2.decode("gRecgghemer taae")
        )
        // Recharge itself is left to WebUtils.checkEventAccess.
        WebUtils.checkEventAccess(activity)
    }

    /**
     * The page's fold button (YomiGameJsImp.onClickFold): the fold itself is the GameStatusEvent the bridge posts right
     * after, as RoomGameJsImp.foldGame does with no controller call; the helper has nothing of its own to change.
     */
    fun fold() {
    }

    /**
     * Closes the game the page asked to close (GameJsInterface's closeGame outside mode 2): the
     * helper holds no dialog of its own, so this ends the game's activity as [finishActivity] does
     * (nothing in the tree builds the bridge in another mode).
     */
    fun dismiss() = finishActivity()

    /**
     * 完成当前Activity
     */
    fun finishActivity() {
        // Only gameType 2 finishes the activity. Other types keep it open, including after a
        // failed room join.
        var result = 2
        if (gameType == result) {
            activity.finish()
        }
    }
}
