package anchor.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import anchor.proto.AnchorListMessage;
import anchor.proto.ExpiringTargetNotice;

import app.core3.Success;
import app.quota.Session;
import rpc.WireResponse;
import app.support.TextBuilders;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads the first response and maps each expiring-target notice to a Session, returning the list
 * in Success with end time and headers. Failures become an error result.
 */
public final class ListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<AnchorListMessage>> $flow;
    public int label;

    public ListMapper(Flow<WireResponse<AnchorListMessage>> flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ListMapper(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListMapper) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        // label 0: first run, label 1: resumed with the first element of the flow
        failed: {
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Outside the try, so a failure passed in on the first run is thrown rather than
                // returned as an error result.
                ResultKt.throwOnFailure($result);
                try {
                    Flow<WireResponse<AnchorListMessage>> flow = this.$flow;
                    // Set before suspending so the resumed call maps the element instead of
                    // requesting again.
                    this.label = 1;
                    $result = FlowKt.first(flow, this);
                    if ($result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                WireResponse response = (WireResponse) $result;
                Iterable<ExpiringTargetNotice> list = (Iterable) ((AnchorListMessage) response.message).getList();
                ArrayList sessions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                // One Session per notice, in list order, with the target uid in string form. An
                // empty list yields an empty Success.
                for (ExpiringTargetNotice notice : list) {
                    sessions.add(new Session(String.valueOf(notice.getTargetUid()), notice.getExpireSeconds(), notice.getMsgId()));
                }
                return new Success(sessions, response.endTime, response.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // Only Exception is caught. An Error during collection or mapping propagates to the
        // caller.
        String tag = StringDecoder.decode("zesupd-lnsy");
        return TextBuilders.errorResult("errr=o", new StringBuilder(), error, tag, error);
    }
}
