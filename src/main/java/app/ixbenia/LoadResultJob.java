/*
 * Coroutine body that copies a loaded GameLobby into IxbeNiaFragment2. The floating entrance
 * becomes guideInfo, the guide dialog is refreshed, and the top banner is rebuilt from the
 * function entrance list. It never suspends, so it keeps no label state and finishes in a single
 * invokeSuspend call.
 */
package app.ixbenia;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.game.model.EntranceConfig;
import app.game.model.GameLobby;

import kotlin.Unit;

/**
 * Applies a loaded lobby to the fragment. IxbeNiaLoadJob runs it on the main-thread dispatcher.
 */
public final class LoadResultJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final IxbeNiaFragment2 fragment;
    public final GameLobby lobby;

    public LoadResultJob(IxbeNiaFragment2 fragment, GameLobby lobby, kotlin.coroutines.Continuation<? super LoadResultJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.lobby = lobby;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadResultJob(fragment, lobby, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadResultJob) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise value is ignored.
        kotlin.ResultKt.throwOnFailure(value);
        GameLobby lobby = this.lobby;
        EntranceConfig entrance = lobby.getFloating_entrance();
        IxbeNiaFragment2 fragment = this.fragment;
        // Assigned before refreshGuideDialog is called, so that call runs once guideInfo holds the
        // new entrance.
        fragment.guideInfo = entrance;
        fragment.refreshGuideDialog();
        fragment.updateTopBanner(lobby.getFunction_entrance_list());
        return Unit.INSTANCE;
    }
}
