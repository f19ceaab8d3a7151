/*
 * Shows a selectable contact list fed from a shared ContactViewModel, keeping a count label and an
 * empty-state view in step with it. bindViews finds the views and builds the adapter, whose
 * selection callback enables or disables the label. loadData wires the close, confirm and
 * back-press handlers, and setupListeners streams contacts into the adapter. Both later methods
 * read fields that bindViews stores, so it must run first.
 */
package app.chat.list

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.list.SelectableListAdapter
import app.core4.setDebouncedClick
import androidx.activity.addCallback
import app.message2.AnalyticsTracker
import app.ui14.BaseFragment
import app.upload4.ContactViewModel
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelectionFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var countLabel: TextView? = null
    private var emptyStub: ViewStub? = null
    private var emptyView: View? = null
    @JvmField var adapter: SelectableListAdapter? = null

    // Shared with the parent fragment, or with the activity when there is no parent
    val viewModel by viewModels<ContactViewModel>(
        ownerProducer = { parentFragment ?: requireActivity() },
        extrasProducer = { (parentFragment ?: requireActivity()).defaultViewModelCreationExtras },
        factoryProducer = { (parentFragment ?: requireActivity()).defaultViewModelProviderFactory },
    )

    override fun getLayoutId() = R.layout.s8q

    override fun initPresenter() {

    }

    override fun bindViews() {
        countLabel = rootView?.findViewById(R.id.hin)
        recyclerView = rootView?.findViewById<RecyclerView>(R.id.oue)
        emptyStub = rootView?.findViewById<ViewStub>(R.id.dkb)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is built from the value adapterState holds at this moment, read once here.
        adapter = SelectableListAdapter(viewModel.adapterState.value)
        // Gets the selected count: above zero the label is enabled and shows the count through
        // R.string.qdy; at zero it is disabled with the other text and colour. An analytics event
        // is sent on every call.
        adapter?.selectionCallback = { count ->
            if (count > 0) {
                countLabel?.apply {
                    this.isEnabled = true
                    text = getString(R.string.qdy, count)
                    setTextColor(context.getColor(R.color.cw1))
                }
            } else {
                countLabel?.apply {
                    this.isEnabled = false
                    text = getString(R.string.qq8)
                    setTextColor(context.getColor(R.color.f_9))
                }
            }
            AnalyticsTracker.sendEvent(StringDecoder.decode("cosheo"))
        }
        recyclerView?.adapter = adapter
        // With no item animator, list updates redraw rows in place without change animations.
        recyclerView?.itemAnimator = null
    }

    override fun loadData() {
        rootView!!.findViewById<View>(R.id.o5c).setDebouncedClick {
            activity?.finish()
        }
        countLabel.setDebouncedClick {
            val selectedContacts = adapter?.selectedIds
            // Nothing happens when selectedIds is null or empty, so confirming with no selection
            // is ignored.
            if (selectedContacts.isNullOrEmpty()) return@setDebouncedClick
            // Resubmits a copy of the current rows, so the adapter receives a new list object
            // rather than the one it already holds.
            adapter?.let { it.submitList(it.currentList.toMutableList()) }
            AnalyticsTracker.sendEvent(StringDecoder.decode("cvk1"))
            ShareSelectionClick(this@SelectionFragment).invoke(countLabel!!)
        }
        // The callback is bound to this fragment's lifecycle and finishes the whole activity on
        // back, replacing the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            activity?.finish()
        }

    }

    override fun setupListeners() {
        // Collection runs in the fragment's lifecycleScope until the fragment is destroyed, and
        // each emission replaces the adapter's list.
        lifecycleScope.launch {
            viewModel.contacts.collect { items ->
                adapter?.submitList(items)
                if (items.isEmpty()) {
                    // A ViewStub can be inflated only once, so the inflated view is kept and
                    // reused whenever the list is empty again.
                    emptyView = emptyView ?: emptyStub?.inflate()
                    emptyView?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE
                } else {
                    emptyView?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Sends an analytics event each time the fragment becomes visible.
        AnalyticsTracker.sendEvent(StringDecoder.decode("shwo"))
    }

    /** Opens the chat with the one selected user and closes the page (OpenCreateGroupJob). */
    suspend fun openSingleSelection() {
        // coroutineScope makes this call suspend until the job and any coroutines it starts in
        // that scope finish.
        coroutineScope {
            // The job object is cast to a suspend lambda with a CoroutineScope receiver and run
            // with the scope just opened. The compiler does not check this cast.
            @Suppress("UNCHECKED_CAST")
            (OpenCreateGroupJob(this@SelectionFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

}
