/*
 * Coroutine body that opens a team chat inside the live dialog. create builds a fresh instance
 * with the same fragment and team id, and invoke creates one and then runs invokeSuspend with
 * Unit. invokeSuspend asks the fragment's ChatScreenProvider for a chat fragment keyed by the team
 * id and hands it to LiveDialogFragment.showChatFragment as a team session. The body has no
 * suspension point, so a single invokeSuspend call completes it.
 */
package chat.live;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.Fragment;

import call.chatscreen.ChatScreenProvider;
import entry.ChatEntry;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class OpenTeamSessionRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveDialogFragment $fragment;
    public final String $teamId;

    public OpenTeamSessionRoutine(kotlin.coroutines.Continuation completion, LiveDialogFragment fragment, String teamId) {
        // 2 is the lambda's arity, matching Function2.
        super(2, completion);
        this.$fragment = fragment;
        this.$teamId = teamId;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new OpenTeamSessionRoutine(completion, $fragment, $teamId);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenTeamSessionRoutine) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(result);
        LiveDialogFragment fragment = $fragment;
        ChatScreenProvider provider = fragment.fragmentFactory;
        ChatScreenType.LiveDialog dialog = new ChatScreenType.LiveDialog(fragment.getChatType());
        ChatEntry chatList = ChatEntry.ChatList;
        String teamId = $teamId;
        // The pair holds the chat fragment and a Boolean-returning function; both go to
        // showChatFragment unchanged, along with the team id.
        Pair<Fragment, kotlin.jvm.functions.Function0<Boolean>> pair = provider.createFragmentWithId(teamId, dialog, chatList);
        LiveDialogFragment.showChatFragment(fragment, pair.getFirst(), pair.getSecond(), teamId, SessionTypeEnum.Team);
        return Unit.INSTANCE;
    }
}
