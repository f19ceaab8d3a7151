/*
 * Coroutine body that fetches the blue-diamond price through the cloud ListLoader and writes it
 * into a TextView on the main dispatcher. invokeSuspend is a three-state machine on label. State 0
 * starts the load, state 1 resumes with the load result, and state 2 resumes after
 * PriceViewUpdater has run. A Success hands its list to PriceViewUpdater through withContext. A
 * Failure whose error is a NetException is logged, and any other Failure ends the job silently.
 */
package app.coin.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.country2.CurrencyType;
import app.network9.CloudHolder;
import app.network9.ListLoader;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.widget.TextView;

import com.prirerex.lib.wire.publish.NetException;

import java.util.Collections;
import java.util.List;

public final class LoadBlueDiamondPriceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $priceView;
    /**
     * Holds the load result across the withContext suspension, so state 2 still has it after
     * resuming.
     */
    public Result2 L$0;
    /**
     * 0 before loading, 1 while awaiting loadList, 2 while awaiting the UI update; any other value
     * throws IllegalStateException.
     */
    public int label;

    public LoadBlueDiamondPriceJob(TextView textView, Continuation<? super LoadBlueDiamondPriceJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$priceView = textView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new LoadBlueDiamondPriceJob(this.$priceView, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBlueDiamondPriceJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result2 result2;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            ListLoader listLoader = (ListLoader) CloudHolder.INSTANCE.getCloud();
            // The request asks for a single currency type, blue diamond.
            List singletonList = Collections.singletonList(CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND);
            // label is advanced before the call, so a suspended loadList resumes into the i == 1
            // branch. That branch falls through to the result handling below, with obj holding the
            // result.
            this.label = 1;
            obj = listLoader.loadList(singletonList, this);
            if (obj == obj2) {
                return obj2;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // State 2 resumes after withContext, and rethrowing its resume value surfaces any
            // exception from the UI update.
            result2 = this.L$0;
            ResultKt.throwOnFailure(obj);
            if (result2 instanceof Failure) {
                Throwable th = ((Failure) result2).error;
                if (th instanceof NetException) {
                    NetException e = (NetException) th;
                    Logger logger = Logger.ErrorLogger;
                    Logger.error(StringDecoder.decode("PegamtFynra"), StringDecoder.decode("sDnoldrut mriea:EBh rrwnooee") + e);
                }
            }
            return Unit.INSTANCE;
        }
        // Reached from state 0 when loadList returned without suspending, or from state 1 after
        // resuming. Either way, obj holds the Result2.
        result2 = (Result2) obj;
        if (result2 instanceof Success) {
            List list = (List) ((Success) result2).value;
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The price view is updated on the main dispatcher because Android views must be
            // touched from the UI thread.
            CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
            PriceViewUpdater priceViewUpdater = new PriceViewUpdater(list, this.$priceView, null);
            // Both fields are set before withContext, so a suspension resumes in state 2 with the
            // result kept.
            this.L$0 = result2;
            this.label = 2;
            if (CoroutineLauncher.withContext(coroutineContext, priceViewUpdater, this) == obj2) {
                return obj2;
            }
        } else if (result2 instanceof Failure) {
            // Only NetException failures are logged, with the exception appended to the message;
            // other errors end the job without output.
            Throwable th2 = ((Failure) result2).error;
            if (th2 instanceof NetException) {
                NetException e2 = (NetException) th2;
                Logger logger2 = Logger.ErrorLogger;
                Logger.error(StringDecoder.decode("PegamtFynra"), StringDecoder.decode("sDnoldrut mriea:EBh rrwnooee") + e2);
            }
        }
        return Unit.INSTANCE;
    }
}
