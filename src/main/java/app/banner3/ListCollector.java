/*
 * Collector at the end of the bag list flow. Each emitted value is cast to a List, its size is
 * logged, and the view model state becomes Loaded with that list.
 */
package app.banner3;

import StringDecoder.StringDecoder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core4.ErrorLogger;

public final class ListCollector<T> implements FlowCollector {
    public final BagItemViewModel viewModel;

    public ListCollector(BagItemViewModel bagItemViewModel) {
        this.viewModel = bagItemViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        // A null or non-List value fails here, before the state is touched.
        ErrorLogger.INSTANCE.d(StringDecoder.decode("RgeoudkMcoooinaBrVledmw"), StringDecoder.decode("ggtbdtn ik euo scamre") + list.size());
        this.viewModel.mutableState.setValue(new BagState.Loaded(list));
        return Unit.INSTANCE;
    }
}
