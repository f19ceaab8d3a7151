/*
 * Fills the body of a bonus-offer dialog from an inflated layout and exposes hooks for its two
 * buttons. init inflates the layout into this view and looks up the text and button views. It then
 * builds the headline with a colored middle part and strikes through the original price. setParams
 * writes the prices and count from CrushBonusDialog.Params, painting the bonus text with a
 * horizontal gradient sized to that text. setOnConfirm and setOnDismiss attach debounced click
 * handlers through ClickUtils.
 */
package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.internal.dialog.CrushBonusDialog
import app.core4.ClickUtils
import StringDecoder.StringDecoder

class CrushBonusDialogContentView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    val headlineText: DtTextView?
    val originalPriceText: DtTextView?
    val bonusText: DtTextView?
    val countText: DtTextView?
    val closeButton: ImageView?
    val confirmButton: DtTextView?

    init {

        // attachToRoot is true, so the inflated children hang directly under this view and the
        // findViewById calls below search them.
        LayoutInflaterProvider.from(context).inflate(R.layout.snc, this, true)
        headlineText = findViewById(R.id.haw)
        originalPriceText = findViewById(R.id.hge)
        bonusText = findViewById(R.id.hgl)
        countText= findViewById(R.id.hc9)
        closeButton = findViewById(R.id.o1c)
        confirmButton = findViewById(R.id.hh3)

        val condIcon = findViewById<ImageView>(R.id.o1v)
        val decoSparks = findViewById<ImageView>(R.id.o1s)
        val ribbonIcon = findViewById<ImageView>(R.id.o8m)
        val itemsRow = findViewById<LinearLayout>(R.id.oex)
        val countRow = findViewById<LinearLayout>(R.id.oeq)

        // Highlight the middle part of the headline
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.q72))
        val highlightColor = Color.parseColor(StringDecoder.decode("#9FF3DF4F"))
        val span = ForegroundColorSpan(highlightColor)
        // start marks the end of the first string. A 10-char first part and a 6-char middle give a
        // span over 10..18, which includes the two spaces.
        val start = builder.length
        builder.append(" " + context.getString(R.string.q71) + " ")
        // The exclusive end keeps the text appended next from taking the color.
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(context.getString(R.string.q75))
        // !! throws if the layout lacks the headline view.
        headlineText!!.text = SpannedString(builder)

        // Apply strikethrough for original price
        originalPriceText!!.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setOnConfirm(onConfirm: () -> Unit) {
        // !! throws if the layout lacks this button; the same holds for the close button in
        // setOnDismiss.
        ClickUtils.setDebouncedClick(confirmButton!!) {
            onConfirm()
        }
    }
    fun setOnDismiss(onDismiss: () -> Unit) {
        ClickUtils.setDebouncedClick(closeButton!!) {
            onDismiss()
        }
    }

    fun setParams(params: CrushBonusDialog.Params) {
        val bonusTxt = "${params.rebatePrice}" + StringDecoder.decode("/mni")
        // The width is measured with the same paint before the shader is set, so the gradient
        // spans x=0 to the text's right edge. CLAMP holds the end colors beyond that span.
        val w = bonusText!!.paint.measureText(bonusTxt)
        bonusText.text = bonusTxt

        val shader: Shader = LinearGradient(
            0f, 0f, w, 0f,
            intArrayOf(
                Color.parseColor(StringDecoder.decode("#AFF46FDF")),
                Color.parseColor(StringDecoder.decode("#FF8B2FF7"))
            ),
            null, Shader.TileMode.CLAMP
        )
        bonusText.paint.shader = shader

        originalPriceText!!.text = "${params.oriPrice}" + StringDecoder.decode("/mni")
        // rebateMinute is converted to a string and inserted into the format resource.
        countText!!.text = context.getString(R.string.q7_, params.rebateMinute.toString())
    }


}
