/*
 * Shows audit figures as scrolling rich text in a banner. The marquee text view is created and
 * added, centred, on its first access through the lazy delegate, and that first access happens in
 * showAuditInfo. That call also sets a default background when none exists, then fills a string
 * resource with the three values and parses it as HTML.
 */
package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeRichTextView
import app.ui12.ViewAndNetUtil

class AdminAuditBannerView(context: Context, set: AttributeSet) : FrameLayoutWrapper(context, set) {

    /**
     * NONE mode skips locking, so only one thread, the UI thread, may touch this view.
     */
    private val marqueeTextLazy = lazy(LazyThreadSafetyMode.NONE) {
        val view = InfiniteHorizontalMarqueeRichTextView(context, null, 0)
        view.startDelayMillis = 0L
        view.textSizePx = ViewAndNetUtil.dpToPx(13f)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.CENTER
        )
        addView(view, params)
        view
    }

    private val marqueeTextView: InfiniteHorizontalMarqueeRichTextView
            by marqueeTextLazy
    
    fun showAuditInfo(auditAmount: Long, bonusRatio: Long, salesRatio: Float) {
        // 设置默认背景
        if (getBackground() == null) {
            setBackgroundResource(R.mipmap.st6)
        }
        
        // Each value is passed as text; for example, (500, 10, 2.5f) gives "500", "10" and "2.5".
        val text = context.getString(R.string.ls3, 
                auditAmount.toString(), 
                bonusRatio.toString(), 
                salesRatio.toString())
        marqueeTextView.setSpannedText(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(text)
                })
    }
}
