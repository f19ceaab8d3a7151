/*
 * Dialog that plays the gift animation named in its arguments. initViews binds the views and makes
 * a tap on the cover image dismiss the dialog. onContentReady then attaches an AnimViewCallback
 * and loads the animation, and onDestroyView clears the animation view. Because the views are
 * lateinit, initViews must finish before the other two methods run.
 */
package app.gift.anim2

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.ClickUtils
import app.text.StringUtils
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftAnimType
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView

class GiftAnimDialog : BaseDialogFragment() {
    /**
     * Read from the arguments once, on first use. If the key is absent, a decoded fallback is
     * used.
     */
    private val animName by lazy { arguments?.getString(StringDecoder2.decode("k_n_yamlrieu")) ?: StringDecoder2.decode("") }
    private val animType by lazy { arguments?.getString(StringDecoder2.decode("k_aepye_miytn")) ?: StringDecoder2.decode("") }

    private lateinit var animView: AnimEffectView
    private lateinit var coverImage: ImageView
    private lateinit var container: LinearLayout

    override fun getLayoutResId(): Int = R.layout.s_r
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1
    override fun getDimAmount(): Float = 0f
    override fun getGravity() = Gravity.CENTER
    /**
     * If initViews never assigned animView, this access throws
     * UninitializedPropertyAccessException.
     */
    override fun onDestroyView() { super.onDestroyView(); animView.clear() }

    override fun initViews() {
        // If rootView is null, no views are bound and the next line throws on the unset lateinit.
        rootView?.run {
            animView = findViewById(R.id.d9p)
            coverImage = findViewById(R.id.d9i)
            container = findViewById(R.id.d9n)
            findViewById<ProgressBar>(R.id.oob)
            findViewById<TextView>(R.id.hw0)
        }

        animView.setLoop(99)
        // Debouncing keeps rapid repeated taps from each calling dismiss.
        ClickUtils.setDebouncedClick(coverImage) { dismiss() }
    }

    override fun onContentReady() {
        animView.setDownloadListener(AnimViewCallback(this))
        // An empty name loads nothing, but the download callback is still attached.
        if (!StringUtils.isEmpty(animName)) {
            // 2 selects the MP4 player, 1 every other animation format
            val resourceType = if (animType == GiftAnimType.MP4.value) 2 else 1
            // The name's hashCode string is the second argument, so equal names always give the
            // same value; for example "abc" gives "96354".
            animView.loadAnimation(resourceType, animName.hashCode().toString(), animName, false)
        }
    }
}
