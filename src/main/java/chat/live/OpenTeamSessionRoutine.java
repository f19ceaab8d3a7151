package chat.live;

import J4B.Dz_2;

import JBq.FA;
import JBq.r2;
import JBq.tg;

import JMr.mu;

import androidx.fragment.app.Fragment;

import call.chatscreen.ChatScreenProvider;
import chatsource.ChatSource;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Coroutine body that opens a team chat inside the live dialog. super(2, ...) matches invoke's two
 * arguments.
 */
public final class OpenTeamSessionRoutine extends mu implements Dz_2 {
    public final LiveDialogFragment $fragment;
    public final String $teamId;

    public OpenTeamSessionRoutine(JNK.jf_2 completion, LiveDialogFragment fragment, String teamId) {
        super(2, completion);
        this.$fragment = fragment;
        this.$teamId = teamId;
    }

    @Override
    public final JNK.jf_2<FA> create(Object value, JNK.jf_2<?> completion) {
        // Each invocation gets a fresh instance holding the same fragment and team id.
        return (JNK.jf_2<FA>) (JNK.jf_2) new OpenTeamSessionRoutine(completion, $fragment, $teamId);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenTeamSessionRoutine) (Object) create(value, (JNK.jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L suspended = JQ3.L.COROUTINE_SUSPENDED;
        tg.h1(result);
        LiveDialogFragment fragment = $fragment;
        ChatScreenProvider provider = fragment.fragmentFactory;
        ChatScreenType.LiveDialog dialog = new ChatScreenType.LiveDialog(fragment.getChatType());
        ChatSource chatList = ChatSource.ChatList;
        String teamId = $teamId;
        // The provider returns a pair: the fragment, and a second value handed on unchanged to
        // showChatFragment.
        r2<Fragment, J4B.L<Boolean>> pair = provider.createFragmentWithId(teamId, dialog, chatList);
        LiveDialogFragment.showChatFragment(fragment, pair.h1(), pair.cv(), teamId, SessionTypeEnum.Team);
        // Finishes without suspending. The suspended marker read above is never returned.
        return FA.h1;
    }
}
