/*
 * Subscribes IncomingCallFragment to its view model's last-call-time StateFlow and hands each
 * value to a new ProfileStateCollector. collectLatest cancels a collector that is still running
 * when a newer value arrives. Because a StateFlow never completes, this coroutine stays suspended
 * until its scope is cancelled.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import app.call2.CallViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileStateObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final IncomingCallFragment fragment;

    public ProfileStateObserver(IncomingCallFragment incomingCallFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = incomingCallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) new ProfileStateObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStateObserver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0 is the first entry and the only one that starts collection.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            IncomingCallFragment fragment2 = this.fragment;
            CallViewModel callViewModel = fragment2.getViewModel();
            StateFlow peerProfile;
            // With no view model or no flow, the coroutine ends at once without collecting
            // anything.
            if (!(callViewModel == null || (peerProfile = callViewModel.getLastCallTime()) == null)) {
                ProfileStateCollector profileStateCollector = new ProfileStateCollector(fragment2, null);
                // label 1 is stored before collecting, so a resume lands in the branch that only
                // rethrows a failure and returns.
                this.label = 1;
                if (FlowKt.collectLatest(peerProfile, profileStateCollector, this) == suspended) {
                    return suspended;
                }
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
