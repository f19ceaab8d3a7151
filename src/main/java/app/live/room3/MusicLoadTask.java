/*
 * Coroutine that loads every stored music entry from the panel's MusicInfoDao, then hands the list
 * to a MusicNumberer run on the main dispatcher. state gives three entry points: 0 starts the DAO
 * query, 1 resumes with the query result, and 2 resumes after the main-thread step has finished.
 * Exceptions from either step are printed and logged instead of escaping. The panel's updating
 * flag is cleared once the coroutine finishes, whether it ends normally or by a thrown error.
 */
package app.live.room3;

import app.core4.Logger;
import app.dao.MusicInfoDao;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MusicLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the query, 1 while waiting on getAll, 2 while waiting on withContext; other values
     * throw.
     */
    public int state;
    public final LiveMusicPanel presenter;

    public MusicLoadTask(LiveMusicPanel presenter, Continuation<? super MusicLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MusicLoadTask(this.presenter, (Continuation) continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicLoadTask) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        LiveMusicPanel vm = presenter;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1 && i != 2) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // isLoading is reset when the task ends, but not while it is suspended
        try {
            try {
                // Only a fresh start issues the query. On resume, obj already holds the step's
                // result or failure, and throwOnFailure turns a failure back into an exception.
                if (i == 0) {
                    MusicInfoDao mi = vm.musicInfoDao;
                    if (mi == null) {
                        mi = null;
                    }
                    state = 1;
                    obj = mi.getAll(this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                // After a resume in state 2 the main-thread step is done, so the code goes
                // straight to clearing updating; state 1 continues with obj as the loaded List.
                if (i != 2) {
                    List musicInfoList = (List) obj;
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                    MusicNumberer musicNumberer = new MusicNumberer(vm, musicInfoList, null);
                    state = 2;
                    // Runs on the main dispatcher, so the numbering and refreshMusicList happen on
                    // the main thread.
                    if (BuildersKt.withContext(dispatcher, musicNumberer, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("xMyoRPt-llmCsehrorcureoinosla"), String.valueOf(e.getMessage()));
            }
        } catch (Throwable th) {
            vm.updating = false;
            throw th;
        }
        vm.updating = false;
        return Unit.INSTANCE;
    }
}
