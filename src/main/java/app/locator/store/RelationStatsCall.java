/*
 * Awaits the first WireResponse of its flow and reads the optional status of its
 * IntimacyImRewardResponse message. It packs availability, left time, reward, description and icon
 * into a BannerInfo inside a ContentHolder, returned as a Success with the response's endTime and
 * headers. RelationRemoteDataSource.fetchUserInfo runs it over the flow from fetchReportInfo.
 * Failures, including an empty flow or a message of another type, come back as the value of
 * TextBuilders.logError.
 */
package app.locator.store;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;
import app.core3.Success;
import app.gift4.BannerInfo;
import app.gift4.ContentHolder;
import app.relation.IntimacyImRewardResponse;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RelationStatsCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $flow;
    public int label;

    public RelationStatsCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new RelationStatsCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RelationStatsCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            // Reached only if label holds a value the block never sets; this exception is outside
            // the try and goes to the caller.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                this.label = 1;
                // first suspends until the flow emits once and then stops collecting; an empty
                // flow makes it throw NoSuchElementException.
                result = FlowKt.first(flow, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                // Resumed with the element from first, or with a failure that is rethrown into the
                // catch.
                ResultKt.throwOnFailure(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            // A message that is not an IntimacyImRewardResponse throws ClassCastException here,
            // which the catch below turns into the logError result.
            IntimacyImRewardResponse intimacyImRewardResponse = (IntimacyImRewardResponse) wireResponse.message;
            // A missing status does not fail the call. It yields BannerInfo(false, 0, 0, null,
            // null): no desc or icon, zero leftTime and reward, and available false.
            boolean available = intimacyImRewardResponse.getStatus() != null ? intimacyImRewardResponse.getStatus().getAvailable() : false;
            // Example: a status with available true, leftTime 120 and reward 5 gives
            // BannerInfo(true, 120, 5, desc, icon), with the two longs kept in that order.
            long leftTime = intimacyImRewardResponse.getStatus() != null ? intimacyImRewardResponse.getStatus().getLeftTime() : 0L;
            long reward = intimacyImRewardResponse.getStatus() != null ? intimacyImRewardResponse.getStatus().getReward() : 0L;
            String desc = intimacyImRewardResponse.getStatus() != null ? intimacyImRewardResponse.getStatus().getDesc() : null;
            String icon = intimacyImRewardResponse.getStatus() != null ? intimacyImRewardResponse.getStatus().getIcon() : null;
            // BannerInfo takes (visible, startTime, endTime, desc, icon): BannerCountdown counts the
            // startTime down as the time left and sends the endTime as the reward.
            ContentHolder contentHolder = new ContentHolder(new BannerInfo(available, leftTime, reward, desc, icon));
            // Timing and headers come from the wire response, not from the status.
            return new Success(contentHolder, wireResponse.endTime, wireResponse.headers);
        } catch (Exception e) {
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
