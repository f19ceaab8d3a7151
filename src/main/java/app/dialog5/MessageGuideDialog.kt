/*
 * A dialog anchored to the bottom, 85 dp wide, full height and with no dim, with two clickable
 * views: one hands the stored arguments to ItemGridFragment.Launcher and closes, the other only
 * closes. initViews binds the lateinit views and bindData attaches the clicks. initViews must
 * therefore run first, or reading the views throws UninitializedPropertyAccessException.
 */
package app.dialog5

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core4.setDebouncedClick
import app.live.model2.BetaMessage
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import app.util.ViewUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

class MessageGuideDialog : BaseDialogFragment() {

    private val messageText by lazy { arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("") }
    private val title by lazy { arguments?.getString(StringDecoder.decode("aiudcron_h")) ?: StringDecoder.decode("") }
    /**
     * False when there are no arguments; when arguments exist, getBoolean also yields false for a
     * missing key.
     */
    private val showDisclaimer by lazy { arguments?.getBoolean(StringDecoder.decode("iorp__isessmneeu_")) ?: false }
    /**
     * Defaults to -1 both when the arguments are null and when the key is absent.
     */
    private val sourceType by lazy { arguments?.getInt(StringDecoder.decode("reomytop_"), -1) ?: -1 }
    /**
     * The MODE_NONE fallback applies only when the arguments are null. A bundle that lacks the key
     * returns getInt's default of 0.
     */
    private val modeValue by lazy { arguments?.getInt(StringDecoder.decode("meoeytdp_")) ?: RoomModeType.MODE_NONE.value }

    private lateinit var titleView: TextView
    private lateinit var imageView: ImageView

    override fun getLayoutResId(): Int {
        return R.layout.s_k
    }

    override fun initViews() {
        rootView?.run {
            titleView = findViewById(R.id.dq0)
            imageView = findViewById(R.id.dqz)
            val thumbView = findViewById<ImageView>(R.id.h7e)
            val msgView = findViewById<TextView>(R.id.dv2)
        }
    }

    override fun bindData() {
        // Tapping the title submits; tapping the image only dismisses.
        titleView.setDebouncedClick { submit(this) }
        imageView.setDebouncedClick { dismiss() }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewUtil.dpToPxFloat(85).toInt()
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun onContentReady() {
    }

    companion object {
        /**
         * Passes the lazy argument values plus BetaMessage.MessageGuide's sourceKey to the
         * launcher, then dismisses. dialog.activity is nullable here and is passed on unchanged.
         */
        fun submit(dialog: MessageGuideDialog) {
            val sku = BetaMessage.MessageGuide.sourceKey
            ItemGridFragment.Launcher.show(
                dialog.activity,
                dialog.messageText,
                sku,
                dialog.showDisclaimer,
                dialog.sourceType,
                dialog.modeValue
            )
            dialog.dismiss()
        }
    }
}
