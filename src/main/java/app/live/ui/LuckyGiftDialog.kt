/*
 * Shows a lucky-gift result as a centered, undimmed dialog that lets touches outside it reach the
 * rest of the screen. On content ready it schedules a 1.5 s message on the handler and sends a
 * status request. showGift stores the gift, marks it received and removes that message. updateText
 * renders the multiplier and the coin amount with an icon span and can pulse both views. It does
 * nothing until initViews has looked up those views.
 */
package app.live.ui

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import span.RoundedImageSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core4.AppResources
import app.core4.Logger
import app.game.AppUtils
import app.message2.RequestSender
import app.ui14.BaseDialogFragment
import app.ui14.TouchBlocker
import com.prirerex.lib.images.ImageResources
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.opensource.svgaplayer.SVGAImageView

class LuckyGiftDialog : BaseDialogFragment() {

    private var gift: ComboLuckyGift? = null

    /**
     * Message 1 dismisses only if the dialog is still shown, added, not being removed and no gift
     * has arrived, so a late message after showGift or teardown does nothing.
     */
    @JvmField val handler = app.ui7.WeakHandler<LuckyGiftDialog>({ msg ->
        when (msg.what) {
            1 -> {
                if (!isShown) return@WeakHandler
                if (!isAdded || isRemoving) return@WeakHandler
                if (!giftReceived) {
                    dismiss()
                }
            }
        }
    }, this)

    /**
     * The bitmap is decoded on first use, and only when updateText has a context.
     */
    private val lazyIcon = lazy { ImageResources.decodeBitmap(resources, R.mipmap.lc0) }

    private var multiplierView: TextView? = null

    private var coinsView: TextView? = null

    @JvmField var giftReceived = false

    /**
     * This can run before the views exist; updateText then returns early and the later initViews
     * call renders the stored gift.
     */
    fun showGift(combo: ComboLuckyGift?) {
        giftReceived = true
        gift = combo
        Logger.d(StringDecoder.StringDecoder.decode("LtliafgpyuiDokiTcsG"),
            "${StringDecoder.StringDecoder.decode("utDea adatp")}$gift${StringDecoder.StringDecoder.decode(" TLsikcyevtmu=")}${multiplierView}")
        handler.removeMessages(1)
    }

    private var closeView: ImageView? = null

    fun updateText(playAnim: Boolean) {
        // Returns silently until both views are bound and a gift is set.
        val multiplier = multiplierView ?: return
        val coins = coinsView ?: return
        val g = gift ?: return
        multiplier.text = AppResources.getFormattedString(R.string.jf_, AppUtils.formatTwoDecimals(g.realTotalLuckyGiftWonMul))
        val winCoins = g.totalLuckyGiftWonCoins
        val coinsText = "(${winCoins}*)"
        val builder = SpannableStringBuilder(coinsText)
        // For 50 coins the text is (50*), length 5, so the span runs from index 3 to 4 and covers
        // only the asterisk.
        val coinsTextLen = builder.length
        context?.let { ctx ->
            // replaces the "*" with the coin icon
            val drawable = RoundedImageSpan(ctx, lazyIcon.value as Bitmap)
            builder.setSpan(drawable, coinsTextLen - 2, coinsTextLen - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        coins.text = builder
        // The pulse plays only on request, so initViews can fill the text without animating.
        if (playAnim) {
            pulseAnimate(multiplierView)
            pulseAnimate(coinsView)
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutResId(): Int = R.layout.s_0

    override fun getDimAmount(): Float = 0.0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onContentReady() {
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, while
        // WATCH_OUTSIDE_TOUCH still reports them to this window as ACTION_OUTSIDE.
        dialog?.window?.let { window ->
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            window.decorView.setOnTouchListener(TouchBlocker())
        }
        // dismissed after 1.5 s unless showGift() cancels it
        handler.sendEmptyMessageDelayed(1, 1500L)
        RequestSender.sendStatusForty(StringDecoder.StringDecoder.decode("shwo"))
    }

    override fun initViews() {
        rootView?.let { root ->
            val svga = root.findViewById<SVGAImageView>(R.id.h8n)
            closeView = root.findViewById(R.id.o1c)
            multiplierView = root.findViewById(R.id.hpf)
            coinsView = root.findViewById(R.id.hag)
        }
        updateText(false)
    }

    override fun bindData() {
        val close = closeView ?: return
        close.setOnClickListener(RoomOverlayHost(close, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending dismiss message so it cannot fire against a torn-down view.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * commit() is asynchronous, so the removal of this instance is queued ahead of the add that
     * super.show() commits.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.remove(this)
        ft.commit()
        super.show(manager, tag)
    }

    companion object {

        /**
         * Scales from 1.0 to 1.15 around the view's center once over 200 ms; without fillAfter the
         * view returns to normal size afterward.
         */
        private fun pulseAnimate(view: TextView?) {
            val anim = ScaleAnimation(
                1.0f, 1.15f,
                1.0f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            anim.duration = 200L
            anim.repeatCount = 0
            anim.interpolator = DecelerateInterpolator()
            view?.startAnimation(anim)
        }
    }
}
