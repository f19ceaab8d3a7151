/*
 * Flow builder body that fetches a NotifyInfo config for one NotifyRequest and emits it into the
 * collector it receives. L$0 first holds that FlowCollector, which is passed in through create.
 * While emit is suspended it holds the ApiResult instead, so each value survives a resumption.
 * Label 0 requests the config, label 1 resumes with the config result, and label 2 resumes after
 * emit. On every path the result is logged once through ReportHelper before the body ends.
 */
package app.banner3;

import app.config16.ConfigHolder;
import config.ConfigService;
import StringDecoder.StringDecoder;
import data.ApiResult;
import app.core3.Success;
import ext.ReportHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import notify.NotifyInfo;
import request.NotifyRequest;

public final class ChannelFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * One slot reused across states: it holds the FlowCollector before the emit and the ApiResult
     * after it.
     */
    private Object L$0;
    public int label;
    public final NotifyRequest source;

    public ChannelFlowCollector(NotifyRequest request, Continuation<? super ChannelFlowCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.source = request;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ChannelFlowCollector) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ApiResult result;
        FlowCollector collector;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                collector = (FlowCollector) this.L$0;
                ConfigService configService = ConfigHolder.get();
                this.L$0 = collector;
                this.label = 1;
                obj = configService.getConfig(this.source, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                collector = (FlowCollector) this.L$0;
                ResultKt.throwOnFailure(obj);
                break;
            }
            case 2: {
                result = (ApiResult) this.L$0;
                ResultKt.throwOnFailure(obj);
                ReportHelper.logResult(result, StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA"), null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        result = (ApiResult) obj;
        if (result instanceof Success) {
            NotifyInfo info = (NotifyInfo) ((Success) result).value;
            // The result is saved before emit, so the case 2 branch can still log it if emit
            // suspends.
            this.L$0 = result;
            this.label = 2;
            if (collector.emit(info, this) == suspended) {
                return suspended;
            }
        }
        // Non-Success results reach this line without emitting. A Success whose emit returned
        // without suspending also ends here.
        ReportHelper.logResult(result, StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA"), null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChannelFlowCollector collector = new ChannelFlowCollector(source, (Continuation) continuation);
        // The object passed to create is the flow's collector; storing it in L$0 is how case 0
        // gets hold of it.
        collector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
