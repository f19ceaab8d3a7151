/*
 * Gathers log file locations, loads feature flags and then hands both to Collector on the main
 * thread, as a suspendable state machine. The state field records which suspension point to resume
 * from: 0 builds the first path and fetches a directory on the IO dispatcher, and 1 resumes with
 * that directory to add further paths before loading flags on IO. State 2 resumes with the flags
 * and 3 marks the finished Collector step. The tag and paths fields keep those locals alive across
 * suspensions.
 */
package logupload;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.ServiceType;
import app.core4.Logger;
import app.calltask.ContextFetchTask;
import app.calltask.FeatureFlagLoader;
import app.calltask.FeatureFlags2;
import app.dispatch2.ConfigHelpers;
import unnamed.Builders;

public final class LogUploader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Application application;
    public String tag;
    public List paths;
    public int state;

    public LogUploader(Application application, kotlin.coroutines.Continuation<? super LogUploader> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.application = application;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation) new LogUploader(application, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogUploader) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List paths;
        String tag;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any state other than 0 to 3 throws IllegalStateException.
        int i = this.state;
        Application application = this.application;
        flagsLoaded:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // State 3: Collector has finished, so the whole job is done.
                        kotlin.ResultKt.throwOnFailure(obj);
                        return kotlin.Unit.INSTANCE;
                    }
                    // State 2: obj now holds the loaded flags, so path building is skipped and
                    // control jumps to the Collector step.
                    paths = (List) this.paths;
                    tag = this.tag;
                    kotlin.ResultKt.throwOnFailure(obj);
                    break flagsLoaded;
                }
                // State 1: obj now holds the directory string from ContextFetchTask and control
                // falls through to add the remaining paths.
                paths = (List) this.paths;
                tag = this.tag;
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                // State 0: start the list with the logger's own directory.
                tag = Logger.DEFAULT_TAG;
                String str2 = Logger.getLogDir().getPath();
                List paths2 = new ArrayList();
                paths2.add(str2);
                // Locals are saved into fields before suspending so they are available when
                // resumed in state 1.
                this.tag = tag;
                this.paths = paths2;
                this.state = 1;
                Object obj3 = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new ContextFetchTask(application, null), this);
                // A suspended call returns the marker; the coroutine later re-enters here with
                // state 1 and the result in obj.
                if (obj3 == coroutineSingletons) {
                    return coroutineSingletons;
                }
                // When the call completed without suspending, its result is used inline.
                paths = paths2;
                obj = obj3;
            }
            String str3 = (String) obj;
            String path = new File(str3, StringDecoder.decode("nim/log")).getPath();
            paths.add(path);
            String path2 = new File(application.getExternalFilesDir(StringDecoder.decode("")), StringDecoder.decode("aroag")).getPath();
            // Five rounds each add two paths that share one base but differ in prefix, with an
            // empty suffix on round 0 and suffixes "1." to "4." after, so the list ends with 12
            // entries.
            for (int i2 = 0; i2 < 5; i2++) {
                String str4;
                if (i2 == 0) {
                    str4 = StringDecoder.decode("");
                } else {
                    str4 = i2 + ".";
                }
                paths.add(Builders.startWith(path2).append(StringDecoder.decode("sd.k")).append(str4).append(StringDecoder.decode("lgo")).toString());
                paths.add(path2 + StringDecoder.decode("ap.i") + str4 + StringDecoder.decode("lgo"));
            }
            // Each path is logged one at a time.
            for (String str5 : (List<String>) paths) {
                Logger logger = Logger.instance;
                String str6 = StringDecoder.decode("GellEdreoneHepy");
                ConfigHelpers.appendAndPut("loPhtg:a", new StringBuilder(), str5, logger, str6);
            }
            Logger.instance.d(StringDecoder.decode("GellEdreoneHepy"), ServiceType.GoldenEyeConfig.key() + "," + path);
            this.tag = tag;
            this.paths = paths;
            this.state = 2;
            obj = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new FeatureFlagLoader(2, null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // obj is the FeatureFlags2 either from the inline result or from the state 2 resume.
        FeatureFlags2 r82 = (FeatureFlags2) obj;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        Collector uploadHelper = new Collector(r82, paths, tag, null);
        // The fields are cleared before the last suspension because no later state reads them.
        this.tag = null;
        this.paths = null;
        this.state = 3;
        // Collector runs on the main dispatcher; state 3 is set first so its resume ends the job.
        if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, uploadHelper, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return kotlin.Unit.INSTANCE;
    }
}
