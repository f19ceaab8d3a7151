/*
 * Calls AssetsApi.canExperienceCall for the given user id. When the ApiResponse reports success,
 * it pushes a boolean read from the response's JSON data into the owner's experienceCallFlag.
 * Every stage catches exceptions, prints the stack trace and ends with Unit, so a failed request
 * leaves the flag unchanged. The step field drives the resume: 0 issues the call and 1 handles its
 * result.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.api3.AssetsApi;

import com.google.gson.JsonObject;

public final class MuteSettingSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ String userId;
    public final /* synthetic */ ChatViewModel owner;
    /**
     * 0 before the request and 1 while waiting for it; any other value throws.
     */
    public int step;

    public MuteSettingSync(ChatViewModel chatViewModel, String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
        this.owner = chatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new MuteSettingSync(this.owner, this.userId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MuteSettingSync) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    AssetsApi assetsApi = (AssetsApi) ServiceFactory.getService(AssetsApi.class, true, true);
                    String id = this.userId;
                    // This is set before the call so that a resume lands in case 1.
                    this.step = 1;
                    result = assetsApi.canExperienceCall(id, this);
                    // If the call finished without suspending, execution falls through with its
                    // result and skips case 1.
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;

            case 1:
                try {
                    // A failed request resumes here. Its exception is printed and swallowed, not
                    // rethrown to the caller.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        try {
            ApiResponse apiResponse = (ApiResponse) result;
            // An unsuccessful response is ignored. If the key is missing, get returns null and
            // getAsBoolean throws NullPointerException, which the catch only prints.
            if (apiResponse.isSuccess()) {
                this.owner.experienceCallFlag.update(
                    ((JsonObject) apiResponse.getData()).get(StringDecoder.decode("crapcelnea_el_eincx")).getAsBoolean()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
