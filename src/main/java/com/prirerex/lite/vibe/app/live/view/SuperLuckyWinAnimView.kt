/*
 * Shows a win celebration on two panels, top and bottom, each inflated from the same layout into
 * this frame layout during construction. A caller passes showWin a panel index, a screen-centre
 * position and a gift. The panel is made visible, its number text is styled once, and it is moved
 * so its centre lands on that position. It then gets the gift's multiplier text, a sound, an
 * effect animation, a scale animation and a glow animation. resetPanel undoes a shown panel, and
 * all per-panel state is split by index: 0 uses the top views, the top style flag and
 * scaleAnimator1, and 1 uses the bottom ones.
 */
package com.prirerex.lite.vibe.app.live.view

import app.game.AppUtils

import StringDecoder.StringDecoder

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView
import com.opensource.svgaplayer.SVGAImageView

import app.prefs3.AppPrefs
import app.core4.AudioCache
import app.core4.Logger
import app.ui12.ViewAndNetUtil
import app.chat.session.MessageUtils
import app.banner4.ScaleUpdateListener
import app.banner4.SuperLuckyWinScaleListener
import app.view.hide
import app.dialog.internal.setMargins
import app.view.show

import app.ui7.WeakHandler

class SuperLuckyWinAnimView : FrameLayoutWrapper {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Its callbacks and messages are cleared in onDetachedFromWindow before the view detaches.
     */
    private val handler = WeakHandler<SuperLuckyWinAnimView>({ }, this)

    /**
     * 单个中奖面板的 View 引用
     */
    data class LuckyWinViews(
        val root: View,
        val container: ViewGroup,
        val numberText: MultiScrollNumberTextView,
        val effectView: AnimEffectView,
        val glowView: AnimEffectView,
    ) {
        // Joins decoded label pieces with each of the five view references, closing with a
        // parenthesis.
        override fun toString(): String =
            StringDecoder.decode("LVtn=ekowiWircu(yo") + root +
                StringDecoder.decode(",uauW=ktysLLpuo rnieyc") + container +
                StringDecoder.decode(",up vT=uNrsme") + numberText +
                StringDecoder.decode(",ag=wSn vi") + effectView +
                StringDecoder.decode(",Sn ag=ioowvB") + glowView + ")"
    }

    /**
     * Initialisers run in declaration order, so the top root is added as a child first and the
     * bottom root after it, drawing above the top where they overlap.
     */
    @JvmField val topViews = inflateViews()
    @JvmField val bottomViews = inflateViews()

    /**
     * Inflates with attachToRoot false so the root itself is returned, gets layout params from
     * this parent, and is then added explicitly; each call adds one more child.
     */
    fun inflateViews(): LuckyWinViews {
        val root = LayoutInflaterProvider.from(context).inflate(R.layout.sgm, this, false).also { addView(it) }
        return LuckyWinViews(
            root = root,
            container = root.findViewById(R.id.h_u),
            numberText = root.findViewById(R.id.h42),
            effectView = root.findViewById(R.id.m_q),
            glowView = root.findViewById(R.id.m_x),
        )
    }

    /**
     * Converted once at construction; positionPanel subtracts half of each to turn a centre point
     * into a top-left corner.
     */
    private val panelWidth = ViewAndNetUtil.dpToPxInt(PANEL_WIDTH_DP)
    private val panelHeight = ViewAndNetUtil.dpToPxInt(PANEL_HEIGHT_DP)
    /**
     * Used as the number text's bottom margin in showWin: 42dp normally, 28dp for a big win.
     */
    private val normalSize = ViewAndNetUtil.dpToPxInt(NORMAL_TEXT_SIZE_DP)
    private val bigWonSize = ViewAndNetUtil.dpToPxInt(BIG_WON_TEXT_SIZE_DP)

    // 为 true 时表示对应面板的文字样式尚未设置
    private var topStylePending = true
    /**
     * Cleared by applyAnim and never set back, so each panel is styled at most once per view
     * instance, even across resetPanel.
     */
    private var bottomStylePending = true

    /**
     * Lazy, so the animator is only built on its first start or cancel; it runs from 1.6 down to
     * 1.0 over 223 ms.
     */
    private val scaleAnimator1 by lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223
            addUpdateListener(ScaleUpdateListener(this@SuperLuckyWinAnimView, 0))
        }
    }
    private val scaleAnimator2 by lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223
            addUpdateListener(SuperLuckyWinScaleListener(this@SuperLuckyWinAnimView))
        }
    }

    /**
     * @param panelIndex 0 为顶部面板，1 为底部面板
     * @param position 面板中心在屏幕上的坐标 (x, y)
     */
    fun showWin(panelIndex: Int, position: IntArray, gift: StreamerGift) {
        // The debug log is written only when AppPrefs.isAutoPlay() returns true.
        if (AppPrefs.isAutoPlay()) {
            Logger.d(
                StringDecoder.decode(TAG),
                StringDecoder.decode("sp=ottaDnoetisai ") + panelIndex + StringDecoder.decode(" stiPa=nsttiroo") +
                    position + StringDecoder.decode(" aad=t") + gift + "}"
            )
        }

        // Any index other than 0 or 1 returns before anything is shown, styled or played.
        val panel = when (panelIndex) {
            0 -> topViews
            1 -> bottomViews
            else -> return
        }
        // False both when the winning data is null and when its flag is not true.
        val isBigWon = gift.winningSuperLuckyGiftData?.isBigWon == true

        panel.numberText.setMargins(bottom = if (isBigWon) bigWonSize else normalSize)

        // Shown before positioning; positionPanel reads the parent's screen location and this
        // panel's size.
        panel.container.show()
        Logger.d(
            StringDecoder.decode(TAG),
            StringDecoder.decode(if (panelIndex == 0) "ptoswnysiriA almFh" else "pnhcsownSl moyAdaie")
        )

        // 文字样式只在首次显示时设置
        applyAnim(panelIndex)

        positionPanel(panel.container, position)

        panel.numberText.updateText(gift.winningSuperLuckyGiftData?.wonMulShow ?: StringDecoder.decode(""), false)

        // The effect call also plays the win sound, so sound, effect, scale and glow all start
        // from the same call.
        playEffect(panel.effectView, isBigWon)
        startScaleAnimation(panelIndex)
        playGlowEffect(panel.glowView)
    }

    /** 顶部面板用 [scaleAnimator1]，底部面板用 [scaleAnimator2] */
    private fun startScaleAnimation(panelIndex: Int) {
        when (panelIndex) {
            0 -> scaleAnimator1?.start()
            1 -> scaleAnimator2?.start()
        }
    }

    /**
     * Loads the decoded glow path with the prefixed form of the same path and true, like the
     * built-in branch of playEffect.
     */
    private fun playGlowEffect(view: AnimEffectView) {
        view.loadAnimation(1, StringDecoder.decode(GLOW_EFFECT_PATH),
            AnimEffectView.PathUtils.withPrefix(StringDecoder.decode(GLOW_EFFECT_PATH)), true)
    }

    /**
     * Each panel gets an 11f size, a colour parsed from the TEXT_COLOR hex string and a decoded
     * typeface path.
     */
    private fun applyAnim(panelIndex: Int) {
        when (panelIndex) {
            0 -> if (topStylePending) {
                topStylePending = false
                topViews.numberText.apply {
                    textColor = Color.parseColor(StringDecoder.decode(TEXT_COLOR))
                    textSize = 11f
                    textTypeface = StringDecoder.decode(TEXT_TYPEFACE)
                }
            }
            1 -> if (bottomStylePending) {
                bottomStylePending = false
                bottomViews.numberText.apply {
                    textColor = Color.parseColor(StringDecoder.decode(TEXT_COLOR))
                    textSize = 11f
                    textTypeface = StringDecoder.decode(TEXT_TYPEFACE)
                }
            }
        }
    }

    /**
     * Places the panel centre on a screen point by removing the parent's screen offset and half
     * the panel size.
     */
    fun positionPanel(group: ViewGroup, position: IntArray) {
        if (AppUtils.hasAtLeastTwo(position)) {
            // position 为面板中心的屏幕坐标，转换为相对父 View 的坐标
            val parentLocation = intArrayOf(0, 0)
            (group.parent as ViewGroup).getLocationOnScreen(parentLocation)
            Logger.d(
                StringDecoder.decode(TAG),
                "${StringDecoder.decode("sopcttnnse=ioirAanLioa ntiPmtoe")}${parentLocation[0]}-${parentLocation[1]}" +
                    "${StringDecoder.decode(" stiPa=nsttiroo")}${position[0]}-${position[1]}" +
                    "${StringDecoder.decode(" iwv=e")}${group.width}-${group.height}"
            )
            // panelWidth / 2 is integer division before the float subtraction. At density 3, width
            // is 900px and half is 450, so position (540, 1200) with parent at (0, 100) gives x =
            // 90. Height 732px gives half 366, so y = 1200 - 100 - 366 = 734.
            group.x = position[0].toFloat() - parentLocation[0] - panelWidth / 2
            group.y = position[1].toFloat() - parentLocation[1] - panelHeight / 2
        } else {
            // Without a usable position, the panel sits at its parent's top-left corner.
            group.x = 0f
            group.y = 0f
        }
    }

    /**
     * Only a visible panel is changed, so calling this for a hidden panel, or twice, only logs.
     */
    fun resetPanel(panelIndex: Int) {
        Logger.d(
            StringDecoder.decode(TAG),
            "${StringDecoder.decode("ri=mmnAoxeeei vdn")}$panelIndex" +
                "${StringDecoder.decode(" Fntinigsibrd=")}${topViews.container.visibility == View.VISIBLE}" +
                "${StringDecoder.decode(",g endcniSnibod=")}${bottomViews.container.visibility == View.VISIBLE}"
        )
        when (panelIndex) {
            0 -> if (topViews.container.visibility == View.VISIBLE) {
                // Cancelling reaches the lazy animator, so it is built here if it was never
                // started.
                scaleAnimator1?.cancel()
                topViews.effectView.stopAnimation()
                topViews.container.hide()
                Logger.d(StringDecoder.decode(TAG), StringDecoder.decode("riioo= xgm nvedeAenenm") + panelIndex)
            }
            1 -> if (bottomViews.container.visibility == View.VISIBLE) {
                scaleAnimator2?.cancel()
                bottomViews.effectView.stopAnimation()
                bottomViews.container.hide()
                Logger.d(StringDecoder.decode(TAG), StringDecoder.decode("riioo= xgm nvedeAenenm") + panelIndex)
            }
        }
    }

    /**
     * Pending handler work is dropped before the detach completes.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
        Logger.d(StringDecoder.decode(TAG), StringDecoder.decode("oenaWtihwodeDcrodFnm"))
    }

    companion object {
        private const val TAG = "SkmrApneicwViWneuLiyu"
        private const val SOUND_TAG = "SkoecouonuMLaSrPureydganpl"

        private const val PANEL_WIDTH_DP = 300
        private const val PANEL_HEIGHT_DP = 244

        private const val NORMAL_TEXT_SIZE_DP = 42
        private const val BIG_WON_TEXT_SIZE_DP = 28

        private const val GLOW_EFFECT_PATH = "smlisarwvicoa_b/k.u__nsmugg_yovepaln"
        private const val BIG_WON_EFFECT_PATH = "se_./ciakspggbviunuragslw__vy"
        private const val NORMAL_EFFECT_PATH = "se_ariacglvugwp/s.vuyksn_"
        private const val TEXT_COLOR = "#EEC904"
        private const val TEXT_TYPEFACE = "fntf.ofbsodltt_tno/"

        /** 播放中奖音效与动效：本地有缓存文件时用缓存，否则用内置资源 */
        @JvmStatic
        fun playEffect(view: AnimEffectView, isBigWon: Boolean) {
            var localPath: String? = null
            if (isBigWon) {
                if (AudioCache.isAudioEnabled()) {
                    val config = AppResourceUtils.loadUserConfig()
                    val soundFile = MessageUtils.getCacheFile(config?.bigWinSoundUrl)
                    Logger.d(
                        StringDecoder.decode(SOUND_TAG),
                        StringDecoder.decode("proSiaWySe ugindpunBl") + config?.bigWinSoundUrl
                    )
                    // When the cached sound file is absent, the raw resource passed as the second
                    // argument is expected to play instead.
                    AudioCache.playFile(soundFile, R.raw.lvm)
                }
                localPath = AppResourceUtils.loadUserConfig()?.bigWinEffectUrl
            } else {
                if (AudioCache.isAudioEnabled()) {
                    val config = AppResourceUtils.loadUserConfig()
                    val soundFile = MessageUtils.getCacheFile(config?.winSoundUrl)
                    Logger.d(
                        StringDecoder.decode(SOUND_TAG),
                        StringDecoder.decode("prde iyunpuWoalSSn") + config?.winSoundUrl
                    )
                    AudioCache.playFile(soundFile, R.raw.lvk)
                }
                localPath = AppResourceUtils.loadUserConfig()?.winEffectUrl
            }

            val svgaView = view.svgaView
            // In the SVGA player, FillMode.Forward keeps the last frame after playback ends. With
            // clearsAfterDetached false, the frame is not cleared when the view detaches.
            svgaView.clearsAfterDetached = false
            svgaView.fillMode = SVGAImageView.FillMode.Forward

            val effectPath = StringDecoder.decode(if (isBigWon) BIG_WON_EFFECT_PATH else NORMAL_EFFECT_PATH)
            val localFile = MessageUtils.getCacheFile(localPath)
            // A null path or a missing cache file falls through to the decoded built-in effect
            // loaded with its prefixed path and true.
            if (localFile != null && localFile.exists()) {
                Logger.d(
                    StringDecoder.decode(TAG),
                    StringDecoder.decode("p aBiy=glnsiAim") + isBigWon + StringDecoder.decode(" ief=l") + localFile
                )
                view.loadAnimation(1, effectPath, localPath, false)
            } else {
                Logger.d(
                    StringDecoder.decode(TAG),
                    StringDecoder.decode("p aBiy=glnsiAim") + isBigWon + StringDecoder.decode(" cl olalayp")
                )
                view.loadAnimation(1, effectPath, AnimEffectView.PathUtils.withPrefix(effectPath), true)
            }
        }
    }
}
