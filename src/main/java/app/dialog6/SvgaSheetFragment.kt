/*
 * Shows a bottom-anchored, full-height, undimmed sheet with an SVGA animation view and a record
 * list fed from the activity-scoped LiveRoomViewModel2. initViews binds the views and fetches the
 * view model, so it has to run before setupListeners, bindData and onContentReady, which all read
 * those lateinit fields. The list is filled once from the current messageState value, and an
 * observer can close the sheet when a message of kind 1 arrives. The companion's show either
 * reveals the sheet already added under a fixed tag or adds a new one with its arguments.
 */
package app.dialog6

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListAdapter
import app.message2.AnalyticsTracker as RequestSender
import app.device.util.AppUtils
import app.live.room2.PipPermissionUtil
import app.banner3.LiveRoomViewModel2
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper
import app.ui14.BaseDialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView

class SvgaSheetFragment : BaseDialogFragment() {

    lateinit var svgaImg: SVGAImageView

    lateinit var vCover: ImageView

    lateinit var vBg: ImageView

    lateinit var vEmpty: View

    lateinit var vMedia: ImageView

    lateinit var vIcon: ImageView

    lateinit var viewModel: LiveRoomViewModel2

    lateinit var rv: RecyclerView

    /**
     * Read once on first use; falls back to a decoded default when there are no arguments or the
     * key is missing.
     */
    private val title: String by lazy {
        arguments?.getString(StringDecoder2.decode("reomorol_")) ?: StringDecoder2.decode("")
    }

    /**
     * Defaults to false without arguments; show stores its hasHeader flag under this key.
     */
    private val finishAfterAnimate: Boolean by lazy {
        arguments?.getBoolean(StringDecoder2.decode("iota_u_neosp")) ?: false
    }

    override fun getLayoutResId() = R.layout.mld

    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount() = 0f

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        val root = rootView
        if (root != null) {
            rv = root.findViewById(R.id.m_v)
            svgaImg = root.findViewById(R.id.oo4)
            vMedia = root.findViewById(R.id.oo1)
            vIcon = root.findViewById(R.id.oo_)
            vBg = root.findViewById(R.id.dwl)
            vCover = root.findViewById(R.id.m_o)
            vEmpty = root.findViewById<View>(R.id.dk3)
        }
        // Activity scope means the sheet shares one view model instance with the other fragments
        // of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel2::class.java)

        rv.apply {
            adapter = adapter5
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun setupListeners() {
        viewModel.messageState.observe(this) {
            // Only kind 1 acts, and only when the argument flag is set; every other kind is
            // ignored.
            when (it.kind) {
                1 -> {
                    if (finishAfterAnimate) {
                        dismiss()
                    }
                }
                else -> {}
            }
        }
    }

    override fun bindData() {
        svgaImg.setCallback(MySVGACallback(this))
    }

    override fun onContentReady() {
        // Takes a single snapshot, so later messageState changes do not reach the list from here.
        adapter5.setItems(viewModel.messageState.value?.secondaryRecords)
        RequestSender.sendQuintupleThirteen(StringDecoder2.decode("shwo"), AppUtils.getEnvTag(), title, StringDecoder2.decode("pzier"), StringDecoder2.decode("sncieeeanw__rputrn"))
    }

    // 适配器
    val adapter5: ItemListAdapter by lazy {
        ItemListAdapter()
    }

    companion object SheetLauncher {

        fun show(activity: FragmentActivity?, uid: String, hasHeader: Boolean) {
            if (ActivityHelper.isInvalid(activity) || (activity != null && PipPermissionUtil.isInPipMode(activity))) return
            val fm = activity!!.supportFragmentManager
            val tx = fm.beginTransaction()
            // Adding uses the same tag, so a repeat call reuses the existing sheet rather than
            // adding another.
            val existing = fm.findFragmentByTag(StringDecoder2.decode("SCaonruiiisWDagwmrelelaRpd")) as? SvgaSheetFragment
            if (existing != null) {
                tx.show(existing)
                existing.onDismissCallback = null
            } else {
                val created = SvgaSheetFragment()
                created.arguments = Bundle().apply {
                    putString(StringDecoder2.decode("reomorol_"), uid)
                    putBoolean(StringDecoder2.decode("iota_u_neosp"), hasHeader)
                }
                created.onDismissCallback = null
                tx.add(created, StringDecoder2.decode("SCaonruiiisWDagwmrelelaRpd"))
            }
            // Allows committing after state is saved without throwing, though the change may be
            // lost on restore.
            tx.commitAllowingStateLoss()
        }
    }
}
