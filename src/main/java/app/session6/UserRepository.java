/*
 * Declares the commands a web page can run through the app, each giving back a CommandResponse.
 * Most calls are synchronous. The three upload calls take a Continuation and return Object,
 * following the Kotlin suspend-function convention. The default methods offer the same operations
 * under a second set of names and only forward to the core methods, so an implementer writes the
 * core ones and gets the aliases for free.
 */
package app.session6;

import observer.BackInvokerObserver;

import com.android.billingclient.api.an0;

import app.cache.CacheIndex;

import kotlin.coroutines.Continuation;

import app.slide.RequestResult2;
import app.slide.CallbackSession;
import app.slide.CommandResponse;
import app.slide.ImageConfigLoader;
import app.slide.JsRequest;

public interface UserRepository {
    /*
     * The page's commands under their names (the bridge's command classes and
     * BridgeCommandDispatcher route each command name to one of the calls below; JsBridgeHandler
     * implements these).
     */
    public CommandResponse getUserInfo();
    public CommandResponse getToken();
    public CommandResponse setNavBar(RequestResult2 request);
    public CommandResponse closeWeb();
    public CommandResponse share(JsRequest request);
    public CommandResponse openUrl(CallbackSession request);
    public CommandResponse submitFeedbackId(BackInvokerObserver request);
    public CommandResponse openRecharge();
    public CommandResponse openCheckout();
    public CommandResponse deleteAccount();
    /**
     * Under the suspend convention, the returned Object is either the CommandResponse itself or
     * the coroutine suspension marker, in which case the result arrives later through callback.
     */
    Object uploadImage(an0 request, Continuation<? super CommandResponse> callback);
    Object uploadVideo(CacheIndex request, Continuation<? super CommandResponse> callback);
    Object uploadPdf(ImageConfigLoader request, Continuation<? super CommandResponse> callback);

    /*
     * The same calls under the names the game bridge's commands use (the dispatcher sends the
     * openRecharge command to getConfig, openCheckout to getSettings, and so on).
     */
    public default CommandResponse getConfig() {
        // Like every alias below, this forwards to its core method with any argument unchanged.
        // Overriding only an alias would make the two names behave differently.
        return openRecharge();
    }

    public default CommandResponse getAccountDetail(BackInvokerObserver IAppObserver) {
        return submitFeedbackId(IAppObserver);
    }

    public default CommandResponse getBalance(CallbackSession session) {
        return openUrl(session);
    }

    public default CommandResponse getItemList(JsRequest request) {
        return share(request);
    }

    public default CommandResponse getNotice() {
        return deleteAccount();
    }

    public default CommandResponse getPlayerInfo() {
        return closeWeb();
    }

    public default CommandResponse getRecord(RequestResult2 request) {
        return setNavBar(request);
    }

    public default CommandResponse getSettings() {
        return openCheckout();
    }

    /**
     * The argument types match uploadImage exactly, so verifyPurchase is uploadImage under another
     * name.
     */
    default Object verifyPurchase(an0 billingResult, Continuation<? super CommandResponse> callback) {
        return uploadImage(billingResult, callback);
    }

    default Object fetchImageConfig(ImageConfigLoader imageConfigLoader, Continuation<? super CommandResponse> callback) {
        return uploadPdf(imageConfigLoader, callback);
    }

    /**
     * The pairing crosses over: sendRequest goes to uploadVideo and fetchImageConfig goes to
     * uploadPdf, each matched by argument type.
     */
    default Object sendRequest(CacheIndex cacheIndex, Continuation<? super CommandResponse> callback) {
        return uploadVideo(cacheIndex, callback);
    }
}
