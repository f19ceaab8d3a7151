/*
 * Plays queued gift animations one at a time in a transparent frame that holds a single
 * AnimEffectView. Callers add gifts to priorityQueue or normalQueue and call playNextGift. That
 * method takes from the priority queue first, builds image and text items from the gift's
 * extension data, picks a URL and an animation type, and starts loading. The effect view's
 * listener records when loading is ready. When the view clears, the listener resets isPlaying and
 * calls playNextGift again, so playback chains until both queues are empty. Detaching discards
 * everything still queued.
 */
package com.prirerex.lib.gift.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.lib_commons.model.GiftAnimType
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import logformat.LogFormatter
import app.core4.Logger
import app.prefs3.TimingSettings
import app.dialog.internal.BoundedQueue
import StringDecoder.StringDecoder

class SvgGiftView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Built on first access without locking, so it must be read on one thread; here it is read
     * only in init to get the queue capacity.
     */
    private val giftPreferencesLazy = lazy(LazyThreadSafetyMode.NONE) { TimingSettings() }
    private val giftPreferences: TimingSettings get() = giftPreferencesLazy.value
    @JvmField
    val normalQueue: BoundedQueue<StreamerGift>
    @JvmField
    val priorityQueue: BoundedQueue<StreamerGift>

    init {
        // 两个队列共用同一个容量
        val capacity = giftPreferences.getLimit()
        normalQueue = BoundedQueue<StreamerGift>(capacity)
        priorityQueue = BoundedQueue<StreamerGift>(capacity)
    }

    /**
     * A running animation blocks the next gift only for this long (20 s) after its load became
     * ready; once that time has passed, playNextGift starts the next gift anyway.
     */
    private val displayTimeoutMillis = 20000L
    @JvmField
    val animView: AnimEffectView

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
    /**
     * The gift most recently taken from a queue; set to null when playNextGift finds both queues
     * empty.
     */
    private var currentGift: StreamerGift?= null
    private var lastShownTime = 0L
    @JvmField
    var isPlaying = false

    init {
        setBackgroundColor(Color.TRANSPARENT) // 透明背景;

        // Content is cleared both after stopping and after detaching, on the effect view and on
        // its inner svga view, so a finished gift leaves nothing drawn.
        animView = AnimEffectView(context).apply {
            clearsAfterStop = true
            svgaView.clearsAfterStop = true
            setClearsAfterDetached(true)
            svgaView.clearsAfterDetached = true
            setScaleType(ImageView.ScaleType.FIT_CENTER)
            this@SvgGiftView.addView(this)
        }

        animView.setListener(object : AnimEffectView.AnimListener {
            override fun onLoadStart() {
                // ignore
            }
            override fun onLoadReady() {
                // Timing starts when loading is ready, not when playNextGift ran, so load time
                // does not count toward displayTimeoutMillis.
                lastShownTime = System.currentTimeMillis()
            }
            override fun onClear() {
                isPlaying = false
                playNextGift() // 🔑 自动链式播放
            }

            override fun onError() {
                // Unlike onClear, this does not advance the queue, so remaining gifts wait for
                // another playNextGift call.
                isPlaying = false
            }
        })
    }

    fun playNextGift() {
        if (!priorityQueue.hasItems() && !normalQueue.hasItems()) {
            currentGift = null
            Logger.ErrorLogger.d(StringDecoder.decode("SViagGtwefvi"), StringDecoder.decode("s elllri tc apnaoma"))
            return
        }
        // Example: if the last load became ready 5 s ago, this returns; if it was 25 s ago, a gift
        // is dequeued even while the view still plays.
        if (animView.playing) {
            if (System.currentTimeMillis() - lastShownTime < displayTimeoutMillis) {
                // 正在播放,禁止出列播放任何
                return
            }
        }
        // Dequeuing runs under this view's monitor; if the chosen queue yields null, the elvis
        // return ends the call without touching currentGift.
        val gift: StreamerGift = synchronized(this) {
            when {
                // 如果优先队列非空，优先从优先队列取
                priorityQueue.hasItems() -> priorityQueue.queue.poll()
                // 否则从普通队列取，如果普通队列也为空，则返回null
                normalQueue.queue.isEmpty() -> null
                else -> normalQueue.queue.poll()
            }
        } ?: return

        this.currentGift = gift
        val gi = gift.giftInfo
        val giftExt = gi?.tempGiftDetail?.giftExt
        val imgSources: Array<AnimEffectView.ImageSource> = if (!giftExt.isNullOrEmpty()) {
            // An entry of type "img" becomes an image source; any other type becomes centered text
            // with the default paint and an Int.MAX_VALUE width; if building the array throws, no
            // items are used.
            val items = giftExt.map {
                if (it.type == "img") {
                    AnimEffectView.ImageSource.create(it.key, it.value)
                } else {
                    AnimEffectView.TextItem(it.key, it.value, AnimEffectView.defaultPaint, android.text.Layout.Alignment.ALIGN_CENTER, Int.MAX_VALUE)
                }
            }
            try {
                items.toTypedArray()
            } catch (e: Throwable) {
                arrayOf()
            }
        } else {
            arrayOf()
        }

        // Example: empty or null giftExt gives no items, so animUrl is used; any items switch to
        // extAnimUrl.
        val fileUrl = if (imgSources.isEmpty()) {
            gi?.animUrl
        } else {
            gi?.extAnimUrl
        }
        // The dequeued gift is dropped here without setting isPlaying.
        if (fileUrl.isNullOrBlank()) {
            // 如果文件URL为空,播放下一个
            playNextGift()
            return
        }
        isPlaying = true
        val fileType = gi?.animationFileType
        LogFormatter.logWithValue("pmayny:elat  pi", StringBuilder(), fileType, StringDecoder.decode("SViagGtwefvi"))
        // 解析动画类型
        val animationType =
            if (fileType == GiftAnimType.MP4.value) 2 else 1

        if (animationType == 2) {
            animView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        } else {
            animView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        }

        AnimEffectView.startLoad(
            animView = animView,
            type = animationType,
            animKey = gift.hashCode().toString(),
            animUrl = fileUrl,
            items = *imgSources
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Queued gifts are discarded before detaching, so nothing resumes from them after
        // reattach.
        normalQueue.clear()
        priorityQueue.clear()
        super.onDetachedFromWindow()
    }

    fun getContentView(): AnimEffectView {
        return animView
    }
}
