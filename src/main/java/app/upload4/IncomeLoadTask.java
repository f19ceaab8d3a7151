/*
 * Asks a lazily created remote list source to search items for the repository's mode name, then
 * posts the list it finds into uploadItems. The result is a Result2. A Success carries the list,
 * which is logged with its size and posted even when null. A Failure is logged only when its error
 * is a NetException; other failure types pass silently. There is no try block here, so an
 * exception thrown by the source, or a failed result on resume, propagates out of invokeSuspend.
 * The two states sit in a switch on label.
 */
package app.upload4;

import com.prirerex.lib.wire.publish.NetException;
import app.dispatch3.ErrorLog;

import java.util.List;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.locator.ads.RemoteListSource;
import app.locator.ads.AdsServiceHolder;

public final class IncomeLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UploadViewModel2 repository;
    public int label;

    public IncomeLoadTask(UploadViewModel2 repository, kotlin.coroutines.Continuation<? super IncomeLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new IncomeLoadTask(this.repository, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IncomeLoadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer count;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        UploadViewModel2 repository = this.repository;
        // label 0 starts the request, label 1 resumes with its result
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Kotlin's Lazy.getValue builds the source on first access and returns the cached
                // instance afterwards.
                RemoteListSource source = (RemoteListSource) AdsServiceHolder.serviceLazy.getValue();
                String modeName = repository.modeName();
                // label is set to 1 before searching so a resumed call lands in case 1 and only
                // checks the result.
                this.label = 1;
                result = source.searchItems(modeName, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means the continuation was resumed in an impossible
                // state, so it throws.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Result2 outcome = (Result2) result;
        if (outcome instanceof Success) {
            List list = (List) ((Success) outcome).value;
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("AchVoRredcnroM");
            StringBuilder sb = new StringBuilder().append(StringDecoder.StringDecoder.decode("ggatszisfiiettnoLa=eDC "));
            // A null list logs the count as null instead of throwing, and the null list is still
            // posted. For example, 5 items log a size of 5 and then post those 5 items.
            if (list != null) {
                count = new Integer(list.size());
            } else {
                count = null;
            }
            LogModule.Logger.d(tag, sb.append(count).toString());
            // postValue lets this run off the main thread; observers receive the list on it.
            repository.uploadItems.postValue(list);
        }
        if (outcome instanceof Failure) {
            Throwable error = ((Failure) outcome).error;
            // Failures whose error is not a NetException fall through with no log and no posted
            // value.
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                LogModule.Logger logger2 = LogModule.Logger.ErrorLogger;
                String tag2 = StringDecoder.StringDecoder.decode("AchVoRredcnroM");
                ErrorLog.BundleUtils.logError("gga LeCD:srtt iooreftanri", new StringBuilder(), netException, logger2, tag2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
