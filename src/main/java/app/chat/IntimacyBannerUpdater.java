/*
 * Turns each emitted list of intimacy entries into banner items for the chat page's title bar.
 * Every LabeledKind becomes a ChatTitleIntimacyView.BannerItem that keeps its label, description
 * and kind in list order. The whole list is then handed to the title view in one setBanner call.
 * When the page has no title view yet, the list is built but nothing is shown.
 */
package app.chat;

import app.quota.LabeledKind;

import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView;
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IntimacyBannerUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted list, set by create and read once by invokeSuspend.
     */
    public Object intimacyList;
    public final ChatFragment2 chatPage;

    public IntimacyBannerUpdater(ChatFragment2 chatPage, Continuation<? super IntimacyBannerUpdater> completion) {
        super(2, (Continuation) completion);
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        IntimacyBannerUpdater updater = new IntimacyBannerUpdater(chatPage, (Continuation) completion);
        updater.intimacyList = value;
        return (Continuation<Unit>) (Continuation) updater;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each emission gets its own instance, so two lists never share the intimacyList field.
        return ((IntimacyBannerUpdater) (Object) create((List) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Iterable intimacyList = (Iterable) (List) this.intimacyList;
        // The list is sized up front from the input, using sizeOrDefault when no size is known.
        ArrayList<ChatTitleIntimacyView.BannerItem> list = new ArrayList<>(Collections2.CollectionUtils.sizeOrDefault(intimacyList));
        for (LabeledKind labeled : (Iterable<LabeledKind>) intimacyList) {
            list.add(new ChatTitleIntimacyView.BannerItem(labeled.getLabel(), labeled.getDescription(), labeled.getKind()));
        }
        ChatTitleView titleView = chatPage.titleView;
        // When the title view is null, the built list is dropped and the title bar keeps its
        // earlier banner.
        if (titleView != null) {
            titleView.setBanner(list);
        }
        return Unit.INSTANCE;
    }
}
