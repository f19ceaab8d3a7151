package app.session6;

import observer.BackInvokerObserver;

import com.android.billingclient.api.an0;

import cache.CacheIndex;

import coroutines.ResultCallback;

import app.slide.AvatarTag;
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
    public CommandResponse getRecord(AvatarTag request);
    public CommandResponse getSettings();
    public CommandResponse getToken();
    public CommandResponse getUserInfo();
    /**
     * These three return Object and take a ResultCallback, so callers cannot rely on getting a
     * CommandResponse from them.
     */
    Object verifyPurchase(an0 billingResult, ResultCallback callback);
    Object fetchByImageConfig(ImageConfigLoader imageConfigLoader, ResultCallback callback);
    Object fetchByCacheIndex(CacheIndex cacheIndex, ResultCallback callback);
}
