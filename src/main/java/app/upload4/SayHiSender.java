/*
 * Sends a greeting to one user and updates the nearby view model with the outcome. It asks the
 * account service for the greeting, passing a token, the target id and a purchase flag. On success
 * it forwards the returned text through the greeting helper, sends an analytics event, and sets
 * sayHiResult and sayHiPosition. A failed response sets sayHiResult false and shows the server
 * message, and status 4061 also raises the risk dialog. An exception shows a fixed resource
 * message instead.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics4.EventBuilder;
import app.api3.AccountApi;
import app.greeting.TokenSource;
import app.core4.AppResources;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.util7.GreetingHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class SayHiSender extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means before the request, and 1 means resuming with its response.
     */
    public int label;

    public final TokenSource tokenProvider;
    public final String targetUserId;
    public final NearbyViewModel viewModel;
    /**
     * Echoed unchanged to sayHiPosition on success. It is not sent to the service.
     */
    public final int position;

    public SayHiSender(TokenSource tokenSource, String str, NearbyViewModel nearbyViewModel, int i, Continuation<? super SayHiSender> continuation) {
        super(2, (Continuation) continuation);
        tokenProvider = tokenSource;
        targetUserId = str;
        viewModel = nearbyViewModel;
        position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SayHiSender(tokenProvider, targetUserId,
                viewModel, position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( SayHiSender ) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The fields are copied to locals before the state switch, so the first run and the
        // resumed run use the same captured values.
        final TokenSource tokenSource = tokenProvider;
        final String str = targetUserId;
        final NearbyViewModel nearbyViewModel = viewModel;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                // The token is read only on the first run. Forwarding the content after a resume
                // hands over the tokenSource object, not this string.
                String token = tokenSource.getToken();
                int hasPurchased = GreetingHelper.hasPurchased();
                label = 1;
                obj = accountApi.sendGreeting(token, str, hasPurchased, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                String content = ((SayHiData) apiResponse.getData()).getContent();
                // Null content is replaced before forwarding, so the helper never receives null
                // from this path.
                if (content == null) {
                    content = StringDecoder.StringDecoder.decode("");
                }
                GreetingHelper.sendGreeting(str, content, tokenSource);
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("niuhcsr_e_y_daenbs"));
                eventBuilder.putParam(StringDecoder.StringDecoder.decode("tiudrtea_g"), str);
                Analytics.EventDispatcher.dispatchEvent(eventBuilder, false, 3);
                // This branch runs only when isSuccess is true, so sayHiResult is always set to
                // true here.
                nearbyViewModel.sayHiResult.setValue(apiResponse.isSuccess());
                nearbyViewModel.sayHiPosition.setValue(Integer.valueOf(position));
            } else {
                // Status 4061 additionally opens the risk dialog, and the error message below is
                // still set.
                if (apiResponse.getStatus() == 4061) {
                    nearbyViewModel.riskDialog.setValue(Boolean.TRUE);
                }
                Logger.instance.d(StringDecoder.StringDecoder.decode("NeaoVrleeyMwBdi"), StringDecoder.StringDecoder.decode("stlGfn die egna:erdie") + apiResponse.getMsg());
                nearbyViewModel.sayHiResult.setValue(false);
                nearbyViewModel.errorMessage.setValue(apiResponse.getMsg());
            }
        } catch (Exception e) {
            Logger logger = Logger.instance;
            String tag = StringDecoder.StringDecoder.decode("NeaoVrleeyMwBdi");
            CameraErrorLogger.log("steenircdxGti oe p:eengn", new StringBuilder(), e, logger, tag);
            nearbyViewModel.sayHiResult.setValue(false);
            // On an exception the user sees a fixed string resource rather than a server message.
            nearbyViewModel.errorMessage.setValue(AppResources.getString(R.string.qxy));
        }
        return Unit.INSTANCE;
    }
}
