/*
 * Coroutine body that saves a list of music entries through the panel's MusicInfoDao. It first
 * awaits getAll, then inserts the whole list with insertAll, then writes a debug log. The label
 * field records the step reached, so each resume continues after the last suspension. A case falls
 * through to the next when its dao call returns without suspending.
 */
package app.live.room3;

import app.core4.LogModule;
import app.dao.MusicInfoDao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

public final class MusicListSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveMusicPanel owner;
    /**
     * Holds 0 before the first run, 1 after getAll is requested, and 2 after insertAll is
     * requested; any other value makes invokeSuspend throw.
     */
    public int label;
    public final List<MusicInfo> musicList;

    public MusicListSuspendTask(LiveMusicPanel owner, List<MusicInfo> musicList, kotlin.coroutines.Continuation<? super MusicListSuspendTask> completion) {
        super(2, (kotlin.coroutines.Continuation)completion);
        this.owner = owner;
        this.musicList = musicList;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object data, kotlin.coroutines.Continuation<?> completion) {
        // Each call builds a new task with the same owner and list, so every invoke starts from
        // label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new MusicListSuspendTask(this.owner, this.musicList, (kotlin.coroutines.Continuation)completion);
    }

    @Override
    public Object invoke(Object data, Object continuation) {
        return (Object)((MusicListSuspendTask)(Object)create((kotlinx.coroutines.CoroutineScope)data, (kotlin.coroutines.Continuation<?>)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        MusicInfoDao dao;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        switch (i) {
            case 0: {
                kotlin.ResultKt.throwOnFailure((Object)data);
                dao = this.owner.musicInfoDao;
                if (dao == null) dao = null;
                this.label = 1;
                // Returning the suspended marker gives control back; when the dao resumes this
                // task, the call enters case 1.
                if (dao.getAll(this) == suspended) {
                    return (Object)suspended;
                }
            }
            case 1: {
                // The result of getAll is not used; the read only has to finish before the insert
                // starts.
                kotlin.ResultKt.throwOnFailure((Object)data);
                dao = this.owner.musicInfoDao;
                if (dao == null) dao = null;
                this.label = 2;
                if (dao.insertAll(this.musicList, this) == suspended) {
                    return (Object)suspended;
                }
            }
            case 2: {
                // throwOnFailure rethrows a failure from insertAll, so the log line is written
                // only after a successful insert.
                kotlin.ResultKt.throwOnFailure((Object)data);
                LogModule.logger.d(StringDecoder.StringDecoder.decode("xMyoRPt-llmCsehrorcureoinosla"), StringDecoder.StringDecoder.decode("isrnte"));
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached only when label is outside 0 to 2, for example if the task is resumed again
        // after it has finished.
        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
}
