/*
 * Shows a list fetched for an id taken from the fragment's arguments. bindViews wires the
 * RecyclerView to a lazily built adapter. loadData then attaches the back-arrow click, the item
 * listener and the key listener. setupListeners fetches the list on an IO coroutine tied to the
 * view lifecycle and hands a non-empty result to the adapter on the main thread.
 */
package app.listing

import StringDecoder.StringDecoder
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter
import app.dialog.internal.ViewUtils
import app.ui14.BaseFragment
import com.prirerex.lite.vibe.app.R
import app.ui11.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core3.Success as RequestSuccess
import app.anchor.rpc.AnchorRpcFactory

/**
 * Shows the list fetched for the id passed in the fragment's arguments.
 */
class ListFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var imageView: ImageView

    private val adapter: ListAdapter by lazy(LazyThreadSafetyMode.NONE) { ListAdapter() }

    /**
     * The argument is read once, on first use; if it is missing, a decoded default is used, so the
     * value is never null.
     */
    private val userId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(StringDecoder.decode("ci_daenhln")) ?: StringDecoder.decode("")
    }

    override fun initPresenter() {}

    override fun getLayoutId(): Int = R.layout.s_a

    /**
     * rootView must already be inflated, because both views are looked up from it with !!.
     */
    override fun bindViews() {
        imageView = rootView!!.findViewById(R.id.o5c)
        recyclerView = rootView!!.findViewById(R.id.ozf)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun loadData() {
        ViewUtils.setOnClick(imageView, PopBackStackLambda(this))
        adapter.listener = EventDispatcher(this, 4)
        requireView().setOnKeyListener(KeyInputListener(this, 0))
    }

    override fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = AnchorRpcFactory.create().fetchAnchorList(userId)
            // An error result, or a null or empty list, leaves the adapter unchanged, so the
            // screen keeps showing whatever it showed before.
            if (result is RequestSuccess && !result.value.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    adapter.setNewData(result.value!!)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
