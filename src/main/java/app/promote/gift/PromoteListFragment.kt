/*
 * Fetches a ranking list from the live service and shows it as a vertical list, or an empty-state
 * view when nothing comes back. bindViews starts the load through a FlowViewModel that publishes
 * into successEvents, then chains two observers: successEvents sets emptyState and fills the
 * adapter, and emptyState picks which view is visible.
 */
package app.promote.gift

import adapter.PromoteAdapter
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart
import app.lifecycle6.FlowViewModel
import api.FormBodyHolder
import live.service.ServiceHub
import app.dialog.internal.DialogPresenter
import app.dialog.internal.ViewUtils
import app.upload4.PlayerStartHandler
import viewmodel.PromoteViewModel

/**
 * 推广列表Fragment
 */
class PromoteListFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    var emptyView: ViewGroup? = null
    var viewModel: PromoteViewModel? = null

    val adapter: PromoteAdapter by lazy {
        // Created on first access, from setupList or the first non-empty result; the click handler
        // receives this fragment.
        PromoteAdapter().apply { onItemClickListener = ListItemClickHandler(this@PromoteListFragment) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.s4k
    }

    override fun bindViews() {
        recyclerView = rootView?.findViewById(R.id.ozx)
        emptyView = rootView?.findViewById(R.id.dk7)

        viewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)

        // 订阅列表数据流，结果写入 successEvents
        val vm = viewModel!!
        // The request carries an empty form body.
        val fvm = FlowViewModel(
            ServiceHub.liveService().getLuckyRank(FormBodyHolder.getEmptyFormBody()),
            vm.successEvents
        )
        fvm.errorEvents.observe(null, PlayerStartHandler(vm))
        // Loading is bound to the view model's scope.
        fvm.loadOn(vm.viewModelScope, CoroutineStart.DEFAULT)
        DialogPresenter.completeFlow(fvm)

        viewModel!!.successEvents.observe(this) { list ->
            if (list.isEmpty()) {
                // An empty result does not clear the adapter, so its old rows stay behind and are
                // only hidden.
                viewModel!!.emptyState.setValue(true)
            } else {
                viewModel!!.emptyState.setValue(false)
                adapter.setNewData(list)
            }
        }

        // Either the list or the empty view is shown, never both.
        viewModel!!.emptyState.observe(this) { isEmpty ->
            if (isEmpty) {
                recyclerView?.let { ViewUtils.hide(it) }
                emptyView?.let { ViewUtils.show(it) }
            } else {
                recyclerView?.let { ViewUtils.show(it) }
                emptyView?.let { ViewUtils.hide(it) }
            }
        }
    }

    override fun setupList() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
    }
}
