/*
 * Loads a coupon detail group once and spreads it over a CouponViewModel. From the lazily created
 * LoadResult it calls watchPageDetails with an empty request body. It then runs a
 * StreamFirstCoroutine over the returned flow on the IO dispatcher and waits for a Result2. On
 * Success, each of three coupon lists is mapped to CouponInfo and handed to one of the view
 * model's observables. On Failure, only a NetException is logged.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import app.api2.CallOptions;
import app.callbacks2.ObservableData;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.coupon.EmptyResponse;
import app.coupon.Coupon;
import app.coupon.CouponDetailGroups;
import app.coupon2.CouponMapper;
import app.coupon2.LoadResult;
import app.coupon2.StreamFirstCoroutine;
import app.dispatch3.BundleUtils;

import kotlin.collections.CollectionsKt;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import rpc.WireResponse;

public final class CouponLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CouponViewModel viewModel;

    /**
     * Each instance serves one run, so create makes a fresh copy bound to the same view model.
     */
    public CouponLoadBlock(CouponViewModel couponViewModel, Continuation<? super CouponLoadBlock> continuation21) {
        super(2, (Continuation) continuation21);
        this.viewModel = couponViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CouponLoadBlock(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver scope is cast only to match the signature; the new instance starts with
        // label 0.
        return ((CouponLoadBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry. Label 1 is resumption after withContext suspended, where obj
        // is its outcome. Any other label means a resume in an unexpected state.
        int label = this.label;
        if (label != 0) {
            if (label == 1) {
                // A failure from the IO step is rethrown here, so an exception thrown inside
                // withContext ends this coroutine instead of reaching the Success and Failure
                // checks.
                ResultKt.throwOnFailure(obj);
                obj2 = obj;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            LoadResult loadResult = (LoadResult) CouponMapper.couponLazy.getValue();
            // Set before the suspending call, so that resumption enters the label 1 branch instead
            // of issuing the request again.
            this.label = 1;
            // The request carries an empty ByteString body.
            EmptyResponse result = new EmptyResponse(okio.ByteString.EMPTY);
            Flow<WireResponse<CouponDetailGroups>> flow = loadResult.result.watchPageDetails(result, loadResult.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
            // withContext moves the flow collection onto Dispatchers.IO. When it returns without
            // suspending, its result is used directly below.
            Object a = CoroutineLauncher.withContext(Dispatchers.getIO(), new StreamFirstCoroutine(flow, null), this);
            if (a == coroutine_suspended) {
                return coroutine_suspended;
            }
            obj2 = a;
        }
        // Both resume paths come together here with obj2 holding the Result2.
        Result2 result = (Result2) obj2;

        // The detail lists map to observables as follows: unused to coupons, used to
        // availableCoupons and expire to usedCoupons. A change to one mapping must keep the other
        // two as they are.
        if (result instanceof Success) {
            CouponDetailGroups group = (CouponDetailGroups) ((Success) result).value;
            Logger.ErrorLogger.d(StringDecoder.decode("MpoCwgMulioaBoVednye"), StringDecoder.decode("goacsIuUneCotge rcnu seoSnpsB") + group);

            ObservableData<List<CouponInfo>> observableData = viewModel.coupons;
            Iterable<Coupon> disable = (Iterable) group.getUnusedCouponDetailList();
            // collectionSizeOrDefault gives the collection's size, or 10 when the source is not a
            // Collection. A list of 3 coupons therefore gets capacity 3 and does not grow while
            // mapping.
            ArrayList disableCoupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(disable, 10));
            Iterator<Coupon> it = disable.iterator();
            while (it.hasNext()) {
                Coupon next = it.next();
                disableCoupons.add(CouponMapper.INSTANCE.toCouponInfo(next));
            }
            // A new list is built on each load and handed over through tc, so earlier lists are
            // not changed in place.
            observableData.tc(disableCoupons);

            ObservableData<List<CouponInfo>> observableData2 = viewModel.availableCoupons;
            Iterable<Coupon> avail = (Iterable) group.getUsedDetailList();
            ArrayList availCoupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(avail, 10));
            Iterator<Coupon> it2 = avail.iterator();
            while (it2.hasNext()) {
                Coupon next2 = it2.next();
                availCoupons.add(CouponMapper.INSTANCE.toCouponInfo(next2));
            }
            observableData2.tc(availCoupons);

            ObservableData<List<CouponInfo>> observableData3 = viewModel.usedCoupons;
            Iterable<Coupon> used = (Iterable) group.getExpireDetailList();
            ArrayList usedCoupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(used, 10));
            Iterator<Coupon> it3 = used.iterator();
            while (it3.hasNext()) {
                Coupon next3 = it3.next();
                usedCoupons.add(CouponMapper.INSTANCE.toCouponInfo(next3));
            }
            observableData3.tc(usedCoupons);
        }
        // This check is separate from the Success one. A Failure whose error is not a NetException
        // is dropped without logging, and all three observables keep their previous values.
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (error instanceof NetException) {
                BundleUtils.logError("goa:u UIroontgCsrrerBneep", new StringBuilder(), (NetException) error, Logger.ErrorLogger, StringDecoder.decode("MpoCwgMulioaBoVednye"));
            }
        }
        // The coroutine always completes with Unit, whatever the outcome of the load.
        return Unit.INSTANCE;
    }
}
