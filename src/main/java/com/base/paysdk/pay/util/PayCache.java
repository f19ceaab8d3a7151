/*
 * Process-wide static store for payment methods, with each collection guarded by locking itself.
 * Every write stores fresh copies made by each element's copy constructor. The two maps hold lists
 * under a string key and ignore a null or empty key.
 */
package com.base.paysdk.pay.util;

import android.text.TextUtils;

import com.base.paysdk.pay.model.PayMethod2;
import com.base.paysdk.pay.model.WalletMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PayCache {
    public static final ArrayList channelList = new ArrayList();
    public static final ArrayList pendingList = new ArrayList();
    public static final HashMap channelCache = new HashMap();
    public static final HashMap skuCache = new HashMap();

    public static void putSkuCache(String key, List<PayMethod2> skuList) {

        // TextUtils.isEmpty treats null and empty alike, so either one drops the write.
        if (TextUtils.isEmpty(key)) return;

        synchronized (skuCache) {
            ArrayList<PayMethod2> payMethodList = new ArrayList<>();
            for (PayMethod2 method : skuList) {
                payMethodList.add(new PayMethod2(method));
            }
            // A second put under the same key replaces the earlier list.
            skuCache.put(key, payMethodList);
        }
    }

    public static void replaceChannels(List<WalletMethod> payMethods) {

        synchronized (channelList) {
            // Clearing and refilling happen under one lock, so other code that locks channelList
            // never sees a half-filled list.
            channelList.clear();
            for (WalletMethod walletMethod : payMethods) {
                channelList.add(new WalletMethod(walletMethod));
            }
        }
    }

    public static void putChannelCache(String key, List<PayMethod2> subList) {

        if (TextUtils.isEmpty(key)) return;

        synchronized (channelCache) {
            ArrayList<PayMethod2> payMethodList = new ArrayList<>();
            for (PayMethod2 method : subList) {
                payMethodList.add(new PayMethod2(method));
            }
            channelCache.put(key, payMethodList);
        }
    }
}
