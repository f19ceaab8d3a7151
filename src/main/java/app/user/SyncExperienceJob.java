/*
 * Three-state coroutine that fetches user info through the UserApi service and, on success,
 * switches to the main dispatcher to run ApplyExperienceCall with the response. Label 0 starts the
 * request, 1 resumes with its response and 2 resumes after the main-thread step; each stage stores
 * the next label before calling, so a suspension resumes into the right branch. Any exception
 * inside the try, including a failure rethrown by throwOnFailure, is logged and the coroutine
 * completes with Unit. An unsuccessful response ends it without touching the host.
 */
package app.user;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import api.ApiResponse;

import api.gson.ServiceFactory;

import app.api3.UserApi;

import app.chat.activity.ChatActivity;

import app.core4.Logger;

import logging.LogHelper;

public final class SyncExperienceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ChatActivity host;

    public SyncExperienceJob(ChatActivity chatActivity, Continuation continuation2) {
        super(2, continuation2);
        host = chatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncExperienceJob(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncExperienceJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        // Labels outside 0 to 2 mean a resume after completion; the check sits outside the try so
        // this error is not caught by the handler below.
        if (i != 0 && i != 1 && i != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                UserApi userService = ServiceFactory.getService(UserApi.class, true, true);
                String WF = StringDecoder.decode("crapcelnea_el_eincx");
                label = 1;
                // When getUserInfo returns a value instead of the suspended marker, execution
                // falls through to the response handling in the same pass.
                obj = userService.getUserInfo(WF, this);
                if (obj != coroutine_suspended) {
                } else {
                    return coroutine_suspended;
                }
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                // Label 2: the main-thread step has already run, so only a failure check remains.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Reached from label 0 without suspension or from label 1 after a resume; obj holds
            // the ApiResponse in both cases.
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The main dispatcher runs ApplyExperienceCall on the Android main thread, where
                // it updates the activity's state.
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                ApplyExperienceCall applyExperienceCall = new ApplyExperienceCall(host, apiResponse, null);
                label = 2;
                if (CoroutineLauncher.withContext(mainDispatcher, applyExperienceCall, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
        } catch (Exception error) {
            // The exception is logged at ERROR level with a fixed tag and is not rethrown.
            Logger level = Logger.ERROR;
            String tag = StringDecoder.decode("ChatAct");
            LogHelper.logException("e:", new StringBuilder(), error, level, tag);
        }
        return Unit.INSTANCE;
    }
}
