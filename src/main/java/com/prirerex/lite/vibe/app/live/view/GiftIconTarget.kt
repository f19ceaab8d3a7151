package com.prirerex.lite.vibe.app.live.view

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.live.notice.LuckyGiftCmd
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import span.RoundedImageSpan

/**
 * Glide target of [LuckyGiftFloatAnimView.showGift]: once the won gift's icon is loaded it goes at
 * the end of the win text as an inline icon (the size of the text) and the marquee shows that text;
 * if the icon cannot be loaded the marquee shows the text as it was before the icon
 * ([plainText], the copy taken before the load).
 */
class GiftIconTarget(
    private val text: SpannableStringBuilder,
    private val view: LuckyGiftFloatAnimView,
    private val gift: LuckyGiftCmd,
    private val liveId: String,
    private val fromSelf: Boolean,
    private val plainText: SpannableStringBuilder,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val size = view.marqueeText.textSize.toInt()
        resource.setBounds(0, 0, size, size)
        text.append(" ")
        text.setSpan(RoundedImageSpan(resource), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.marqueeText.text = text
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.marqueeText.text = plainText
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
