/*
 * Passes level-update commands from their receiver to a consumer coroutine through a rendezvous
 * channel, and also writes levels onto the current user. The constructor launches a
 * LevelUpdatePopup coroutine on the app scope and gives it this coordinator. Each onLevelUpdate
 * call launches its own small coroutine on GlobalScope, and that coroutine sends the command into
 * levelUpdates. The caller returns at once even when nobody is receiving yet. updateLevel does not
 * use the channel; it changes the stored user directly.
 */
package app.chat.session;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.CoroutineLauncher;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;

import app.flow.AppScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LevelUpdateCoordinator {

    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes
     * the command, so commands are neither buffered nor dropped.
     */
    public final Channel<LevelUpdateCmd> levelUpdates = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);

    public LevelUpdateCoordinator() {
        // The coroutine starts in the constructor, so it is running from the moment the
        // coordinator exists.
        CoroutineLauncher.launch(AppScope.appScope, null, null, new LevelUpdatePopup(this, null), 3);
    }

    /**
     * Several quick calls leave several senders waiting. The order they are delivered in depends
     * on when each launched coroutine reaches send.
     */
    public final void onLevelUpdate(LevelUpdateCmd cmd) {
        // Emits the received command into levelUpdates
        final class LevelUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * State-machine step: 0 before the send, 1 when resuming after a suspended send.
             */
            public int label;

            public LevelUpdateCollector(LevelUpdateCmd cmd, Continuation<? super LevelUpdateCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
                // Each launch gets a fresh instance that captures the same cmd.
                return (Continuation<Unit>) (Continuation) new LevelUpdateCollector(cmd, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((LevelUpdateCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // A label other than 0 or 1 means an invalid resume, so it throws.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // On resume, a failed send (for example a cancelled coroutine) is rethrown
                    // here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    SendChannel<LevelUpdateCmd> updates = LevelUpdateCoordinator.this.levelUpdates;
                    this.label = 1;
                    // With no receiver waiting, send suspends. The coroutine then comes back at
                    // label 1 once the command has been handed over.
                    if (updates.send(cmd, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // GlobalScope ties the pending send to no lifecycle, so it outlives the caller.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new LevelUpdateCollector(cmd, null), 3);
    }

    /**
     * Stores the level a level-update notice gives as the current user's level (the level
     * UserManager.getLevel reads) and saves the user. Without a current user nothing changes.
     */
    public final void updateLevel(int level) {
        com.prirerex.lite.vibe.app.lib_commons.model.UserInfo user = app.user3.UserManager.getCurrentUser();
        if (user != null) {
            user.setLevelV2(level);
            app.user3.UserManager.saveUser(user);
        }
    }
}
