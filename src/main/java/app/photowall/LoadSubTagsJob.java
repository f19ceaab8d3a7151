/*
 * Loads sub-tags cached as JSON in KvStore and hands them to the fragment. If the cached string is
 * empty or the fragment already has sub-tags, it runs FragmentRefreshJob on the main dispatcher to
 * reload photos. Otherwise it parses the JSON into HotAndLiveSubTag objects and runs
 * ApplySubTagsJob on the main dispatcher with a copy of the list. A failure while parsing or
 * applying is caught, wrapped in Result2.Failure and logged instead of being thrown.
 */
package app.photowall;

import com.prirerex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;

import java.util.ArrayList;

import app.ui12.KvStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import app.core4.Logger;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.device2.JsonUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.call5.LogHelper;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import ComposeTypes.Result2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class LoadSubTagsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public final PhotoWallFragment3 fragment;
    /**
     * 0 before any work, 1 while waiting on ApplySubTagsJob and 2 while waiting on
     * FragmentRefreshJob; other values throw.
     */
    public int label;

    public LoadSubTagsJob(PhotoWallFragment3 photoWallFragment3, Continuation<? super LoadSubTagsJob> continuation2) {
        super(2, (Continuation) continuation2);
        fragment = photoWallFragment3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        LoadSubTagsJob loadSubTagsJob = new LoadSubTagsJob(fragment, (Continuation) continuation2);
        loadSubTagsJob.scope = obj;
        return (Continuation<Unit>) (Continuation) loadSubTagsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((LoadSubTagsJob) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PhotoWallFragment3 photoWallFragment3 = fragment;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resuming after FragmentRefreshJob only rethrows a carried failure; that path is
                // not wrapped in try, so its failures are not logged here.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Resuming after ApplySubTagsJob: a failure it reported arrives in obj and is caught
            // here, so it reaches the error log below just as a failure on the first pass does.
            try {
                ResultKt.throwOnFailure(obj);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = new Result2.Failure(th);
            }
        } else {
            ResultKt.throwOnFailure(obj);
            KvStore hexDecoder = KvStore.instance;
            String key = StringDecoder.decode("htogss__bai_tlut");

            hexDecoder.getClass();
            String string = KvStore.getString(key);
            // A missing key is replaced with StringDecoder.decode("") before the length check.
            if (string == null) {
                string = StringDecoder.decode("");
            }
            Logger logger = Logger.instance;
            Logger.log(StringDecoder.decode("IoehmotFemgangesarC"), StringDecoder.decode("gSscLaie auCthT:tbeb").concat(string));
            // Refresh instead of parsing when nothing is cached (length 0) or the fragment already
            // holds sub-tags, so this job does not replace tags that are already loaded.
            if (string.length() <= 0 || !photoWallFragment3.getSubTags().isEmpty()) {
                this.label = 2;
                int i2 = PhotoWallFragment3.NO_POSITION;
                photoWallFragment3.getClass();
                DefaultScheduler ioScheduler = (DefaultScheduler) Dispatchers.getDefault();
                CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
                FragmentRefreshJob function2 = new FragmentRefreshJob(photoWallFragment3, null);
                Object objJh = CoroutineLauncher.withContext(coroutineContext, function2, this);
                // Any result other than the suspended marker is turned into Unit first, so the
                // check below returns the marker only when withContext actually suspended; the
                // resume then comes in at label 2.
                if (objJh != coroutineSingletons) {
                    objJh = Unit.INSTANCE;
                }
                if (objJh == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            }
            try {
                ArrayList listFromJsonList = JsonUtils.fromJsonList(HotAndLiveSubTag.class, string);
                // The parsed list is copied into a new ArrayList, and that copy is what
                // ApplySubTagsJob receives.
                ArrayList arrayList = new ArrayList(listFromJsonList);
                DefaultScheduler ioScheduler = (DefaultScheduler) Dispatchers.getDefault();
                CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
                ApplySubTagsJob aJob = new ApplySubTagsJob(arrayList, photoWallFragment3, null);
                // label 1 is set before withContext, so a resume comes back through the label 1
                // try block rather than parsing again.
                this.label = 1;
                if (CoroutineLauncher.withContext(coroutineContext, aJob, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                result = new Result2.Failure(th2);
            }
        }
        // exceptionOrNull is null for a Unit result, so a successful apply logs nothing.
        Throwable error = Result2.exceptionOrNull(result);
        if (error != null) {
            Logger logger = Logger.instance;
            String logTag = StringDecoder.decode("IoehmotFemgangesarC");
            LogHelper.logError("gSshie TaeLbtCbutac", new StringBuilder(), error, logger, logTag);
        }
        return Unit.INSTANCE;
    }
}
