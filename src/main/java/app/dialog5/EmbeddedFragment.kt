/*
 * Shows a dialog anchored to the bottom, 480 dp wide, full height and with no dim, that hosts a
 * LiveDetailFragment. initViews builds that child from two lazily read arguments and puts it into
 * the layout's container through the child fragment manager.
 */
package app.dialog5

import android.view.Gravity
import android.view.ViewGroup
import app.live5.LiveDetailFragment
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import app.util.ViewUtil
import com.prirerex.lite.vibe.app.R

class EmbeddedFragment : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.m9v
    }

    override fun initViews() {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        // The lazy properties read the arguments on first use here, so the arguments must be set
        // before initViews runs. A missing or absent boolean falls back to false.
        val fragment = LiveDetailFragment.newInstance(contentText, encodeIfNeeded)
        // replace drops any fragment already in that container, so running initViews again leaves
        // a single child.
        transaction.replace(R.id.owz, fragment, null)
        transaction.commit()
    }

    private val encodeIfNeeded by lazy {
        arguments?.getBoolean(StringDecoder.decode("kws_yiore_en"), false) ?: false
    }

    private val contentText by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewUtil.dpToPxFloat(480).toInt()
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }
}
