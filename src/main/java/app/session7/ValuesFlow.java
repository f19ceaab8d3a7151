/*
 * Flow adapter over a MutableStateFlow that emits each held map's values as a list of chat
 * messages. collect wraps the downstream collector in a ValuesCollector and returns
 * COROUTINE_SUSPENDED when the source collection suspends, or Unit otherwise.
 */
package app.session7;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import im.message.ChatMessage;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ValuesFlow implements Flow<List<? extends ChatMessage>> {
    public final Flow source;

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ValuesCollector valuesCollector = new ValuesCollector<>(flowCollector);
        Object objCollect = source.collect(valuesCollector, continuation);
        return objCollect == IntrinsicsY.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }

    public ValuesFlow(MutableStateFlow flow) {
        this.source = flow;
    }
}
