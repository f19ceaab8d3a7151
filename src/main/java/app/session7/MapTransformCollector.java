/*
 * Collector that receives a list of Room objects, builds a LinkedHashMap from String.valueOf(id)
 * to room, and forwards that map downstream. emit is resumable: label 0 builds and emits the map,
 * and label 1 continues after the downstream emit had suspended. EmitContinuation carries the
 * result and the label between the two entries.
 */
package app.session7;

import Collections2.CollectionUtils;
import kotlin.collections.MapsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import StringDecoder.StringDecoder;

import app.ids.Room;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class MapTransformCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public MapTransformCollector(FlowCollector flowCollector) {
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit tells emit that this call resumes the same emission, so it reuses
                // this object.
                label |= 0x80000000;
                return MapTransformCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuVar;
        // Resume a pending emit if the continuation is ours, otherwise start a new one
        resolve: {
            if (EmitContinuation.class.isInstance(continuation)) {
                continuVar = (EmitContinuation) (Object) continuation;
                int flags = continuVar.label;
                if ((flags & 0x80000000) != 0) {
                    continuVar.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuVar = new EmitContinuation(continuation);
        }
        Object obj = continuVar.result;
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int state = continuVar.label;
        if (state != 0) {
            // Only states 0 and 1 exist; anything else means an invalid resume.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The value must be a List; any other type throws ClassCastException.
            Iterable rooms = (Iterable) (List) value;

            // rooms keyed by String.valueOf(room.id)
            int capacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(rooms));
            // Sizing from the list avoids rehashing while filling, and the floor of 16 covers
            // small or empty lists; for example, 3 rooms still get capacity 16.
            int size = capacity < 16 ? 16 : capacity;
            Map mapMap = new LinkedHashMap<>(size);
            for (Object element : rooms) {
                // Entries follow the list order. Rooms sharing an id collapse to one key, and the
                // later room replaces the earlier one.
                mapMap.put(String.valueOf(((Room) element).getId()), element);
            }

            // The label is set before emitting so that a suspended downstream emit resumes into
            // state 1 and returns Unit without rebuilding the map.
            continuVar.label = 1;
            if (downstream.emit(mapMap, continuVar) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
