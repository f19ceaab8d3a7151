/*
 * Shows live-room banners one at a time inside a FrameLayout. Items come from EventBus handlers,
 * go through enqueue into a FIFO queue, and showNext takes the head, picks one of four prebuilt
 * views, fills it and runs a slide-in, hold and slide-out animation. The busy and paused flags are
 * the shared state: showNext does nothing while busy, and hideAction, run after the exit animation
 * or on cancellation, clears busy and starts the next item unless paused. A 0x1019 event pauses
 * the chain, and onRoomInfoUpdated resumes it.
 */
package app.live.gift2

import StringDecoder.StringDecoder
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics4.EventBuilder
import app.animation.HorizontalSlideAnimatorFactory
import app.banner4.GameWonIconTarget
import app.service.ServiceRegistry
import app.call.ui.CallMediaHelper
import app.chat.model.GroupKeyHolder
import app.chat.model.SessionKeyHolder
import app.core4.LogModule
import app.core4.Logger
import app.event2.BindEventBus as RegisterEventBus
import org.greenrobot.eventbus.Subscribe
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.GameEntry
import app.live.model2.GiftMessage
import app.live.model2.GiftMessageItem
import app.live.model2.RankPopup
import app.live.model2.ResultWrapper
import app.live.notice.LiveRoomInfo2
import app.live.notice.LuckyGiftCmd
import app.prefs3.TimingSettings
import app.ui12.ViewAndNetUtil
import app.util.setVisibleOrGone
import app.util3.AppUtils
import config.AppConfig
import app.user3.UserManager
import util.isOneOrTwo
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.GameRankFloatAnimView
import com.prirerex.lite.vibe.app.live.view.GameWonFloatAnimView
import com.prirerex.lite.vibe.app.live.view.GiftLargeAmountFloatView
import com.prirerex.lite.vibe.app.live.view.GiftWonFloatAnimView
import com.bumptech.glide.Glide
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.audit.WebViewDialog
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class FloatViewController(
    layout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
) : RoomPresenter(layout, lifecycleOwner) {
    private val container = layout
    /**
     * The lambda supplies the display width in pixels to the factory that builds the enter and
     * exit animators used in showNext.
     */
    @JvmField val widthProvider = HorizontalSlideAnimatorFactory { container.context.resources.displayMetrics.widthPixels.toFloat() }
    /**
     * Pending items of mixed types, added at the tail by enqueue and taken from the head by
     * showNext.
     */
    private val queue = LinkedList<Any>()
    /**
     * True from the moment showNext takes an item until hideAction runs, or until the item turns
     * out to have an unknown type.
     */
    var busy = false
    /**
     * Set by event 0x1019 and cleared by onRoomInfoUpdated; while it is set, hideAction does not
     * pull the next item.
     */
    private var paused = false
    val hideAction = {
        container.visibility = View.GONE
        busy = false
        if (!paused) showNext()
    }

    private var currentJob: Job? = null

    override fun bindView(view: View) {
    }

    /**
     * Room info arriving clears any pause and restarts the queue; if a banner is still showing,
     * the busy guard makes this call a no-op.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        paused = false
        showNext()
    }

    fun enqueue(item: Any) {
        // When this check is true the item is dropped after logging, before the queue or limiter
        // is consulted.
        if (app.core4.CodeMatcher.containsCode(48, 44)) {
            Logger.i(StringDecoder.decode("RtorStmeerleonaFloooCnlrc"), StringDecoder.decode("cdnd natat doaa"))
            return
        }
        Logger.i(
            StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
            StringDecoder.decode("adDatd a") + item + StringDecoder.decode(" e ulsQoezft eaiu") + queue.size +
                StringDecoder.decode(" LMfitx nage") + limiter.getCount()
        )
        val queue = this.queue
        // The limit is checked before adding, so the queue can reach one more than getCount().
        // With a count of 3, an item is accepted at size 3 and rejected at size 4, and the
        // rejection is counted through EventBuilder.
        if (queue.size > limiter.getCount()) {
            EventBuilder(StringDecoder.decode("gn_ibzlart__ehrie_icamtisfen")).commit(5)
            return
        }
        queue.add(item)
        showNext()
    }

    private fun showNext() {
        Logger.d(StringDecoder.decode("RtorStmeerleonaFloooCnlrc"), StringDecoder.decode("ctx eNkhec") + busy)
        if (busy) return
        val queue = queue
        // poll returns null on an empty queue, which ends the chain until the next enqueue.
        val item = queue.poll()
        if (item == null) return
        container.visibility = View.VISIBLE
        Logger.d(StringDecoder.decode("RtorStmeerleonaFloooCnlrc"), StringDecoder.decode("pya l") + item)
        // busy is set before the view is filled, so an enqueue made while this banner is showing
        // only queues its item.
        busy = true

        // Each known item type maps to a pair of its prebuilt view and a block that fills that
        // view. The block runs later, inside the coroutine.
        val (view, populate) = when (item) {
            is LuckyGiftCmd -> Pair(giftWonView) {
                (giftWonView as? GiftWonFloatAnimView)?.bind(item, isSameRoom(), roomViewModel!!.roomName)
            }

            is GiftMessageItem -> Pair(giftLargeView, GiftLargeAmountBinder(this, item))

            is LiveRoomInfo2 -> Pair(gameWonView) {
                (gameWonView as? GameWonFloatAnimView)?.let { v ->
                    val isSameRoom = isSameRoom()
                    val currentRoomId = roomViewModel!!.roomName

                    v.roomInfo = item
                    ImageLoader.load(v.context, v.iconView, item.gameInfo?.icon)
                    ImageLoader.loadAvatar(v.context, v.avatarView, item.userInfo?.avatarUrl, placeholder = R.mipmap.st_)
                    v.nameView.text = item.userInfo?.nickname
                    v.amountView.text = item.displayCoins.toString()
                    // The description is shown only for a different, non-empty liveId when
                    // isSameRoom() is false. An exotic anchor never sees it for room types
                    // matching isOneOrTwo(). Other viewers always see it, and anchors or party
                    // anchors see it only when roomType is 2; for example, an anchor shown
                    // roomType 1 gets it hidden.
                    if (!item.liveId.isNullOrEmpty() && item.liveId != currentRoomId && !isSameRoom) {
                        val properties = UserManager.getCurrentUser()
                        if (properties == null || !properties.isExoticAnchor || !item.roomType.isOneOrTwo()) {
                            if (!UserManager.isAnchor() && !UserManager.isPartyAnchor) {
                                v.descriptionView.setVisibleOrGone(true)
                            } else {
                                v.descriptionView.setVisibleOrGone(item.roomType == 2)
                            }
                        } else {
                            v.descriptionView.setVisibleOrGone(false)
                        }
                    } else {
                        v.descriptionView.setVisibleOrGone(false)
                    }

                    // 加载图标
                    Glide
                        .with(v.context)
                        .`as`(Drawable::class.java)
                        .load(item.currencyIcon)
                        .into(GameWonIconTarget(v))
                }
            }

            is RankPopup -> Pair(gameRankView, GameRankBinder(this, item))

            else -> {
                Logger.e(
                    StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
                    StringDecoder.decode("Fg tbta:i aoornuamlFadeD   ") + item + StringDecoder.decode(" pteousptonr d")
                )
                // An unknown item releases busy and moves straight on to the next one, so one bad
                // entry cannot stall the queue. The recursion depth is bounded by the queue
                // length.
                busy = false
                showNext()
                return
            }
        }

        val job = lifecycleOwner.lifecycleScope.launch {
            populate()
            // Starts the enter animator with getDelay(). Its end action waits getOffset()
            // milliseconds through postDelayed, then runs the exit animator with getLimit(), whose
            // end action is hideAction, which chains to the next item.
            widthProvider.enterAnimator(limiter.getDelay().toLong(), view).withEndAction { view.postDelayed({ widthProvider.exitAnimator(limiter.getLimit().toLong(), view).withEndAction(hideAction).start() }, limiter.getOffset().toLong()) }.start()
        }
        job.invokeOnCompletion {
            // Only a cancelled job takes this path: the view is hidden and hideAction releases
            // busy. Because a cancel comes from the pause event, paused is already set and nothing
            // new is shown.
            if (it is CancellationException) {
                view.visibility = View.GONE
                hideAction()
            }
        }
        currentJob = job
    }

    /**
     * These four views are created and added to the container while the object is being built, in
     * this order, so they exist before the first showNext.
     */
    val giftLargeView = createView(FloatType.GiftLarge)
    private val giftWonView = createView(FloatType.GiftWon)
    private val gameWonView = createView(FloatType.GameWon)
    val gameRankView = createView(FloatType.GameRank)

    private fun createView(type: FloatType): FrameLayoutWrapper {
        val layout = container
        val v: FrameLayoutWrapper = when (type) {
            FloatType.GiftLarge -> GiftLargeAmountFloatView(layout.context, null).apply {
                onGiftFloatAnimClick = { title, result -> handleFloatClick(this@FloatViewController, title, result) }
            }

            FloatType.GiftWon -> GiftWonFloatAnimView(layout.context, null).apply {
                onGiftFloatAnimClick = { title, result -> handleFloatClick(this@FloatViewController, title, result) }
            }

            FloatType.GameWon -> GameWonFloatAnimView(layout.context, null).apply {
                onGameFloatAnimClick = { title, result -> handleFloatClick(this@FloatViewController, title, result) }
            }

            FloatType.GameRank -> GameRankFloatAnimView(layout.context, null).apply {
                onGameRankFloatAnimClick = { popup ->
                    ServiceRegistry.get(WebViewDialog::class.java).show(
                        this@FloatViewController.context,
                        AppConfig.h5BaseUrl + popup.deeplink
                    )
                }
            }
        }
        Logger.d(
            StringDecoder.decode("RtorStmeerleonaFloooCnlrc"), StringDecoder.decode("cradee t") + v.javaClass.simpleName
        )
        v.visibility = View.GONE
        val params = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin is 42dp when isChatEnabled and 85dp otherwise. It is read once, when each
        // view is created.
        val topMarginDp = if (isChatEnabled) 42 else 85
        params.topMargin = ViewAndNetUtil.dpToPxInt(topMarginDp)
        params.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
        // All four views share the container, hidden until used, and later additions draw above
        // earlier ones.
        layout.addView(v, params)
        return v
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            0x1019 -> {
                // A repeated pause is ignored, so only the first cancels the running job.
                if (paused) return
                paused = true
                // 暂停并停止当前浮动动画
                currentJob?.cancel()
            }

            0x105C -> {
                val message = event.value as? GiftMessage ?: return
                // With isVideoEnabled, only items without a liveId are queued. A null result from
                // toItems queues nothing.
                message.toItems()
                    ?.filter {
                        !isVideoEnabled || it.liveInfo?.liveId.isNullOrEmpty()
                    }
                    ?.forEach { enqueue(it) }
            }

            0x105E -> {
                val popup = event.value as? RankPopup ?: return
                enqueue(popup)
            }

        }
    }

    // 事件监听入口：回调发生在主线程

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: SessionKeyHolder) {
        Logger.i(
            StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
            StringDecoder.decode("r nuvw e  mtgaadoieolie ecfd") + event.key.userInfo?.uid
        )
        // The key is enqueued whatever its type; types showNext does not handle are logged there
        // and skipped.
        enqueue(event.key)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: GroupKeyHolder) {
        Logger.i(
            StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
            StringDecoder.decode("r oei vlefitg u taddeifc") + event.key.userInfo?.uid
        )
        // With video enabled, these group events are logged and dropped instead of being queued.
        if (isVideoEnabled) {
            Logger.d(
                StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
                StringDecoder.decode("futvmetmikn n ol r ir.gaeheci rt ootiholre o ferreci e nvytevpew")
            )
            return
        }
        enqueue(event.key)
    }

    /**
     * Supplies the queue limit and the three timing values read by enqueue and showNext.
     */
    @JvmField val limiter = TimingSettings()


    private companion object {
        // Acts only when the viewer is not the room host, the title is non-empty, the result data
        // is a GameEntry with a non-empty subtitle, and that subtitle differs from the current
        // room name. In that case it sets the title, notifies the activity and posts event 0x1015.
        // A null roomViewModel throws here.
        private fun handleFloatClick(controller: FloatViewController, title: String, result: ResultWrapper?) {
            val entry = result?.data as? GameEntry
            val rid = entry?.subtitle
            val vm = controller.roomViewModel!!
            val isHost = vm.isSelfRoomHost()
            if (!isHost && title.isNotEmpty() && rid != null && rid.isNotEmpty()) {
                if (vm.roomName != rid) {
                    controller.roomViewModel!!.titleText.setValue(title)
                    AppUtils.notifyActivityClosed(controller.host, result, false)
                    CallMediaHelper.postEvent(
                        0x1015,
                        null
                    )
                }
            }
        }
    }

}
