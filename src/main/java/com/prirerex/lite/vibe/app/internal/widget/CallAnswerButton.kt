package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

/**
 * The answer button of a call screen. Type.New plays the answer animation (loaded from the assets;
 * CallAnswerButtonAnimListener puts it in place), Type.Old shows the plain answer icon, which is also
 * the fallback when the animation cannot be loaded.
 */
class CallAnswerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The style a caller asks for. */
    enum class Type { New, Old }

    /** What the button currently shows: the animated style or the plain one. */
    enum class State { New, Old }

    @JvmField var state: State = State.Old

    private val svgaView: SVGAImageView by lazy { SvgaImageViewFactory(context).invoke() as SVGAImageView }
    private val parser: SVGAParser by lazy { SvgaPlayerFactory(context).invoke() as SVGAParser }

    init {
        showFallback()
    }

    fun setType(type: Type) {
        if (type == Type.New) {
            if (state == State.New) return
            state = State.New
            parser.decodeFromAssets(ANSWER_ANIMATION_ASSET, CallAnswerButtonAnimListener(this))
        } else {
            state = State.Old
            showFallback()
        }
    }

    /** Shows the plain answer icon in place of whatever the button held. */
    fun showFallback() {
        // Removing the animation view detaches it, which stops it.
        removeAllViews()
        val size = (context.resources.displayMetrics.density * 64.0f).toInt()
        val icon = ImageView(context)
        icon.setImageResource(android.R.drawable.sym_action_call)
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(icon, LayoutParams(size, size, Gravity.CENTER))
    }

    companion object {
        private const val ANSWER_ANIMATION_ASSET = "svga/call_answer.svga"

        @JvmStatic
        fun getSvgaView(button: CallAnswerButton): SVGAImageView = button.svgaView
    }
}
