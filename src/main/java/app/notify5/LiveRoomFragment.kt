/*
 * Shows a bottom-anchored, undimmed dialog that hosts a LiveTaskFragment built from a live id and
 * a source value passed in fragment arguments. The companion's show adds the dialog under a fixed
 * tag, or removes it if that tag is already present, so repeated calls toggle it. initViews then
 * reads the arguments and places the child fragment into the layout container.
 */
package app.notify5

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.dailytask.LiveTaskFragment
import app.ui12.px
import app.ui14.BaseDialogFragment
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R

/**
 * 包装 LiveTaskFragment 的底部弹窗容器
 */
class LiveRoomFragment : BaseDialogFragment() {

    /**
     * Lazy, so arguments are read on first use, after show has set them; a missing bundle or key
     * falls back to the decoded default.
     */
    private val liveIdValue: String by lazy {
        arguments?.getString(StringDecoder2.decode("live_id"), StringDecoder2.decode("")) ?: StringDecoder2.decode("")
    }
    private val fromValue: String by lazy {
        arguments?.getString(StringDecoder2.decode("frmo"), StringDecoder2.decode("")) ?: StringDecoder2.decode("")
    }

    override fun getLayoutResId(): Int = R.layout.mlg

    /**
     * Width is fixed through the px extension, while height fills the window.
     */
    override fun getWidth(): Int = 500.px.toInt()
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM   // 底部 80
    override fun getDimAmount(): Float = 0f


    override fun initViews() {
        val fragment = LiveTaskFragment.Factory.create(
            fromValue,
            StringDecoder2.decode("raerwdmor_o"),
            liveIdValue
        )
        // commitNow runs the replace synchronously, so the child is attached before initViews
        // returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.h3m, fragment, null)
            .commitNow()
    }


    companion object LiveRoomLauncher {
        /** The constant the gift display (GiftViewCallback.showBanner) reads before it opens the dialog (always 0; it ignores it). */
        const val DEFAULT_VALUE = 0

        fun show(activity: FragmentActivity?, liveId: String?, from: String?) {
            // Does nothing when the activity is absent, finishing or destroyed, so no transaction
            // runs on a dead host.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag(StringDecoder2.decode("UDroisaklesaTg"))
            // If a dialog with the tag exists, it is removed instead of a second one being added,
            // so two calls in a row open then close it.
            if (prev != null) {
                ft.remove(prev)
            } else {
                val dialog = LiveRoomFragment().apply {
                    arguments = Bundle().apply {
                        putString("live_id", liveId)
                        putString("frmo", from)
                    }
                }
                ft.add(dialog, StringDecoder2.decode("UDroisaklesaTg"))
            }
            // Allowing state loss lets the commit run after the activity saved its state, though
            // the change may then be lost on restore.
            ft.commitAllowingStateLoss()
        }
    }
}
