/*
 * Requests the anchor's user info list from RecoApi, passing the room view model's title text as
 * the first argument. It converts the first returned UserInfo into an AnchorInfo and hands it to
 * AnchorCardHolder.bindAnchorInfo. invokeSuspend is a two-state machine: label 0 sends the request
 * and label 1 resumes with its response. Any exception while building, sending or reading the
 * request is logged through ErrorLog and ends the coroutine without touching the card.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;

import java.util.ArrayList;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.RecoApi;
import app.core4.Logger;
import app.dispatch3.ErrorLog;

/**
 * Loads the anchor's user info and binds it to the anchor card.
 */
public final class AnchorInfoLoaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final AnchorCardHolder holder;

    public AnchorInfoLoaderCoroutine(AnchorCardHolder anchorCardHolder, kotlin.coroutines.Continuation<? super AnchorInfoLoaderCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = anchorCardHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnchorInfoLoaderCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AnchorInfoLoaderCoroutine(this.holder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                RecoApi anchorApi = ServiceFactory.getService(RecoApi.class, true, true);
                // String.valueOf turns a null title value into the text "null", which is then sent
                // unchanged.
                String valueOf = String.valueOf(this.holder.roomViewModel.titleText.getValue());
                String param = StringDecoder.StringDecoder.decode("atercnvigyalelcegtkmple_meera,,,riee,aen,lunedooiccnsrvvl,u_ea_n");

                // Set before the call so that a suspended request resumes in the label 1 branch.
                this.label = 1;
                obj = anchorApi.getUserInfoList(valueOf, param, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                ErrorLog.logError("rh etrslulero oaWe:Ptroq", new StringBuilder(), e, Logger.INSTANCE, StringDecoder.StringDecoder.decode("xhs-log"));
                return kotlin.Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                // A failure delivered on resume is rethrown here, caught and logged, so no binding
                // happens.
                kotlin.ResultKt.throwOnFailure(obj);
            } catch (Exception e2) {
                ErrorLog.logError("rh etrslulero oaWe:Ptroq", new StringBuilder(), e2, Logger.INSTANCE, StringDecoder.StringDecoder.decode("xhs-log"));
                return kotlin.Unit.INSTANCE;
            }
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse apiResponse = (ApiResponse) obj;
            // Only the first list entry is used. An empty list makes get(0) throw, which the outer
            // catch logs; a null list or a null entry skips binding.
            if (apiResponse.isSuccess()) {
                ArrayList data = (ArrayList) apiResponse.getData();
                UserInfo userInfo = data != null ? (UserInfo) data.get(0) : null;
                if (userInfo != null) {
                    // A null level falls back to the decoded default string. A level that is not a
                    // whole number makes parseInt throw NumberFormatException, which is caught and
                    // logged below, so the card is not bound.
                    String specieLevel = userInfo.getSpecieLevel();
                    // The trailing int is the default-value mask of the constructor
                    AnchorInfo anchorInfo = new AnchorInfo(userInfo.getUid(), userInfo.getNickName(), userInfo.getAvatarUrl(), userInfo.getCountry(), null, userInfo.getGender(), userInfo.getAge(), null, Integer.parseInt(specieLevel == null ? StringDecoder.StringDecoder.decode("0") : specieLevel), 0, false, null, null, null, 0, null, null, 130704, null);
                    AnchorCardHolder.bindAnchorInfo(this.holder, anchorInfo);
                }
            }
        } catch (Exception e3) {
            ErrorLog.logError("rh etrslulero oaWe:Ptroq", new StringBuilder(), e3, Logger.INSTANCE, StringDecoder.StringDecoder.decode("xhs-log"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
