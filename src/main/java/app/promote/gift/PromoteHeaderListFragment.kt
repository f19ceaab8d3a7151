/*
 * Shows the lucky-history list below a fixed header, and swaps in an empty container when the list
 * has no items. bindViews builds a FlowViewModel that loads from the live service into the view
 * model's resultEvents, and it passes errors to PlayerReadyHandler. resultEvents sets emptyState,
 * and emptyState toggles the two views. setupList works on the views that bindViews found, and any
 * step on a null view is skipped.
 */
package app.promote.gift

import adapter.PromoteHeaderAdapter
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import app.lifecycle6.FlowViewModel
import app.lifecycle6.ViewModelBase
import api.FormBodyHolder
import live.service.ServiceHub
import app.dialog.internal.ViewUtils
import app.upload4.PlayerReadyHandler
import viewmodel.PromoteViewModel

/**
 * 推广列表Fragment（带Header）
 */
class PromoteHeaderListFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    var containerView: ViewGroup? = null
    var viewModel: PromoteViewModel? = null

    /**
     * Inflated without a parent on first access, so the fragment must be attached then; the same
     * view is reused afterwards.
     */
    val headerView: View by lazy {
        LayoutInflaterProvider.from(requireContext()).inflate(R.layout.s93, null, false)
    }

    val adapter: PromoteHeaderAdapter by lazy {
        PromoteHeaderAdapter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.s4r
    }

    override fun bindViews() {
        recyclerView = rootView?.findViewById(R.id.om3)
        containerView = rootView?.findViewById(R.id.om8)

        viewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)

        // 订阅列表数据流，结果写入 resultEvents
        val vm = viewModel!!
        val fvm = FlowViewModel(
            ServiceHub.liveService().getLuckyHistory(FormBodyHolder.getEmptyFormBody()),
            vm.resultEvents
        )
        fvm.errorEvents.observe(null, PlayerReadyHandler(vm))
        ViewModelBase.startLoad(fvm, vm.viewModelScope)

        // An empty list only switches emptyState, so the adapter keeps whatever rows it showed
        // before.
        viewModel!!.resultEvents.observe(this) { list ->
            if (list.isEmpty()) {
                viewModel!!.emptyState.setValue(true)
            } else {
                viewModel!!.emptyState.setValue(false)
                adapter.setNewData(list)
            }
        }

        // Exactly one of the list and the empty container is shown; a view that was not found is
        // left untouched.
        viewModel!!.emptyState.observe(this) { isEmpty ->
            if (isEmpty) {
                recyclerView?.let { ViewUtils.hide(it) }
                containerView?.let { ViewUtils.show(it) }
            } else {
                recyclerView?.let { ViewUtils.show(it) }
                containerView?.let { ViewUtils.hide(it) }
            }
        }
    }

    override fun setupList() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        // The lazy header is added to the adapter after it is set on the RecyclerView.
        adapter.addHeaderView(headerView, -1)
    }
}
