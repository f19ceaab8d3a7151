/*
 * Runs once in a coroutine: it waits one second, fetches a TranslationFeatureInfo through the
 * SceneRequester from ServiceLocator, and stores several feature flags from it in
 * NoOpSetting.store. The label tracks progress, with 0 before the delay, 1 after the delay and 2
 * after the fetch, so each resumption skips the steps already done. When the IM switch is on and
 * CodeMatcher.matches(6) is false, it launches a FetchStatusJob in the host's view model scope.
 * That job later writes into the same store key used here for the IM flag. Only NetException
 * failures are reported.
 */
package app.upload4;

import okio.ByteString;
import com.prirerex.lib.wire.publish.NetException;

import androidx.lifecycle.ViewModelKt;
import app.api2.CallOptions;
import app.core4.CodeMatcher;
import app.core4.Logger;
import app.dispatch3.BundleUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.events9.ServiceLocator;
import app.proto.EmptyInfo;
import app.proto.ExoticMessage;
import app.proto.SwitchSettings;
import app.proto.TranslationFeatureInfo;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.translation.scene.SceneRequester;
import app.translation.scene.WrapFirstContinuation;
import app.settings5.NoOpSetting;
import app.device2.MmkvStore;
import StringDecoder.StringDecoder;
import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;

public final class DelayedSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainViewModel host;

    public DelayedSyncJob(MainViewModel mainViewModel, Continuation<? super DelayedSyncJob> continuation) {
        super(2, (Continuation) continuation);
        host = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedSyncJob(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedSyncJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // i keeps the label seen on entry. Later checks use i rather than this.label, because
        // this.label is updated before each suspension.
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1 && i != 2) {

            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));

        } else {
            ResultKt.throwOnFailure(obj);
        }
        if (i == 0) {
            // Label 1 is set first so that, when the delay resumes this job, it goes straight to
            // the fetch.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        // This step is skipped when resumed at label 2, where obj already holds the fetch result.
        if (i != 2) {
            ServiceLocator.LocatorCompanion serviceLocator = ServiceLocator.LocatorCompanion;
            serviceLocator.getClass();
            final SceneRequester sceneRequester = ServiceLocator.LocatorCompanion.getLocator().getStorage();
            this.label = 2;
            Flow<WireResponse<TranslationFeatureInfo>> flow = sceneRequester.client.fetchReportSummary(new EmptyInfo(ByteString.EMPTY), sceneRequester.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
            // withContext returns either the suspension marker or the block's result, which is
            // cast to Result2 below.
            obj = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new WrapFirstContinuation(flow, null), this);
            if (obj == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            TranslationFeatureInfo data = (TranslationFeatureInfo) ((Success) result).value;
            Logger.ErrorLogger.log(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("hsusaateancni octuiscrv nsTFneol") + data);
            SwitchSettings switchInfo = data.getSwitch_info();
            boolean imEnable = false;
            // The IM flag is true only when switch info exists and its IM switch is on. Missing
            // switch info counts as off.
            if (switchInfo != null && switchInfo.getImSwitch()) {
                imEnable = true;
            }
            MmkvStore store = NoOpSetting.store;
            store.putValue(data.getHave(), StringDecoder.decode("onpl_oaarsinettn"));
            String scenesKey = StringDecoder.decode("esltrn_otosmiitx_nacag");
            ExoticMessage specialHaveScenes = data.getSpecial_have_scenes();
            // Like the call flag below, this stores false when the nested message is absent.
            store.putValue(specialHaveScenes != null && specialHaveScenes.getExotic_msg(), scenesKey);
            store.putValue(imEnable, StringDecoder.decode("tiwsmainsthi_n_caltor"));
            String callKey = StringDecoder.decode("ti_a_ttwainrlclsolhcans");
            SwitchSettings switchInfo2 = data.getSwitch_info();
            store.putValue(switchInfo2 != null && switchInfo2.getCallSwitch(), callKey);
            // The status job is launched only after the IM flag has been stored, so its later
            // write replaces the value stored here.
            if (imEnable && !CodeMatcher.matches(6)) {
                MainViewModel mainViewModel = host;
                app.core.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new FetchStatusJob(2, null), 3);
            }
        }
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            // Failures of any other type, and results that are neither Success nor Failure, are
            // dropped without logging.
            if ((error instanceof NetException)) {
                NetException netException = (NetException) error;
                String TAG = StringDecoder.decode("MMVaedlnweioi");
                BundleUtils.report("hsuevti:lt i rcenTnarrFnoonaroa", new StringBuilder(), netException, Logger.ErrorLogger, TAG);
            }
        }
        return Unit.INSTANCE;
    }
}
