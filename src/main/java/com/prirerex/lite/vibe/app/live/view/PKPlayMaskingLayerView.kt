/*
 * Covers the PK play area with one of two overlay layers or nothing, as the class comment
 * tabulates. setState first writes the container visibility and the holder values, then calls
 * refreshVisibility, which reads only those holders to choose child visibility and the tip text.
 * Because the holders are public, values written from outside show up only when refreshVisibility
 * runs again. The cover's entry animation is started in the CONNECTING branch and cleared in every
 * other branch and on detach.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks2.BooleanHolder
import app.callbacks2.StringHolder
import app.view.hide
import app.dialog.internal.makeInvisible
import app.view.show
import app.dialog.internal.startEntryAnimation
import app.image5.ImageLoader
import app.live.model2.PKPlayState
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R

/**
 * PK 玩法遮罩层 — 三态 UI
 *
 * | PKPlayState   | 上层（封面 + 标题）  | 下层（离开图 + 文案）|
 * |---------------|--------------------|---------------------|
 * | CONNECTING    | 显示（带入场动画）   | 隐藏                 |
 * | ANCHOR_LEAVE  | 隐藏               | 显示                 |
 * | 其他          | 全部隐藏（容器不可见）| 全部隐藏             |
 */
class PKPlayMaskingLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    // ===== LiveData - 状态驱动 =====
    val showConnecting: BooleanHolder = BooleanHolder(false)
    /**
     * When this and showConnecting are both true, refreshVisibility favours the connecting layer
     * because it checks that one first.
     */
    val showAnchorLeave: BooleanHolder = BooleanHolder(false)
    /**
     * Written only in the ANCHOR_LEAVE branch and read only in refreshVisibility's anchor-leave
     * case.
     */
    val tipsTextLive: StringHolder = StringHolder(null)

    // ===== 上层视图 =====
    private val maskView: View
    private val coverImage: ImageView
    private val titleText: TextView

    // ===== 下层视图 =====
    private val tipImage: ImageView
    private val tipText: TextView

    init {
        LayoutInflaterProvider.get(context).inflate(R.layout.sg3, this, true)
        maskView = findViewById(R.id.oqu)
        coverImage = findViewById(R.id.ov5)
        titleText = findViewById(R.id.ov2)
        tipImage = findViewById(R.id.o30)
        tipText = findViewById(R.id.hnk)
    }

    /**
     * 统一状态设置入口
     */
    fun setState(
        playState: PKPlayState,
        opponentCoverUrl: String? = null,
        tipsText: String? = null
    ) {
        // Each branch sets the holders before refreshVisibility, since that method sees nothing
        // but the holders.
        when (playState) {
            PKPlayState.CONNECTING -> {
                show()
                showConnecting.value = true
                showAnchorLeave.value = false
                // The animation restarts on every CONNECTING call, even when the state is
                // unchanged.
                coverImage.startEntryAnimation()
                refreshVisibility()
            }
            PKPlayState.ANCHOR_LEAVE -> {
                show()
                coverImage.clearAnimation()
                showConnecting.value = false
                showAnchorLeave.value = true
                // The opponent cover URL goes into the lower tip image, with R.mipmap.sm7 given as
                // the default.
                ImageLoader.loadSizedWithDefaults(tipImage, opponentCoverUrl, R.mipmap.sm7, true)
                // A null tip text is replaced by a decoded default before refreshVisibility copies
                // it into tipText.
                tipsTextLive.value = tipsText ?: StringDecoder2.decode("")
                refreshVisibility()
            }
            else -> {
                // 其他状态：容器不可见，全部隐藏
                coverImage.clearAnimation()
                // Unlike the other branches, the container is made invisible here instead of
                // shown.
                makeInvisible()
                showConnecting.value = false
                showAnchorLeave.value = false
                refreshVisibility()
            }
        }
    }

    /**
     * 根据状态更新视图可见性
     */
    fun refreshVisibility() {
        when {
            // Connecting: 上层封面 + 标题
            showConnecting.value == true -> {
                maskView.show()
                coverImage.show()
                titleText.show()
                tipImage.hide()
                tipText.hide()
            }
            // AnchorLeave: 下层离开文案
            showAnchorLeave.value == true -> {
                maskView.show()
                coverImage.hide()
                titleText.hide()
                tipImage.show()
                tipText.show()
                // The tip text is only written in this case, so the hidden cases keep whatever was
                // set last.
                tipText.text = tipsTextLive.value ?: StringDecoder2.decode("")
            }
            // 其他状态：全部隐藏
            else -> {
                maskView.hide()
                coverImage.hide()
                titleText.hide()
                tipImage.hide()
                tipText.hide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running entry animation once the view leaves the window.
        coverImage.clearAnimation()
    }
}
