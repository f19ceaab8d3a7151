/*
 * Coroutine body that logs a SceneListMessage and decides whether to pass its type and data to
 * GemDialogHelper.onStatus. A message flagged for all scenes always goes through. Otherwise the
 * helper's current GameType picks the rule: only one game type forwards, and only when the
 * message's scene list holds the passthrough scene constant checked in that branch. The body never
 * suspends, so it finishes on its first run.
 */
package app.game;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.core4.Logger;
import app.gamechat.PassthroughScene;
import app.gamechat.SceneListMessage;
import app.settings4.GameType;

// 按当前游戏类型把场景消息转发给 helper
public final class BridgeEventJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 要分发的消息内容
    public final SceneListMessage event;
    // 消息转发目标
    public final GemDialogHelper bridge;

    public BridgeEventJob(SceneListMessage event, GemDialogHelper bridge, kotlin.coroutines.Continuation<? super BridgeEventJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.event = event;
        this.bridge = bridge;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The value argument is dropped because the body never uses the scope.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation<?>) new BridgeEventJob(this.event, this.bridge, (kotlin.coroutines.Continuation) completion);
    }

    // 协程启动入口
    @Override
    public final Object invoke(Object obj, Object p2) {
        return ((BridgeEventJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before any logging or dispatch.
        kotlin.ResultKt.throwOnFailure(obj);

        // 打印调试日志
        Logger logger = Logger.ErrorLogger;
        String str = StringDecoder.decode("WornboeGelemrtalC");
        logger.debug(str, StringDecoder.decode("rnsWvahet igoutbsieoreePfch ") + this.event);

        // 未指定全部场景时，根据当前游戏类型决定是否分发
        if (!this.event.getAll_scenes()) {
            // The helper's getCallback supplies the GameType that selects the rule.
            GameType gameType = this.bridge.getCallback();
            List<PassthroughScene> scenes = this.event.getScenes();

            // getClass() throws NullPointerException here if the helper has no game type.
            gameType.getClass();
            switch (gameType) {
                case NONE:
                case JoyGame:
                case Crash:
                case Social:
                case LingXian:
                case YOMI:
                case LingXianCasual:
                    // All these types drop messages that are not for all scenes, without logging.
                    break;
                case BaiShun:
                    // 仅在有 BS 场景时分发
                    if (scenes.contains(PassthroughScene.PASSTHROUGH_SCENE_BS)) {
                        this.bridge.onStatus(this.event.getType(), this.event.getData_());
                    }
                    break;
                default:
                    // A GameType constant missing from this switch throws, so any new constant
                    // must be added here.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // 全部场景的消息直接分发
            this.bridge.onStatus(this.event.getType(), this.event.getData_());
        }
        return kotlin.Unit.INSTANCE;
    }
}
