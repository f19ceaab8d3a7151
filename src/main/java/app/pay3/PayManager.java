/*
 * Caches payment configuration responses as JSON in the file cache, keyed by merchant id, country
 * and channel id, and reads them back. It finds channel tasks by looking up a pay type string in
 * each module of the lifecycle module list, and cancels them. It also maps numeric channel types
 * to PayGroup values. An instance pairs one order with a listener, so that errors are passed to
 * that listener's router.
 */
package app.pay3;

import app.core.FileCache;
import app.core.Logger;

import app.lifecycle.PayStarter;
import app.lifecycle.PayRouter;

import payment.channel2.ChannelBase;
import payment.channel2.Channel2;

import app.pay4.PayConfigResponse;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.GsonUtil;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PayManager {

    public final PayOrder order;
    public final PayListener listener;

    public static final int ZERO_CODE = 0;

    /**
     * PayOrder reads it only so that this class's static setup has run first; the value is never
     * used (a compile-time constant such as ZERO_CODE would not load the class).
     */
    public static int initState;

    static {
        new Logger.LogTag(StringDecoder.decode("PnOiLitogyaopc"));
    }

    /**
     * Does nothing if the order or the response is null. Otherwise it writes the response as JSON
     * under buildKey of the order's mid, country and channel id, so loadCache with the same three
     * values finds it.
     */
    public static void saveCache(PayOrder order, PayConfigResponse response) {
        if (order != null && response != null) {
            String key = buildKey(order.getMid(), order.getCountry(), order.getChannelId());
            String json = GsonUtil.toJson(response);
            FileCache fileCache = FileCache.getInstance(app.lifecycle.PayManager.getApplication());
            fileCache.write(key, json);
        }
    }

    /**
     * Null parts are replaced before joining. The parts follow a fixed prefix and are separated by
     * underscores, so mid m1, country c1 and channel ch1 give the prefix followed by m1_c1_ch1.
     */
    public static String buildKey(String mid, String country, String channelId) {
        String m = mid == null ? StringDecoder.decode("") : mid;
        String c = country == null ? StringDecoder.decode("") : country;
        String ch = channelId == null ? StringDecoder.decode("") : channelId;
        StringBuilder sb = new StringBuilder();
        sb.append("hp_astytepir_yoy_");
        sb.append(m);
        sb.append("_");
        sb.append(c);
        sb.append("_");
        sb.append(ch);
        return sb.toString();
    }

    public static PayConfigResponse loadCache(String mid, String country, String channelId) {
        String key = buildKey(mid, country, channelId);
        FileCache fileCache = FileCache.getInstance(app.lifecycle.PayManager.getApplication());
        String json = fileCache.read(key);
        // A missing or empty cache entry gives null. Otherwise Gson parses the JSON back into a
        // PayConfigResponse.
        return !TextUtils.isEmpty(json) ? GsonUtil.GSON.fromJson(json, PayConfigResponse.class) : null;
    }

    public static boolean hasTask(String sdkPayType) {
        if (!TextUtils.isEmpty(sdkPayType)) {
            return findTask(sdkPayType) != null;
        } else {
            return false;
        }
    }

    /**
     * Scans the modules in list order and returns the first task found in any module's params map
     * under this pay type, cast to Channel2. An empty pay type returns null without scanning.
     */
    public static Channel2 findTask(String sdkPayType) {
        if (TextUtils.isEmpty(sdkPayType)) {
            return null;
        } else {
            for (ChannelBase channel : (ArrayList<ChannelBase>) app.lifecycle.PayManager.getModules()) {
                Channel2 task = (Channel2) channel.params.get(sdkPayType);
                if (task != null) {
                    return task;
                }
            }
            return null;
        }
    }

    /**
     * Acts only when outTradeNo is non-empty and payType is non-null. A non-empty channelId
     * cancels just the task found for that id. An empty channelId cancels every task in every
     * module's params map. Every path returns false.
     */
    public static boolean clearTasks(String channelId, PayGroup payType, String outTradeNo) {
        if (!TextUtils.isEmpty(outTradeNo) && payType != null) {
            if (!TextUtils.isEmpty(channelId)) {
                Channel2 task = findTask(channelId);
                if (task != null) {
                    task.cancel();
                }
            } else {
                for (ChannelBase cb : (ArrayList<ChannelBase>) app.lifecycle.PayManager.getModules()) {
                    if (!TextUtils.isEmpty(outTradeNo)) {
                        for (Map.Entry entry : (Set<Map.Entry>) cb.params.entrySet()) {
                            ((Channel2) entry.getValue()).cancel();
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Channel types 3 and 4 give the same name, as do 5 and 6, and 7 and 8. Any type not listed,
     * such as 1 or 9, passes the initial value of result to PayGroup.fromName.
     */
    public static PayGroup toPayType(int channelType) {
        String result = StringDecoder.decode("");
        switch (channelType) {
            case 2:
                result = StringDecoder.decode("Cadr");
                break;
            case 3:
            case 4:
                result = StringDecoder.decode("Uip");
                break;
            case 5:
            case 6:
                result = StringDecoder.decode("Wallets");
                break;
            case 7:
            case 8:
                result = StringDecoder.decode("Ninakg tnBe");
                break;
            case 10:
                result = StringDecoder.decode("SyipPemal");
                break;
            default:
                break;
        }
        return PayGroup.fromName(result);
    }

    /**
     * Declares no methods. notifyError and PayResultCallback cast any listener to PayStarter to
     * reach its router, so a listener of another type would fail that cast.
     */
    public interface PayListener {
    }

    public PayManager(PayOrder order, PayStarter listener) {
        this.order = order;
        this.listener = listener;
    }

    /**
     * With no listener, the message is dropped. Otherwise it goes to showError on the starter's
     * PayRouter.
     */
    public final void notifyError(String msg) {
        PayListener l = this.listener;
        if (l != null) {
            PayStarter starter = (PayStarter) l;
            PayRouter manager = starter.manager;
            manager.showError(msg);
        }
    }
}
