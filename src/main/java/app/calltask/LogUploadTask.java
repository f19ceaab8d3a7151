/*
 * Gathers the paths of the app's log files and hands them, with the report tag and a fetched
 * configuration, to UploadReport. It works as a three-step coroutine state machine. First it
 * fetches the cache directory on the IO dispatcher through ContextFetchTask. Then it builds the
 * path list and fetches the configuration on IO through GameLobbyList. Finally it runs
 * UploadReport on the main dispatcher. The tag and the growing path list are kept in L$0 and L$1
 * across each suspension.
 */
package app.calltask;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;

import api.ServiceType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.text.LogChain;
import app.core4.Logger;
import unnamed.Builders;

public final class LogUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public String L$0;
    public List L$1;
    /**
     * 0 is the first call, 1 resumes after the cache directory fetch, 2 after the configuration
     * fetch, and 3 after UploadReport. Any other value throws.
     */
    public int label;
    public final Application $app;

    public LogUploadTask(Application $app, Continuation<? super LogUploadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$app = $app;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogUploadTask($app, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LogUploadTask) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Context context = $app;
        List paths;
        String tag;
        configLoaded: {
            // On resumption the tag and list are read back from the fields, because locals do not
            // survive a suspension. Label 1 falls through to path building with o as the
            // directory, and label 2 breaks out to the configuration step with o as the config.
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        ResultKt.throwOnFailure(o);
                        return Unit.INSTANCE;
                    }
                    paths = (List) this.L$1;
                    tag = this.L$0;
                    ResultKt.throwOnFailure(o);
                    break configLoaded;
                }
                paths = (List) this.L$1;
                tag = this.L$0;
                ResultKt.throwOnFailure(o);
            } else {
                ResultKt.throwOnFailure(o);
                tag = Logger.reportTag;
                String logFile = Logger.logFilePath;
                // The list order is the main log file, then the cache log directory, then the
                // rotated files.
                ArrayList list = new ArrayList<>();
                list.add(logFile);
                this.L$0 = tag;
                this.L$1 = list;
                // The fields and label are stored before withContext so that, if it suspends, the
                // resumed call enters the label 1 branch with the same tag and list.
                this.label = 1;
                Object directory = BuildersKt.withContext(Dispatchers.getIO(), new ContextFetchTask(context, null), this);
                // If withContext finishes without suspending, its result is used at once, the same
                // way as on resumption.
                if (directory == suspended) {
                    return suspended;
                }
                o = directory;
                paths = list;
            }
            String baseDir = (String) o;
            String logDir = StringDecoder.decode("nim/log");
            String path = new File(baseDir, logDir).getPath();
            paths.add(path);
            String externalPath = new File(context.getExternalFilesDir(StringDecoder.decode("")), StringDecoder.decode("aroag")).getPath();
            // Five rotated files for each of the two log names.
            for (int i = 0; i < 5; i++) {
                String suffix;
                // Suffix is empty for i = 0 and "1." to "4." for i = 1 to 4. So each of the two
                // names yields five entries, ten in all, added in pairs.
                if (i == 0) {
                    suffix = StringDecoder.decode("");
                } else {
                    suffix = i + ".";
                }
                paths.add(Builders.startWith(externalPath).append(StringDecoder.decode("sd.k")).append(suffix).append(StringDecoder.decode("lgo")).toString());
                paths.add(externalPath + StringDecoder.decode("ap.i") + suffix + StringDecoder.decode("lgo"));
            }
            for (String entry : (List<String>) paths) {
                Logger logger = Logger.ErrorLogger;
                String logTag = StringDecoder.decode("GellEdreoneHepy");
                // Each collected path is written to the error log one at a time.
                LogChain.appendAndLog("loPhtg:a", new StringBuilder(), entry, logger, logTag);
            }
            Logger.ErrorLogger.d(StringDecoder.decode("GellEdreoneHepy"), ServiceType.GoldenEyeConfig.describe() + "," + path);
            this.L$0 = tag;
            this.L$1 = (List) paths;
            this.label = 2;
            // Label 2 is stored before suspending, and the result is read as an AnimStartCallback
            // configuration.
            o = BuildersKt.withContext(Dispatchers.getIO(), new GameLobbyList(2, null), this);
            if (o == suspended) {
                return suspended;
            }
        }
        AnimStartCallback config = (AnimStartCallback) o;
        kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // UploadReport runs on the main dispatcher taken from MainDispatcherLoader, not on IO.
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        UploadReport report = new UploadReport(config, paths, tag, null);
        // The fields are cleared before the last suspension because label 3 needs neither, so the
        // list is not held past this point.
        this.L$0 = null;
        this.L$1 = null;
        this.label = 3;
        if (BuildersKt.withContext(dispatcher, report, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
