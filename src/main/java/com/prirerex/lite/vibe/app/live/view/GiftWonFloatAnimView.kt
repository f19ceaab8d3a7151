/*
 * Shows a floating card for a lucky-gift win and turns a tap on it into a navigation request. bind
 * stores the LuckyGiftCmd in mLiveRoom and fills the nickname, won coins, gift icon and avatar. It
 * passes any background animation URL to fI.fE with a ParserCallback, and decides whether the
 * alert text shows. The click handler set up in init reads mLiveRoom, so a tap before the first
 * bind does nothing. The same user-state checks gate both the click and the alert's visibility.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.fI
import app.device.util.AppUtils
import app.dispatch4.MiscDispatchRunnable
import app.image5.ImageLoader
import app.live.model2.GameEntry
import app.live.model2.ResultWrapper
import app.live.notice.LuckyGiftCmd
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import app.core4.setDebouncedClick
import java.lang.ref.WeakReference
import java.net.URL

class GiftWonFloatAnimView(context: Context, attrs: AttributeSet?) :
    FrameLayoutWrapper(context, attrs) {

    lateinit var svgaImageView: SVGAImageView
    lateinit var titleText: TextView
    lateinit var priceText: TextView
    lateinit var giftImage: ImageView
    lateinit var avatarImage: ImageView
    lateinit var alertText: TextView


    /**
     * Gets the anchor uid and a ResultWrapper, but only when a tap passes every check in init.
     */
    var onGiftFloatAnimClick: ((String, ResultWrapper) -> Unit)? = null

    /**
     * Set by bind and read by the click handler; stays null until the first bind.
     */
    var mLiveRoom: LuckyGiftCmd? = null


    /**
     * Built on first access from the application context. LazyThreadSafetyMode.NONE does no
     * locking, so first access must come from one thread; here that is bind.
     */
    private val parser by lazy(LazyThreadSafetyMode.NONE) { fI(context.applicationContext) }

    init {
        LayoutInflaterProvider.getInflater(context).inflate(R.layout.snk, this, true)
        // The view has no parent yet during construction, so rootView resolves to this view and
        // finds the children just inflated into it.
        this.rootView?.run {
            svgaImageView = findViewById(R.id.d75)
            titleText = findViewById(R.id.hir)
            priceText = findViewById(R.id.ht0)
            giftImage = findViewById(R.id.o4x)
            avatarImage = findViewById(R.id.ivAvatar)
            alertText = findViewById(R.id.heg)
        }

        this.rootView.setDebouncedClick {
            mLiveRoom?.let { roomInfo ->
                val liveId = roomInfo.anchorUid ?: return@setDebouncedClick
                // The login-state and party-anchor checks apply only when roomType is not 2; for
                // roomType 2 those users can still tap through.
                if (roomInfo.roomType != 2) {
                    if (UserManager.logUserState()
                        || UserManager.isPartyAnchor
                    ) return@setDebouncedClick
                }
                // This check applies to every room type and blocks the tap even when roomType is
                // 2.
                if (UserManager.getCurrentUser()?.isExoticAnchor == true
                    && AppUtils.isOneOrTwo(roomInfo.roomType)
                ) {
                    return@setDebouncedClick
                }
                // The anchor uid is passed both as the first argument and as the first GameEntry
                // argument, with the entry's liveId as the second.
                onGiftFloatAnimClick?.invoke(
                    liveId,
                    ResultWrapper(
                        StringDecoder.decode("fkf_foim_ctlg_tauloyr"),
                        GameEntry(liveId, roomInfo.liveId)
                    )
                )
            }
        }
    }

    fun bind(
        liveRoom: LuckyGiftCmd,
        isRoomProcess: Boolean,
        mLiveId: String?
    ) {
        this@GiftWonFloatAnimView.mLiveRoom = liveRoom
        // Clears any animation left on the reused view before the new entry's content loads.
        svgaImageView.clearAnimation()

        titleText.text = liveRoom.userInfo?.nickname

        priceText.text = liveRoom.luckyGiftWonCoins.toString()

        ImageLoader.loadImageWithDefaults(
            context,
            giftImage,
            liveRoom.giftIconUrl
        )

        ImageLoader.loadWithPlaceholder(
            context,
            avatarImage,
            liveRoom.userInfo?.avatarUrl,
            placeholderRes =
                R.mipmap.st_
        )

        // A null or empty URL skips the call, so the card then shows no new background animation.
        liveRoom.backgroundAniUrl?.takeIf { it.isNotEmpty() }?.let { aniUrl ->
            fI.fE(
                parser,
                URL(aniUrl),
                ParserCallback(WeakReference(this), WeakReference(svgaImageView))
            )
        }

        // The alert never shows for an entry without a liveId, for the room already being watched
        // (mLiveId), or while isRoomProcess is true.
        if (liveRoom.liveId?.isNotEmpty() == true && liveRoom.liveId != mLiveId && !isRoomProcess) {
            if (UserManager.getCurrentUser()
                    ?.isExoticAnchor == true && AppUtils.isOneOrTwo(liveRoom.roomType)
            ) {
                ViewAndNetUtil.setVisibleOrGone(alertText, false)
            } else if (UserManager.logUserState()
                || UserManager.isPartyAnchor
            ) {
                // isRoomProcess is already false on this path, so the alert shows only when
                // roomType is 2, which matches the click rule for these users.
                ViewAndNetUtil.setVisibleOrGone(
                    alertText,
                    liveRoom.roomType == 2 || isRoomProcess
                )
            } else {
                ViewAndNetUtil.setVisibleOrGone(alertText, true)
            }
        } else {
            ViewAndNetUtil.setVisibleOrGone(alertText, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaImageView.clearAnimation()
    }

    class ParserCallback : fI.eu {
        val viewRef: WeakReference<GiftWonFloatAnimView>
        val imageRef: WeakReference<SVGAImageView>

        constructor(
            viewRef: WeakReference<GiftWonFloatAnimView>,
            imageRef: WeakReference<SVGAImageView>
        ) {
            this.viewRef = viewRef
            this.imageRef = imageRef
        }

        override fun onError() {
        }

        /**
         * Looks the view up through its weak reference and does nothing once the view has been
         * collected.
         */
        override fun h1(videoItem: SVGAVideoEntity) {
            viewRef.get()?.let { it.svgaImageView.post(MiscDispatchRunnable(5, videoItem, this)) }
        }

        override fun cv(): fI.eu.L? {
            return null
        }
    }
}
