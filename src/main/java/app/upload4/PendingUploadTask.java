/*
 * Runs as a coroutine that submits the view model's upload items that still have a file, through
 * the RemoteListSource from AdsServiceHolder, and reports the outcome on resultLiveData. It
 * filters uploadItems and, if nothing is left, sets FALSE and stops. Otherwise it calls
 * uploadItems with modeName and may suspend, with label 1 marking the resumption. Both paths then
 * read a Result2: Success sets TRUE, and a Failure whose error is a NetException is logged and
 * sets FALSE. Any other Failure, or a result of neither type, leaves resultLiveData unchanged.
 */
package app.upload4;

import com.prirerex.lib.wire.publish.NetException;

import java.util.ArrayList;
import java.util.List;

public final class PendingUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final UploadViewModel2 viewModel;

    public PendingUploadTask(UploadViewModel2 uploadViewModel, kotlin.coroutines.Continuation<? super PendingUploadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = uploadViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PendingUploadTask(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PendingUploadTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("bbomgAsiide tinuu"));
            // The list is read once at the start, so changes made to uploadItems after this point
            // are not part of this submission.
            List<app.upload3.UploadTask> value = this.viewModel.uploadItems.getValue();
            // Only items that still have a file attached are submitted.
            if (value != null) {
                arrayList = new ArrayList();
                for (Object item : value) {
                    if (((app.upload3.UploadTask) item).file != null) {
                        arrayList.add(item);
                    }
                }
            } else {
                arrayList = null;
            }
            // A null list and a list with no file-bearing items end the same way. For example,
            // with three items of which two have a null file, one item is submitted; if all three
            // lack a file, FALSE is set and nothing is sent.
            if (arrayList == null || arrayList.isEmpty()) {
                this.viewModel.resultLiveData.setValue(Boolean.FALSE);
                app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("sdasb slii uitLmdi ol oltuuAnpu"));
                return kotlin.Unit.INSTANCE;
            }
            app.core4.Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("sd=ibsAmezut oiiu") + arrayList.size() + StringDecoder.StringDecoder.decode(" ialpoL=tdus") + arrayList);
            // The service is fetched from AdsServiceHolder.service and cast to RemoteListSource on
            // each run.
            app.locator.ads.RemoteListSource value2 = (app.locator.ads.RemoteListSource) app.locator.ads.AdsServiceHolder.service.getValue();
            UploadViewModel2 uploadViewModel = this.viewModel;
            String strModeName = uploadViewModel.modeName();
            // The label is set before the suspending call so that a resumption skips the filtering
            // and goes straight to reading the result.
            this.label = 1;
            obj = value2.uploadItems(strModeName, arrayList, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // A failed result from the suspended call is rethrown here without a catch, so it ends
            // the coroutine with that exception and resultLiveData is not set.
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Both the direct-return path and the resumption path arrive here with obj holding the
        // upload result.
        app.core3.Result2 result2 = (app.core3.Result2) obj;
        if (result2 instanceof app.core3.Success) {
            app.core4.Logger.log(StringDecoder.StringDecoder.decode("AchVoRredcnroM"), StringDecoder.StringDecoder.decode("sdeAcus iucusmoibst"));
            this.viewModel.resultLiveData.setValue(Boolean.TRUE);
        }
        if (result2 instanceof app.core3.Failure) {
            Throwable error = ((app.core3.Failure) result2).error;
            if (error instanceof NetException) {
                NetException e = (NetException) error;
                app.core4.Logger logger = app.core4.Logger.ErrorLogger;
                String tag = StringDecoder.StringDecoder.decode("AchVoRredcnroM");
                app.dispatch3.BundleUtils.logException("sdrAou  iurr:moibet", new StringBuilder(), e, logger, tag);
                // FALSE is set only for NetException failures.
                this.viewModel.resultLiveData.setValue(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
