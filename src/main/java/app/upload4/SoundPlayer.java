/*
 * Runs as a coroutine body that fetches a user through UserManager.fetchUser, using a key from
 * StringDecoder, and stores a non-null result in the view model's userInfo. Label 0 issues the
 * fetch and label 1 is the pass resumed after it suspended. Both paths reach the same assignment
 * code.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.user3.UserManager;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SoundPlayer extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Target for the fetched user; copied into each instance that create builds.
     */
    public final MainViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SoundPlayer(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SoundPlayer) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            UserManager userManager = UserManager.INSTANCE;
            String str = StringDecoder.StringDecoder.decode("bnudcrgaok");
            this.label = 1;
            // Reassigning obj lets the direct path and the resumed path share the code after the
            // branch.
            obj = userManager.fetchUser(str, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        }
        UserInfo userInfo = (UserInfo) obj;
        // A null result leaves the current userInfo value untouched.
        if (userInfo != null) {
            this.viewModel.userInfo.setValue(userInfo);
        }
        return Unit.INSTANCE;
    }

    public SoundPlayer(MainViewModel mainViewModel, Continuation<? super SoundPlayer> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }
}
