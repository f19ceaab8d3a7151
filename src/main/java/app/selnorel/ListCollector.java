/*
 * Flow collector that pushes each list emitted by RecentListView.items into the view's adapter
 * through setNewData.
 */
package app.selnorel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector<T> implements FlowCollector {
    public final RecentListView viewModel;

    public ListCollector(RecentListView recentListView) {
        this.viewModel = recentListView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List items = (List) obj;
        // Empty lists are skipped, so the adapter keeps its last non-empty data instead of being
        // cleared.
        if (!items.isEmpty()) {
            this.viewModel.adapter.setNewData(items);
        }
        return Unit.INSTANCE;
    }
}
