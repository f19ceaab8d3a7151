/*
 * Coroutine that decides whether the call screen uses the new info-card style and fills in the
 * peer's details. It starts two IO-dispatched jobs in the given scope: one resolves the style flag
 * and the other loads the peer's user info. It waits for the flag first and then for the user
 * info, and the user info keeps loading while the flag is awaited. Finally it switches the panel's
 * views; with the new style it also hides the loading view, binds the info card and builds the
 * media preview once.
 */
package app.call.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Deferred;

import android.view.View;
import android.view.ViewStub;

import com.prirerex.lite.vibe.app.internal.widget.CallAnswerButton;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.CallControlPanel;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.widget.CallUserInfoCardView;

import app.core4.Logger;
import app.livecall.MiscUtils;
import app.preview2.MediaPreviewHolder;

/**
 * 状态更新：后台并行拉取样式开关与对端用户信息，再切换信息卡片与接听按钮样式。
 */
public final class CallStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the launch scope until the jobs start, then holds the pending user-info job across the
     * first suspension, and is cleared once that job is taken back out.
     */
    private Object L$0;
    /**
     * Saved before the second suspension so the flag survives until the resumed run reaches the
     * view updates.
     */
    public boolean useNewStyle;
    /**
     * Resume state: 0 starts the jobs, 1 resumes with the style flag, and 2 resumes with the user
     * info.
     */
    public int label;
    public final CallControlPanel panel;
    
    public CallStateUpdater(CallControlPanel panel, kotlin.coroutines.Continuation<? super CallStateUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.panel = panel;
    }
    
    @java.lang.Override()
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        CallStateUpdater updater = new CallStateUpdater(panel, (kotlin.coroutines.Continuation) continuation);
        // The scope passed to invoke is stored here because invokeSuspend only receives the
        // previous result.
        updater.L$0 = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) updater;
    }
    
    @java.lang.Override()
    public final Object invoke(Object scope, Object continuation) {
        return ((CallStateUpdater) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @java.lang.Override()
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        View view = null;
        CallControlPanel panel = this.panel;
        boolean useNewStyle;
        loaded: {
            Deferred profileDeferred;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    useNewStyle = this.useNewStyle;
                    ResultKt.throwOnFailure(result);
                    // In state 2, result already holds the user info, so the run jumps straight to
                    // the view updates.
                    break loaded;
                }
                profileDeferred = (Deferred) L$0;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) L$0;
                kotlinx.coroutines.CoroutineDispatcher context = Dispatchers.getIO();
                Deferred styleDeferred = app.core.CoroutineLauncher.async(scope, context, new PrefetchWarmup(2, null), 2);
                profileDeferred = app.core.CoroutineLauncher.async(scope, context, new AvatarLoader(panel, null), 2);
                L$0 = profileDeferred;
                this.label = 1;
                result = styleDeferred.await(this);
                if (result == suspended) {
                    return suspended;
                }
            }
            // The style job's result is unboxed as a Boolean, so a null result would throw here.
            useNewStyle = (Boolean) result;
            L$0 = null;
            this.useNewStyle = useNewStyle;
            this.label = 2;
            Object profile = profileDeferred.await(this);
            if (profile == suspended) {
                return suspended;
            }
            result = profile;
        }
        // Whether the run got here directly or after resuming, result now holds the peer's
        // UserInfo.
        UserInfo info = (UserInfo) result;
        Logger logger = Logger.INSTANCE;
        MiscUtils.appendBoolAndLog("iknyagsnlFarlI icesemreoUG", new StringBuilder(), useNewStyle, "L");
        int hidden = 8;
        if (useNewStyle) {
            View loadingView = panel.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(8);
            }
            String userId = panel.getPeerId();
            CallUserInfoCardView card = panel.userInfoCard;
            if (card != null) {
                // The second argument is true only while the panel's loading indicator is not
                // visible.
                card.bindUser(userId, !panel.isLoadingVisible(), info);
            }
            // The preview holder is created at most once per panel; a later run that finds it
            // already set also skips the stub inflation.
            if (panel.mediaPreview == null) {
                View previewView = panel.previewView;
                View rootView = panel.rootView;
                if (previewView == null) {
                    ViewStub stub = (ViewStub) rootView.findViewById(com.prirerex.lite.vibe.app.R.id.m1j);
                    // If the stub is not found, previewView is left null, but the holder below is
                    // still created.
                    panel.previewView = stub != null ? stub.inflate() : view;
                }
                panel.mediaPreview = new MediaPreviewHolder(userId, rootView, panel.getActivity());
            }
        }
        View contentView = panel.contentView;
        if (contentView != null) {
            contentView.setVisibility(0);
        }
        // Visibility 0 is VISIBLE and 8 is GONE, so the info card shows only with the new style
        // and the default info view only with the old one.
        View cardView = panel.userInfoCard;
        if (cardView != null) {
            cardView.setVisibility(useNewStyle ? 0 : 8);
        }
        View defaultInfoView = panel.defaultInfoView;
        if (defaultInfoView != null) {
            defaultInfoView.setVisibility(!useNewStyle ? 0 : hidden);
        }
        CallAnswerButton answerButton = panel.getCallAudioAnswer();
        if (answerButton != null) {
            answerButton.setType(useNewStyle ? CallAnswerButton.Type.New : CallAnswerButton.Type.Old);
        }
        return Unit.INSTANCE;
    }
}
