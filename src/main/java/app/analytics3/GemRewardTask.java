/*
 * Coroutine body that fetches the user-action config from RewardManager and looks for the first
 * entry whose scene is give-blue-gems and whose action is recharge-pop-times. When requiredGems is
 * at least that entry's value, it sends one matching action event, with requiredGems as its value,
 * through the network service. Whenever a matching entry exists, it logs the configured value and
 * the gem count. When the config, its list or a matching entry is missing, it writes a different
 * log line. label steps through 0, 1 and 2 across the two suspending calls, and spilledScope
 * carries the scope between them.
 */
package app.analytics3;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.core4.Logger;
import app.live.model.UserActionConfigList;
import app.live.model.UserActionEvent;
import app.live.model.UserActionList;
import app.live.model.UserActionScene;
import app.live.model.UserActionType;
import app.network9.NetworkHolder;
import app.network9.UserDataSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GemRewardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the CoroutineScope given to create and carries it across each suspension.
     */
    private Object spilledScope;
    /**
     * Gem count that is compared against the configured threshold and sent as the event value.
     */
    public final int requiredGems;

    public GemRewardTask(int i, Continuation<? super GemRewardTask> continuation) {
        super(2, (Continuation) continuation);
        this.requiredGems = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so the scope and label are never shared between runs.
        GemRewardTask task = new GemRewardTask(this.requiredGems, (Continuation) continuation);
        task.spilledScope = obj;
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GemRewardTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope coroutineScope;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                coroutineScope = (CoroutineScope) this.spilledScope;
                RewardManager rewardManager = RewardManager.INSTANCE;
                // Saved before suspending so that case 1 can restore it.
                this.spilledScope = coroutineScope;
                this.label = 1;
                // Suspends while RewardManager loads the config; the resume delivers the result,
                // possibly null, into case 1.
                obj = rewardManager.fetchConfig(this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                coroutineScope = (CoroutineScope) this.spilledScope;
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                // Reached after the report call completes; its result is not inspected.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        UserActionConfigList userActionConfigList = (UserActionConfigList) obj;
        // Stays null unless a matching entry is found, and that null triggers the not-found log at
        // the end.
        Object obj2 = null;
        if (userActionConfigList != null) {
            List<UserActionEvent> configs = userActionConfigList.getConfigs();
            if (configs != null) {
                // Look for the recharge-pop action of the blue-gems scene
                Iterator<UserActionEvent> iterator = configs.iterator();
                Object match = null;
                // The first match wins; later entries with the same scene and action are ignored.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    UserActionEvent userActionEvent = (UserActionEvent) next;
                    if (userActionEvent.getScene() == UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS && userActionEvent.getAction() == UserActionType.USER_ACTION_RECHARGE_POP_TIMES) {
                        match = next;
                        break;
                    }
                }
                UserActionEvent userActionEvent2 = (UserActionEvent) match;
                if (userActionEvent2 != null) {
                    long value = userActionEvent2.getValue_();
                    Logger.ErrorLogger.d(StringDecoder.decode("GarlepecireHrtgeeRanepexEmmh"), "cunorcidteacelpabotdt ukn g mh ed ,o: " + value + ",tn crr eu" + this.requiredGems);
                    // Report the action once the gem count reaches the configured threshold
                    if (((long) this.requiredGems) >= value) {
                        // Reached only when requiredGems, widened to long, is at least value: with
                        // a value of 50, a count of 50 or 80 gets here and 49 does not.
                        UserDataSource networkService = NetworkHolder.getNetworkService();
                        Object companion = UserActionList.Companion;
                        Object companion2 = UserActionEvent.Companion;
                        this.spilledScope = coroutineScope;
                        this.label = 2;
                        // Sends a one-element list holding the same scene and action with
                        // requiredGems as the value; label 2 makes the resume return through case
                        // 2.
                        if (networkService.fetchUser(new UserActionList(Collections.singletonList(new UserActionEvent(UserActionType.USER_ACTION_RECHARGE_POP_TIMES, UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS, (long) this.requiredGems, okio.ByteString.EMPTY)), okio.ByteString.EMPTY), this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    // Set whenever a matching entry exists, whether or not the threshold was met,
                    // so the not-found log is skipped.
                    obj2 = Unit.INSTANCE;
                }
            }
        }
        // Null here means the config, its list or a matching entry was absent.
        if (obj2 == null) {
            Logger.ErrorLogger.d(StringDecoder.decode("GarlepecireHrtgeeRanepexEmmh"), StringDecoder.decode("cnaR_EMst_EOncSRPiiTGonIP UAf RoCIs_nTAgHOo ECSENt_"));
        }
        return Unit.INSTANCE;
    }
}
