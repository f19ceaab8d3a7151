/*
 * Shows a non-negative integer as a row of digit images, with a separator image before each group
 * of three digits counted from the right. setCount rebuilds all children from the number.
 * onMeasure sizes the digit and separator slots from an exact height. If digits arrive before any
 * width is known, they are skipped, and the next exact measure posts setCount again. The stored
 * count is cleared on detach when resetCount is true.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget

import StringDecoder.StringDecoder
import app.core4.Logger

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper
import com.prirerex.lite.vibe.app.R

class NumberImageView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayoutWrapper(context, attrs, defStyle) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var count = 0
    private var digitWidth = 0
    private var commaWidth = 0
    /**
     * Digit width is this fraction of the exact height: a 68 px height gives (68 * 0.5882).toInt()
     * = 39 px, and the separator ratio below gives 21 px.
     */
    private val digitWidthRatio = 0.5882
    private val commaWidthRatio = 0.3235
    private var viewHeight = 0
    /**
     * Set when addDigitView skipped a digit for lack of width; onMeasure clears it and redraws
     * once a width exists.
     */
    private var digitsDropped = false
    /**
     * -2 is WRAP_CONTENT until onMeasure overwrites the size; one instance is shared by every
     * digit child.
     */
    private val paramsLazy by lazy { LinearLayout.LayoutParams(-2, -2) }

    val params get() = paramsLazy

    private val commaParamsLazy by lazy { LinearLayout.LayoutParams(-2, -2) }
    val commaParams get() = commaParamsLazy

    // Digit 0..9 to its image, 10 is the thousands separator
    private val countResLazy by lazy {
        hashMapOf(
            0 to R.mipmap.lni,
            1 to R.mipmap.lnn,
            2 to R.mipmap.lng,
            3 to R.mipmap.lnt,
            4 to R.mipmap.lnm,
            5 to R.mipmap.lnr,
            6 to R.mipmap.lnk,
            7 to R.mipmap.lnx,
            8 to R.mipmap.lnq,
            9 to R.mipmap.lnv,
            10 to R.mipmap.lno
        )
    }

    private val countRes get() = countResLazy

    private val showCommas = true
    var resetCount = true

    fun createImageView(res: Int): ImageViewWrapper {
        val iv = ImageViewWrapper(context)
        with(iv) {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(res)
        }
        return iv
    }

    fun addDigitView(v: ImageViewWrapper) {
        // A zero width means no exact-height measure has happened yet.
        if (params.width == 0) {
            Logger.e(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("ait.dhatw dWr0iiWwe=pedsmhihgVat"))
            digitsDropped = true
            return
        }
        Logger.d(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("aitdhiehVgiwt=die hWwtWd") + params.width + StringDecoder.decode(" hithe=g") + params.height + StringDecoder.decode(" ht=eiWrds") + digitWidth)
        addView(v, 0, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (resetCount) count = 0
    }

    override fun onMeasure(specW: Int, specH: Int) {
        val h = View.MeasureSpec.getSize(specH)
        val m = View.MeasureSpec.getMode(specH)
        super.onMeasure(specW, specH)
        // Only an exact height updates the slot sizes; other modes leave the earlier sizes in
        // place.
        if (m == MeasureSpec.EXACTLY) {
            digitWidth = (h * digitWidthRatio).toInt()
            commaWidth = (h * commaWidthRatio).toInt()
            viewHeight = h
            params.width = digitWidth
            params.height = viewHeight

            commaParams.width = commaWidth
            commaParams.height = viewHeight
            if (digitsDropped && digitWidth > 0) {
                digitsDropped = false
                // Posted to the view's queue so the children are rebuilt after this measure pass,
                // not during it.
                post { setCount(count) }
            }
        }
        Logger.d(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("oeMei=hleMtraednuhgso ") + m + StringDecoder.decode(" ht=eiWrds") + digitWidth + StringDecoder.decode(" hieg=setHr") + viewHeight + StringDecoder.decode(" aedms=hroiWCtm") + commaWidth)
    }

    /**
     * A negative count stores the value but adds no views, since it is neither zero nor reaches
     * the loop.
     */
    fun setCount(count: Int) {
        invalidate()
        this.count = count
        val txt = count.toString()
        if (!isInEditMode) {
            var remaining = this.count
            removeAllViews()
            // Zero needs its own image because the loop below adds nothing for it.
            if (remaining == 0) {
                val digit = 0
                val img = createImageView(countRes[digit] ?: 0)
                addDigitView(img)
            }
            var index = 0
            // Digits are added right to left, each one inserted at the front
            while (remaining >= 1) {
                val digit = remaining % 10
                remaining /= 10
                Logger.d(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("aVnnut=wodoctCeid u") + this.count + StringDecoder.decode(",quote=") + digit + StringDecoder.decode(",=c") + remaining + StringDecoder.decode(" =i") + index)
                val res = countRes[digit] ?: 0
                // For 12345 the digits come as 5,4,3,2,1 at index 0..4; at index 3 the separator
                // is inserted first, then digit 2 in front of it, giving 12,345.
                if (index % 3 == 0 && index != 0 && showCommas)
                    createImageView(countRes[10] ?: 0).also {
                        if (commaParams.width == 0) {
                            Logger.e(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("aVWom=aemwCic.ohPhwmtWadhdiigdaemsa0i tmrt"))
                            // Only the separator is skipped; the digit after it is still added and
                            // no redraw is flagged.
                            return@also
                        }
                        Logger.d(StringDecoder.decode("NamVIbweuregeim"), StringDecoder.decode("aVWioi CtdagdedimwWi=hmwtheth") + params.width + StringDecoder.decode(" hithe=g") + params.height + StringDecoder.decode(" ht=eiWrds") + digitWidth)
                        addView(it, 0, commaParams)
                    }
                addDigitView(createImageView(res))
                index++
            }
        }
    }

    /**
     * May return 0 after a detach with resetCount set, even though the views still show the old
     * number.
     */
    fun getCount(): Int = count

}
