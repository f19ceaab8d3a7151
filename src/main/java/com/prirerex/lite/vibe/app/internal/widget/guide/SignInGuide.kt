package com.prirerex.lite.vibe.app.internal.widget.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The sign-in dialog's guide overlay (app.notify5.GuideMountTask mounts it over the dialog's
 * container): it dims the container and leaves the mounted view uncovered. It takes no touches,
 * so taps reach the dialog beneath; the dialog's sign-in click hides it and runs [onFinished].
 */
class SignInGuide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The view the guide points at; set once when the guide is mounted. */
    var mountView: View? = null

    /** The container the guide was added to, or null while it is in none. */
    @JvmField
    var hostContainer: ViewGroup? = null

    /** Runs when the guide is done. */
    @JvmField
    var finishCallback: (() -> Unit)? = null

    /** The dialog's name for [finishCallback]. */
    val onFinished: (() -> Unit)?
        get() = finishCallback

    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val hole = Rect()
    private val ownLocation = IntArray(2)
    private val mountLocation = IntArray(2)

    init {
        setWillNotDraw(false)
    }

    /** True while the guide is not yet in a container (it must be added before it shows). */
    fun needsContainer(): Boolean = parent == null

    /** Redraws the guide around the current mount view. */
    fun prepare() {
        invalidate()
    }

    /** Forgets the mount view, so the guide no longer points at anything. */
    fun clearState() {
        mountView = null
        hole.setEmpty()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val anchor = mountView
        if (anchor == null || !anchor.isShown) {
            hole.setEmpty()
        } else {
            getLocationInWindow(ownLocation)
            anchor.getLocationInWindow(mountLocation)
            val left = mountLocation[0] - ownLocation[0]
            val top = mountLocation[1] - ownLocation[1]
            hole.set(left, top, left + anchor.width, top + anchor.height)
        }
        val w = width.toFloat()
        val h = height.toFloat()
        if (hole.isEmpty) {
            canvas.drawRect(0f, 0f, w, h, dimPaint)
            return
        }
        canvas.drawRect(0f, 0f, w, hole.top.toFloat(), dimPaint)
        canvas.drawRect(0f, hole.bottom.toFloat(), w, h, dimPaint)
        canvas.drawRect(0f, hole.top.toFloat(), hole.left.toFloat(), hole.bottom.toFloat(), dimPaint)
        canvas.drawRect(hole.right.toFloat(), hole.top.toFloat(), w, hole.bottom.toFloat(), dimPaint)
    }
}
