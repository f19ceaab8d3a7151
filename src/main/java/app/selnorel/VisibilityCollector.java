/*
 * Flow collector that sets RecentListView's recycler view to VISIBLE (0) when true is emitted and
 * to GONE (8) when false is emitted, so a hidden list takes no layout space.
 */
package app.selnorel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector<T> implements FlowCollector {
    public final RecentListView viewModel;

    public VisibilityCollector(RecentListView recentListView) {
        this.viewModel = recentListView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.viewModel.recyclerView.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
