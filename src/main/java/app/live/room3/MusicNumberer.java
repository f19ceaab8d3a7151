/*
 * Main-thread step of music loading. It marks each loaded entry as selected, gives it the next
 * number from the panel's maxNumber counter, and then refreshes the panel's list. It never
 * suspends, so invokeSuspend runs from start to end in one call and needs no state field.
 */
package app.live.room3;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import app.core4.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MusicNumberer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the loop is then skipped, but refreshMusicList still receives the null list.
     */
    public final List<MusicInfo> musicList;
    public final LiveMusicPanel presenter;

    public MusicNumberer(LiveMusicPanel presenter, List list, Continuation continuation) {
        super(2, continuation);
        this.musicList = list;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        List<MusicInfo> list = musicList;
        return (Continuation) new MusicNumberer(this.presenter, list, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicNumberer) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveMusicPanel liveMusicPanel = presenter;
        //当前音乐列表 进行序号分配
        List<MusicInfo> musicInfoList = musicList;
        if (musicInfoList != null) {
            Iterable<MusicInfo> musics = (Iterable) musicInfoList;
            ArrayList infoArrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(musics, 10));
            for (MusicInfo info : musics) {
                info.setSelect(true);
                // maxNumber is panel state and is not reset here, so numbering continues across
                // loads. With maxNumber 3 and two entries, the entries get 4 and 5, and maxNumber
                // ends at 5.
                liveMusicPanel.maxNumber++;
                info.setNumber(liveMusicPanel.maxNumber);
                infoArrayList.add(Unit.INSTANCE);
            }
        }
        // Called only after the loop, so the list passed on already carries the new numbers and
        // selection flags.
        liveMusicPanel.refreshMusicList(musicInfoList, false);
        Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("xMyoRPt-llmCsehrorcureoinosla"), StringDecoder.StringDecoder.decode("lllotaaalicDF"));
        return Unit.INSTANCE;
    }
}
