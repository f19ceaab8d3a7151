/*
 * Shows a list of traders in a bottom sheet that opens fully expanded. The rows come from the
 * traders field when it is set before the view is created; otherwise they come from PayRepository
 * through loadTraders. Either path appends to the adapter and calls trackImpressions. After a
 * load, the empty-view text is set and the retry layout is shown when the list is empty, and
 * tapping that layout loads again. An item click with the go_live action closes the sheet and its
 * activity, then posts an event.
 */
package app.payment.ui

import StringDecoder.StringDecoder as StringDecoder2
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.game.web.SuperWinActivity as GameWebActivity
import app.message2.AnalyticsTracker
import app.dialog.internal.ViewUtils
import app.util.setVisibleOrGone
import app.util7.PayRepository
import app.contacts.list.TraderAdapter
import adapters.GoLiveEvent as SessionViewModel
import app.util.ResUtils
import app.core4.throttleClick
import app.event2.EventBus
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TraderInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TraderSheetFragment : BottomSheetDialogFragment() {
    
    /**
     * These are bound in onViewCreated, and reading any of them before that throws.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var retryLayout: LinearLayout
    lateinit var emptyView: TextView
    lateinit var retryText: TextView
    
    var adapter: TraderAdapter? = null
    
    /**
     * This preset list is read only once, in onViewCreated, so it must be set before the view
     * exists; if it is null or empty, a load runs instead.
     */
    var traders: List<TraderInfo>? = null
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        
        // The sheet view only exists once the dialog is showing, so the expanded state is applied
        // in the show listener rather than here.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bs ->
                val sheetBehavior = BottomSheetBehavior.from(bs)
                
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        
        return dialog
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.s89, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        recyclerView = view.findViewById(R.id.oud)
        retryLayout = view.findViewById(R.id.oj9)
        emptyView = view.findViewById(R.id.tvEmpty)
        retryText = view.findViewById(R.id.hj5)
        
        // Assigning flags replaces all paint flags, including anti-aliasing, so anti-aliasing is
        // switched back on right after the underline is set.
        retryText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        retryText.paint.isAntiAlias = true
        
        retryText.throttleClick {
            GameWebActivity.Launcher.start(requireActivity(), GameWebActivity.DEFAULT_PAGE, false)
            AnalyticsTracker.post(StringDecoder2.decode("ccikl"), StringDecoder2.decode("hepl"))
        }
        
        // Without a context the adapter stays null, and every later adapter?. update is skipped,
        // so no rows ever appear.
        val context = context
        if (context != null) {
            adapter = TraderAdapter(context, this@TraderSheetFragment::onItemClick)
            recyclerView.adapter = adapter
        }
        
        val list = traders
        if (!list.isNullOrEmpty()) {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // Rows are appended, not replaced, so any items already in the adapter stay in the
                // list.
                currentAdapter.traders.addAll(list)
                currentAdapter.notifyDataSetChanged()
            }
            ViewUtils.hide(retryLayout)
            trackImpressions(list)
        } else {
            loadTraders()
        }
        
        retryLayout.setOnClickListener { v ->
            v.isClickable = false
            retryLayout.setVisibleOrGone(false)
            loadTraders()
            // Re-enable the retry button after a short delay to avoid repeated requests
            v.postDelayed({ v.isClickable = true }, 600L)
        }
    }
    
    /**
     * Only the go_live action is handled, and any other string does nothing. The sheet is
     * dismissed without a state check before the host activity finishes and the event is posted.
     */
    private fun onItemClick(action: String) {
        if (action == "go_live") {
            dismissAllowingStateLoss()
            activity?.finish()
            EventBus.post(SessionViewModel())
        }
    }
    
    fun loadTraders() {
        // Reads a string argument under a fixed key, falling back to a decoded default when the
        // argument is absent.
        val argument = arguments?.getString(StringDecoder2.decode("aoaimd_gndr")) ?: StringDecoder2.decode("")
        // If the fragment has no activity, nothing is loaded and the current views stay as they
        // are.
        val activity = activity as? FragmentActivity ?: return
        
        // Results that arrive after the fragment is removed are dropped by the isAdded check
        // before any view is touched.
        PayRepository.loadTraderModel(activity, true, argument) { success, model ->
            if (!isAdded) return@loadTraderModel
            
            if (success && model != null) {
                val currentAdapter = adapter
                if (currentAdapter != null) {
                    currentAdapter.traders.addAll(model.list)
                    currentAdapter.notifyDataSetChanged()
                }
                trackImpressions(model.list)
            }
            
            // A null adapter counts as empty, so the retry layout still shows when no rows could
            // be added.
            val isEmpty = adapter?.traders.isNullOrEmpty()
            if (!success) {
                emptyView.text = ResUtils.getString(R.string.j7v)
            } else if (isEmpty) {
                emptyView.text = ResUtils.getString(R.string.j6n)
            }
            
            retryLayout.setVisibleOrGone(isEmpty)
        }
    }
    
    companion object {
        /** Read (and ignored) by BottomSheetShowListener when the sheet shows. */
        const val DEFAULT_CODE = 0

        /**
         * For any non-empty list this posts one impression event, plus a second deferred one when
         * at least one trader has showIm set. For example, three traders with one flagged give two
         * posts, and an empty list gives none.
         */
        fun trackImpressions(list: List<TraderInfo>) {
            if (list.isEmpty()) return
            AnalyticsTracker.post(StringDecoder2.decode("shwo"))
            if (list.any { it.showIm }) {
                AnalyticsTracker.postDeferred(StringDecoder2.decode("shwo"))
            }
        }
    }
}
