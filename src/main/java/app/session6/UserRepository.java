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

/**
 * Contract for the account, config and purchase commands; the first ten return a CommandResponse
 * directly.
 */
public interface UserRepository {
    public CommandResponse getConfig();
    public CommandResponse getAccountDetail(BackInvokerObserver IAppObserver);
    public CommandResponse getBalance(CallbackSession session);
    public CommandResponse getItemList(JsRequest request);
    public CommandResponse getNotice();
    public CommandResponse getPlayerInfo();
    public CommandResponse getRecord(RequestResult2 request);
    public CommandResponse getSettings();
    public CommandResponse getToken();
    public CommandResponse getUserInfo();
    /**
     * These three return Object and take a ResultCallback, so callers cannot rely on getting a
     * CommandResponse from them.
     */
    Object verifyPurchase(an0 billingResult, Continuation<? super CommandResponse> callback);
    Object fetchImageConfig(ImageConfigLoader imageConfigLoader, Continuation<? super CommandResponse> callback);
    Object sendRequest(CacheIndex cacheIndex, Continuation<? super CommandResponse> callback);
}
