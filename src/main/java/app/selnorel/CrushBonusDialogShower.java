/*
 * Coroutine body that decides whether to offer a rebate and, if so, shows the bonus dialog. It
 * first runs RebateSceneCollector on the IO dispatcher, which returns a Pair of scene and tag
 * list; the none scene ends the work there. Otherwise it queries the app service for rebate
 * settings using that scene and those tags. When the settings allow a rebate, it builds dialog
 * params from the rebate info and shows the dialog on the host activity's fragment manager. A
 * failed query is logged unless the failure is a cancellation.
 */
package app.selnorel;

import androidx.fragment.app.FragmentManager;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.LogModule;
import app.proto2.RebateInfo;
import app.proto2.RebateQuery;
import app.proto2.RebateScene;
import app.proto2.RebateSettings;
import app.service.lazy.AppService;
import app.service.lazy.AppServiceHolder;
import com.prirerex.lite.vibe.app.internal.dialog.CrushBonusDialog;
import app.dispatch3.ErrorLog;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class CrushBonusDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scene and tags are copied here before the query suspends, because locals do not survive
     * suspension; state 2 restores them from these fields.
     */
    public RebateScene scene;
    public List rebateTags;
    /**
     * 0 means not started, 1 means resumed with the collector's Pair, and 2 means resumed with the
     * query's Result2.
     */
    public int state;
    public final SelnoRelController host;

    public CrushBonusDialogShower(SelnoRelController selnoRelController, Continuation<? super CrushBonusDialogShower> continuation) {
        super(2, (Continuation) continuation);
        this.host = selnoRelController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that shares the same host and starts at state 0.
        return (Continuation<Unit>) (Continuation) new CrushBonusDialogShower(this.host, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CrushBonusDialogShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        RebateScene rebateScene;
        List list;
        query: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // Any state other than 0, 1 or 2 means the continuation was resumed in a
                        // way this state machine does not support.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    list = this.rebateTags;
                    rebateScene = this.scene;
                    // Rethrows if the query itself failed; otherwise obj is the Result2 and the
                    // break skips straight to result handling.
                    ResultKt.throwOnFailure(obj);
                    break query;
                }
                // Falls through with obj holding the collector's Pair, as if the withContext call
                // had returned directly.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                RebateRepository rebateRepository = RebateRepository.INSTANCE;
                // The state is set before the call, so a suspended resume enters the state-1
                // branch rather than starting over.
                this.state = 1;
                rebateRepository.getClass();
                // The collector runs on the IO dispatcher; a COROUTINE_SUSPENDED result means this
                // method is re-entered later with the Pair in obj.
                obj = BuildersKt.withContext(Dispatchers.getIO(), new RebateSceneCollector(2, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Pair pair = (Pair) obj;
            rebateScene = (RebateScene) pair.getFirst();
            list = (List) pair.getSecond();
            // The collector returns this scene when its stored flag is set, when the shown count
            // is 3 or more, when the config is missing or empty, or when no rule matches; no query
            // is sent in that case.
            if (rebateScene == RebateScene.RebateScneNone) {
                return Unit.INSTANCE;
            }
            AppService appService = (AppService) AppServiceHolder.lazyService.getValue();
            RebateQuery rebateQuery = new RebateQuery(list, rebateScene, false, okio.ByteString.EMPTY);
            this.scene = rebateScene;
            this.rebateTags = list;
            this.state = 2;
            // A COROUTINE_SUSPENDED return hands control back; the Result2 arrives later through
            // the state-2 branch.
            Object response = appService.queryRebate(rebateQuery, this);
            if (response == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = response;
        }
        Result2 result2 = (Result2) obj;
        // Success and Failure are tested separately, so a result that is neither leads to no
        // dialog and no log.
        if (result2 instanceof Success) {
            RebateSettings rebateSettings = (RebateSettings) ((Success) result2).value;
            LogModule.INSTANCE.d(StringDecoder.decode("DmoretbieolgunillooTCcerL"), StringDecoder.decode("caeRcmcb stiae sselu") + rebateSettings);
            // Logged settings that cannot receive a rebate end the work without a dialog.
            if (rebateSettings.getCanReceiveRebate()) {
                CrushBonusDialog.Companion companion = CrushBonusDialog.Companion;
                FragmentManager supportFragmentManager = this.host.activity.getSupportFragmentManager();
                RebateInfo originInfo;
                RebateInfo rebateInfo;
                RebateInfo minuteInfo;
                // Each of the three numbers falls back to 0 when the settings carry no rebate
                // info; for example, null info gives params (0, 0, 0, tags, scene value).
                CrushBonusDialog.Params params = new CrushBonusDialog.Params((originInfo = rebateSettings.getRebateInfo()) != null
                        ? originInfo.getOriginPrice() : 0, (rebateInfo = rebateSettings.getRebateInfo()) != null ? rebateInfo.getRebatePrice() : 0,
                        (minuteInfo = rebateSettings.getRebateInfo()) != null ? minuteInfo.getRebateMinute() : 0,
                        list, rebateScene.getValue());
                companion.getClass();
                String dialogTag = StringDecoder.decode("CurDhoinoslsuaBg");
                // Show the dialog only once and only while the fragment manager is usable
                if (!supportFragmentManager.isDestroyed() && supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                    CrushBonusDialog crushBonusDialog = new CrushBonusDialog();
                    KProperty<Object> property = CrushBonusDialog.PROPERTY_REFS[0];
                    // The params go in through the dialog's property delegate before show, so they
                    // are in place when the fragment is created.
                    crushBonusDialog.paramsDelegate.setValue(crushBonusDialog, property, params);
                    crushBonusDialog.show(supportFragmentManager, dialogTag);
                }
            }
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Cancellation is not logged, so an abandoned coroutine does not leave an error entry.
            if (!(error instanceof CancellationException)) {
                LogModule logger = LogModule.INSTANCE;
                String tag = StringDecoder.decode("DmoretbieolgunillooTCcerL");
                ErrorLog.logFailure("carb eir eRtralemo", new StringBuilder(), error, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
