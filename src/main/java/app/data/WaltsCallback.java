package app.data;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.ads.cache.ResponseListener;
import app.device.Logger;
import payconfig.NativeItemCallback;

import checkout.TranContext;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Walts;
import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

public final class WaltsCallback implements ResponseListener<WaltsListResponse> {

    public final NativeListData data;
    public final String name;
    public final AvatarTag.Listener listener;
    public final Context context;

    public WaltsCallback(Application app, NativeListData data, String name, NativeItemCallback callback) {
        this.data = data;
        this.name = name;
        this.listener = callback;
        this.context = app;
    }

    @Override
    public void onSuccess(WaltsListResponse response) {
        Logger.logInfo(AvatarTag.logTag, StringDecoder.decode("ctpcWecaosousS sskhesecRnenl"));
        AvatarTag.Listener listener = this.listener;
        if (response != null) {
            // Only a non-empty list replaces the shared walts cache. That cache is not keyed by
            // name, so the last response wins.
            if (response.getAllList() != null && response.getAllList().size() != 0) {
                ListCache.putWalts(response.getAllList());
                for (Walts mb : response.getAllList()) {
                    // A match needs to be enabled, have an equal code, and be supported for this
                    // name. An enabled match that is unsupported keeps the scan going.
                    if (mb.isEnable() && TextUtils.equals(this.data.code, mb.getCode())) {
                        if (TranContext.isOptionSupported(this.name, TranOption.WALTS, mb.getCode())) {
                            if (listener != null) {
                                NativeItemCallback callback = (NativeItemCallback) listener;
                                callback.onLoaded(data);
                            }
                            return;
                        }
                    }
                }
                // Not found
                AvatarTag.resetTranOption(this.context);
            }
        }
        // Also reached on a null or empty response. In that case the stored option is not reset,
        // only reported as not found.
        if (listener != null) {
            NativeItemCallback callback = (NativeItemCallback) listener;
            NativeItemCallback.logSkipped();
        }
    }

    /**
     * A failure leaves the cache and the stored option untouched.
     */
    @Override
    public void onError(Exception e) {
        Logger.logInfo(AvatarTag.logTag, StringDecoder.decode("ctplWeiaoeoasF rskhesucRnenl"));
        AvatarTag.Listener listener = this.listener;
        if (listener != null) {
            NativeItemCallback callback = (NativeItemCallback) listener;
            NativeItemCallback.logSkipped();
        }
    }
}
