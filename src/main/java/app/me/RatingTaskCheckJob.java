/*
 * Coroutine that decides whether to offer a rating task. When the fragment has an activity, it
 * checks whether a given package is installed and sends that as 1 or 0 to ServiceHub.startLive. On
 * a successful response it switches to the main dispatcher to run RatingTaskDialogJob. The label
 * field tracks three stages: before the request, after it, and after the dialog job. stateOwner
 * and fragment carry the activity and fragment across the first suspension, and any failure ends
 * the job quietly with Unit.
 */
package app.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.core4.LogModule;
import live.service.ServiceHub;
import api.ApiResponse;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * 评分任务检查任务
 */
public final class RatingTaskCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the coroutine scope right after create, then the activity while the request is
     * pending, then null.
     */
    private Object stateOwner;
    public MeFragment fragment;
    public int label;
    public final MeFragment owner;

    public RatingTaskCheckJob(MeFragment fragment, Continuation<? super RatingTaskCheckJob> completion) {
        super(2, (Continuation) completion);
        this.owner = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RatingTaskCheckJob job = new RatingTaskCheckJob(this.owner, (Continuation) completion);
        job.stateOwner = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RatingTaskCheckJob) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        FragmentActivity activity;
        MeFragment meFragment;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                CoroutineScope scope = (CoroutineScope) this.stateOwner;
                LogModule logger = LogModule.INSTANCE;
                int i = MeFragment.initValue;
                LogModule.info("tg", StringDecoder.decode("qtkie rrsau gnyta"));
                meFragment = this.owner;
                activity = meFragment.getActivity();
                // A fragment without an activity ends the job before any request.
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                String packageStr = StringDecoder.decode("coiddrg.aonen.dimvn");
                PackageInfo info = null;
                // A missing package raises NameNotFoundException, which leaves info null and sends
                // 0; an installed one sends 1.
                try {
                    info = activity.getPackageManager().getPackageInfo(packageStr, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                }
                try {
                    boolean isTargetAppInstalled = info != null;
                    Lazy serviceLazy = ServiceHub.serviceLazy;
                    String reason = StringDecoder.decode("me_page");
                    // Saved before suspending so that case 1 can restore the activity and fragment
                    // on resume.
                    this.stateOwner = activity;
                    this.fragment = meFragment;
                    this.label = 1;
                    Object response = ServiceHub.startLive(isTargetAppInstalled ? 1 : 0, reason, this);
                    if (response == suspendState) {
                        return suspendState;
                    }
                    $result = response;
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
                break;
            }
            case 1: {
                meFragment = this.fragment;
                activity = (FragmentActivity) this.stateOwner;
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
                break;
            }
            // After the dialog job finishes, its failure is ignored and the job ends.
            case 2: {
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Throwable th) {
                    // ignored
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Reached from case 0 when startLive returns without suspending, and from case 1 after
        // resuming. A response that is not successful ends here with nothing shown.
        try {
            ApiResponse response = (ApiResponse) $result;
            if (response.isSuccess()) {
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // The dialog job works with the fragment manager, so it runs on the main
                // dispatcher.
                MainCoroutineDispatcher mainContext = MainDispatcherLoader.dispatcher;
                RatingTaskDialogJob dialogJob = new RatingTaskDialogJob(response, activity, meFragment, null);
                // Cleared before the second suspension, so the job holds no activity or fragment
                // while the dialog job runs; case 2 needs neither.
                this.stateOwner = null;
                this.fragment = null;
                this.label = 2;
                if (CoroutineLauncher.withContext(mainContext, dialogJob, this) == suspendState) {
                    return suspendState;
                }
            }
        } catch (Throwable th) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
