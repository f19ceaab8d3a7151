/*
 * Coroutine body that marks a music entry invalid and then brings the music DAO in line with the
 * panel. If the panel's adapter has no items, every stored entry is deleted; otherwise the marked
 * entry is inserted. The label field records which DAO call was pending, so a resumed run only
 * checks the result and returns.
 */
package app.live.room3;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import app.dao.MusicInfoDao;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InvalidateMusicJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicInfo music;
    public final LiveMusicPanel controller;
    /**
     * State-machine step: 0 before starting, 1 while waiting on deleteAll, 2 while waiting on
     * insert.
     */
    public int label;

    public InvalidateMusicJob(MusicInfo musicInfo, LiveMusicPanel liveMusicPanel, Continuation<? super InvalidateMusicJob> continuation) {
        super(2, (Continuation) continuation);
        this.music = musicInfo;
        this.controller = liveMusicPanel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvalidateMusicJob(this.music, this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvalidateMusicJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicInfoDao musicInfoDao;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The flag is set on the shared object before any DAO call, so it stays set even
                // if the write later fails.
                this.music.setInvalid(true);
                if (this.controller.getAdapter().getItems().isEmpty()) {
                    MusicInfoDao musicInfoDao2 = this.controller.musicInfoDao;
                    if (musicInfoDao2 == null) {
                        musicInfoDao2 = null;
                    }
                    // The label is set before the call so that, if the DAO suspends, resumption
                    // enters the matching case.
                    this.label = 1;
                    // Returning the suspended marker hands control back to the dispatcher; an
                    // immediate result falls through to the break.
                    if (musicInfoDao2.deleteAll(this) == obj2) {
                        return obj2;
                    }
                } else {
                    MusicInfoDao musicInfoDao3 = this.controller.musicInfoDao;
                    musicInfoDao = musicInfoDao3 != null ? musicInfoDao3 : null;
                    MusicInfo musicInfo = this.music;
                    this.label = 2;
                    if (musicInfoDao.insert(musicInfo, this) == obj2) {
                        return obj2;
                    }
                }
                break;
            // Resumed after deleteAll or insert; the only work left is to surface a failure, if
            // any.
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means invokeSuspend was entered in a state this machine never
                // sets.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
