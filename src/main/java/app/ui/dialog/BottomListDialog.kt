/*
 * Bottom-anchored, full-width sheet that lists BottomListAction rows in a RecyclerView.
 * Launcher.show creates the fragment or reuses one already added, passing the dim amount through
 * its arguments bundle. Callers then set actions and onDismissCallback2 on the returned instance.
 * initViews hands actions to the adapter once. The item-click handler reads the actions list again
 * on each click. A tapped row runs its action and closes the sheet only when its canClick value is
 * true.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core4.ClickUtils
import app.core4.Logger
import app.logging.TagHelper
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import app.ui14.setOnItemClickListener
import ui.dialog3.BottomListAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.dialog.BottomListAction

class BottomListDialog : BaseDialogFragment() {
    var actions: List<BottomListAction>? = null
    var onDismissCallback2: (() -> Unit)? = null
    /**
     * Read lazily from the arguments bundle and used as the window dim amount; it falls back to
     * INITIAL_VALUE (0) when no argument was put.
     */
    private val lazyHeight =
        lazy { arguments?.getFloat(StringDecoder.decode("ka_nmmi_uyeodt")) ?: INITIAL_VALUE.toFloat() }
    private val adapter = BottomListAdapter(null)

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return lazyHeight.value
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.mhu
    }

    override fun initViews() {
        val recyclerView = rootView?.findViewById<RecyclerView>(R.id.d3y)
        // The close text only invokes onDismissCallback2; it does not call dismiss itself.
        ClickUtils.setDebouncedClick(rootView?.findViewById<TextView>(R.id.dxb)) {
            onDismissCallback2?.invoke()
        }
        recyclerView?.adapter = adapter
        // The adapter gets the list as it is now; replacing actions later does not reach the
        // adapter, though clicks read the new list.
        adapter.setItems(actions)
        recyclerView?.run {
            setOnItemClickListener(true) { itemView, position ->
                actions?.run {
                    // getOrNull ignores positions outside the list, and rows whose canClick is
                    // false or null do nothing.
                    getOrNull(position)?.takeIf { it.canClick.value == true }?.run {
                        // The action runs before the sheet is dismissed and receives the clicked
                        // item view.
                        action.invoke(itemView)
                        this@BottomListDialog.dismiss()
                    }
                }
            }
        }
    }

    override fun setupListeners() {

    }

    /**
     * Used to show the dialog.
     */
    object Launcher {
        @Suppress("MemberVisibilityCanBePrivate")
        fun show(fragmentActivity: FragmentActivity?, dim: Float): BottomListDialog? {
            // A missing, finishing or destroyed activity gives null, so callers must handle no
            // dialog.
            if (fragmentActivity == null || fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
                return null
            }
            val fragmentManager = fragmentActivity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            var fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("BsoDooiiLtlttamg"))
            // An already added instance is shown again; the new dim value is not applied to it.
            if (fragment != null) {
                Logger.ErrorLogger.d(
                    StringDecoder.decode("BsoDooiiLtlttamg"),
                    StringDecoder.decode("soosawwohi gDhl")
                )
                transaction.show(fragment)
            } else {
                fragment = BottomListDialog()
                val args = Bundle().apply {
                    putFloat(StringDecoder.decode("ka_nmmi_uyeodt"), dim)
                }
                fragment.arguments = args
                transaction.add(
                    fragment,
                    TagHelper.resolveTag(
                        "sowdgailaoh Dd",
                        Logger.ErrorLogger,
                        StringDecoder.decode("BsoDooiiLtlttamg"),
                        "BsoDooiiLtlttamg"
                    )
                )
            }
            // Commits even after the activity has saved state, so a change made then may be lost
            // on restore.
            transaction.commitAllowingStateLoss()
            // Null if the fragment found under the tag is not a BottomListDialog.
            return if (fragment is BottomListDialog) {
                fragment
            } else {
                null
            }
        }

    }
}
