/*
 * Asks the MessageRepository from ServiceLocator for a message stream and collects it through
 * CollectBlock on the unconfined dispatcher. A successful ListenerRecord is handed to the view
 * model's subscriptionHolder. Label 0 builds and starts the request, and label 1 resumes with the
 * Result2 that the block produced. A NetException failure is reported through BundleUtils. Other
 * failures are ignored, and nothing reaches the view model on any failure.
 */
package app.upload4;

import com.prirerex.lib.wire.publish.NetException;

import app.api2.CallOptions;
import app.core4.Logger;
import app.dispatch3.BundleUtils;
import feed.FeedRequest;
import app.feed2.ListenerRecord;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.events9.ServiceLocator;
import messages.CollectBlock;
import messages.MessageRepository;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import StringDecoder.StringDecoder;
import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;

public final class ObserveMessagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final UserInfoViewModel viewModel;

    public ObserveMessagesJob(UserInfoViewModel userInfoViewModel, Continuation<? super ObserveMessagesJob> continuation) {
        super(2, (Continuation) continuation);
        viewModel = userInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveMessagesJob(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveMessagesJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            ServiceLocator.LocatorCompanion serviceLocator = ServiceLocator.LocatorCompanion;
            // Calling getClass() here only forces a NullPointerException if the reference is null.
            serviceLocator.getClass();
            final MessageRepository messageRepository = ServiceLocator.LocatorCompanion.getLocator().getClient();
            // Label 1 is set before the request so that a suspension resumes at the result
            // handling with the Result2 in obj.
            this.label = 1;
            messageRepository.getClass();
            // The request is FeedRequest(0) with the repository's own reason and
            // CallOptions.MIDDLE. The two null arguments go to streamMessages unchanged.
            Flow<WireResponse<ListenerRecord>> flow = messageRepository.client.streamMessages(new FeedRequest(0), messageRepository.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
            // withContext returns either the suspension marker or the block's result, which is
            // cast to Result2 below.
            obj = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new CollectBlock(flow, null), this);
            if (obj == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            ListenerRecord data = (ListenerRecord) ((Success) result).value;
            Logger.ErrorLogger.log(StringDecoder.decode("MdMwoliVeee"), StringDecoder.decode("saEhec wrtonn") + data);
            viewModel.subscriptionHolder.tc(data);
        }
        if (result instanceof Failure) {
            Throwable value = ((Failure) result).error;
            // Only network errors are reported, and any other Throwable is dropped silently.
            if ((value instanceof NetException)) {
                NetException error = (NetException) value;
                String TAG = StringDecoder.decode("MdMwoliVeee");
                BundleUtils.report("saonrErr  nwote:rche", new StringBuilder(), error, Logger.ErrorLogger, TAG);
            }
        }
        return Unit.INSTANCE;
    }
}
