/*
 * Centered, dimmed dialog that shows a formatted count passed in its arguments and closes on a
 * debounced tap of its close button. Every time its views are built it increments a counter stored
 * under a fixed key. The launcher toggles the dialog by tag, removing an existing instance or else
 * adding a new one that carries the count.
 */
package ui.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.banner3.GiftSendViewModel
import app.core4.AppResources
import app.core4.setDebouncedClick
import app.settings5.NoOpSetting
import app.ui12.isActivityUnavailable
import app.ui14.BaseDialogFragment
import delegate.DialogDelegate
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R

/**
 * 计数对话框
 * 支持显示动态计数，并提供关闭按钮
 */
class CounterFragment : BaseDialogFragment() {

    /**
     * Without an arguments bundle this falls back to DEFAULT_MODE (0); a bundle lacking the key
     * yields Bundle.getInt's own default, also 0.
     */
    private val countValue: Int by lazy { arguments?.getInt(StringDecoder2.decode("rwreda")) ?: DEFAULT_MODE }

    init {
        DialogDelegate(null)
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }

    /**
     * Assigned in initViews; bindData reads closeButton, so it throws if initViews returned early
     * without assigning it.
     */
    lateinit var countText: TextView
    lateinit var closeButton: TextView

    override fun getLayoutResId(): Int = R.layout.mfp

    override fun initViews() {
        // Without a root view nothing is bound and the counter is not incremented.
        val root = rootView ?: return
        countText = root.findViewById(R.id.h91)
        closeButton = root.findViewById(R.id.dfd)
        val countOnlyHost: ConstraintLayout = root.findViewById(R.id.ogt)
        val tetherCountcontrol: ImageView = root.findViewById(R.id.o5k)
        val areaGifTxt: TextView = root.findViewById(R.id.hav)
        val vm = ViewModelProvider(this).get(GiftSendViewModel::class.java)

        // 显示计数
        countText.text = AppResources.getFormattedString(R.string.qms, countValue)

        // 计数值加一后写回
        val store = NoOpSetting.INSTANCE
        // Read, increment, write back: a stored 4 becomes 5, and an absent value reads as 0 and is
        // saved as 1.
        val shownCount = store.getInt(StringDecoder2.decode("k_mknwonyhmtca__cnga_re_nohoyuoesi"), 0) + 1
        store.putValue(shownCount, StringDecoder2.decode("k_mknwonyhmtca__cnga_re_nohoyuoesi"))
    }

    override fun bindData() {
        closeButton.setDebouncedClick { dismiss() }
    }

    override fun getGravity() = Gravity.CENTER
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.6f

    object CounterFragmentLauncher {
        fun show(activity: FragmentActivity, count: Int) {
            if (activity.isActivityUnavailable()) return

            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            // Finding an existing instance removes it, so a repeated call closes the dialog rather
            // than opening a second one.
            var fragment = fm.findFragmentByTag(StringDecoder2.decode("MivogiMieeyDngaceeokalRn"))
            if (fragment != null) {
                ft.remove(fragment)
            } else {
                fragment = CounterFragment().apply {
                    arguments = Bundle().apply {
                        putInt(StringDecoder2.decode("rwreda"), count)
                    }
                }
                ft.add(fragment, StringDecoder2.decode("MivogiMieeyDngaceeokalRn"))
            }
            ft.commitAllowingStateLoss()
            if (fragment is CounterFragment) {
                val dialog = fragment
            }
        }
    }
}
