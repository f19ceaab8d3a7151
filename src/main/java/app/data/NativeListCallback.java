package app.data;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.ads.cache.ResponseListener;
import app.device.Logger;
import payconfig.NativeItemCallback;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

public final class NativeListCallback implements ResponseListener<NBListResponse> {

    public final NativeListData data;
    public final AvatarTag.Listener listener;
    public final String name;
    public final Context context;

    public NativeListCallback(Application context, NativeListData nld, String name, NativeItemCallback callback) {
        this.name = name;
        this.data = nld;
        this.listener = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(NBListResponse response) {
        Logger.logInfo(AvatarTag.logTag, StringDecoder.decode("cossnScpseesee kcchBnoNuR"));
        AvatarTag.Listener listener = this.listener;
        if (response != null) {
            // Only a non-empty list is cached. Both lists are stored under this name and replace
            // any earlier entries.
            if (response.getAllList() != null && response.getAllList().size() != 0) {
                ListCache.putNbList(this.name, response.getAllList());
                ListCache.putPopularList(this.name, response.getPopularList());
                for (NBModel mb : response.getAllList()) {
                    // The first enabled model whose code equals data.code wins. The listener gets
                    // onItemSelected, and logNotFound is not called.
                    if (mb.isEnable() && TextUtils.equals(this.data.code, mb.getCode())) {
                        if (listener != null) {
                            NativeItemCallback callback = (NativeItemCallback) listener;
                            callback.onLoaded(data);
                        }
                        return;
                    }
                }
                // Not found
                AvatarTag.resetTranOption(this.context);
            }
        }
        // Also reached on a null or empty response. In that case the stored option is left as it
        // was, because it is reset only when a non-empty list lacked the code.
        if (listener != null) {
            NativeItemCallback callback = (NativeItemCallback) listener;
            NativeItemCallback.logSkipped();
        }
    }

    /**
     * A failure touches neither the cache nor the stored option. It only reports not-found.
     */
    @Override
    public void onError(Exception e) {
        Logger.logInfo(AvatarTag.logTag, StringDecoder.decode("cosenFcpreusee klihBnoNaR"));
        AvatarTag.Listener listener = this.listener;
        if (listener != null) {
            NativeItemCallback callback = (NativeItemCallback) listener;
            NativeItemCallback.logSkipped();
        }
    }

}
