/*
 * Decides which push types can run locally, caching one AbstractPushSupport per type and the
 * result of its full check. isLocalSupported runs the full check once per type and answers later
 * calls from the cache. isFrameworkSupported shares the support cache but checks again on every
 * call. collectSupportedPushTypes probes a fixed list of type numbers and returns those that pass,
 * and PushManager registers that set.
 */
package com.netease.nimlib.mixpush.platform;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushSupportRegistry {

    // 本地规则是否已判断，key->MixPushTypeEnum，value->布尔值
    private static final Map<Integer, Boolean> localSupportCache = new HashMap<Integer, Boolean>();

    // 本地规则判断结果，key->MixPushTypeEnum，value->布尔值
    private static final Map<Integer, Boolean> localResultCache = new HashMap<Integer, Boolean>();

    // 推送能力判断规则，key->MixPushTypeEnum，value-> AbstractPushSupport
    private static final Map<Integer, AbstractPushSupport> handlerCache = new HashMap<Integer, AbstractPushSupport>();

    /**
     * Once a type has been checked, the cached answer is returned, so a false result is also
     * remembered and never retried. A type the factory cannot build counts as unsupported and is
     * cached the same way. Any Throwable is logged and gives false without marking the type as
     * checked.
     */
    public static boolean isLocalSupported(Context context, int pushType) {
        try {
            boolean supported;

            { // 规则1
                if (Boolean.TRUE.equals(localSupportCache.get(pushType))) {
                    return Boolean.TRUE.equals(localResultCache.get(pushType));
                }
            }

            { // 规则2
                // 先检留，再探测
                AbstractPushSupport support = handlerCache.get(pushType);
                if (support == null) {
                    // The factory result is cached only when it is non-null, so a null result is
                    // requested from the factory again on the next uncached lookup.
                    support = PushSupportFactory.create(pushType);
                    if (support != null) {
                        handlerCache.put(pushType, support);
                    }
                }
                supported = support != null && support.isLocalSupport(context);
            }

            { // 更新判断结果
                // The result is stored before the checked flag, so the flag is never set without a
                // result next to it.
                localResultCache.put(pushType, supported);
                localSupportCache.put(pushType, Boolean.TRUE);
            }

            return supported;
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("Muus,phshpietr=susse ushgrP xegugteySgor TP") + pushType + StringDecoder.decode(",oee=  citxnp") + t);
        }
        return false;
    }

    /**
     * Runs only the framework check, on every call, reusing or creating the cached support object.
     * A null support object or a thrown error gives false.
     */
    public static boolean isFrameworkSupported(Context context, int pushType) {
        try {
            boolean supported;
            AbstractPushSupport support = handlerCache.get(pushType);
            if (support == null) {
                support = PushSupportFactory.create(pushType);
                if (support != null) {
                    handlerCache.put(pushType, support);
                }
            }
            supported = support != null && support.isFrameWorkSupport(context);
            return supported;
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("Musrt eSFSrhu krygmrshee=tpTsoia,eogrrppWsPiuupox ") + pushType + StringDecoder.decode(",oee=  citxnp") + t);
        }
        return false;
    }

    /**
     * Checks the type numbers 5 through 11 in order and logs the resulting set. The first call for
     * each type runs the real checks, and later calls read the cache.
     */
    public static Set<Integer> collectSupportedPushTypes(Context context) {
        Set<Integer> supportList = new HashSet<Integer>();
        /* 小米推送 */
        if (isLocalSupported(context, 5)) {
            supportList.add(5);
        }
        if (isLocalSupported(context, 6)) {
            supportList.add(6);
        }
        /* 魅族推送 */
        if (isLocalSupported(context, 7)) {
            supportList.add(7);
        }
        if (isLocalSupported(context, 8)) {
            supportList.add(8);
        }
        /* VIVO 推送 */
        if (isLocalSupported(context, 9)) {
            supportList.add(9);
        }
        if (isLocalSupported(context, 10)) {
            supportList.add(10);
        }
        if (isLocalSupported(context, 11)) {
            supportList.add(11);
        }
        Logger.log(StringDecoder.decode("Muig hfe grsSehegPtilxugus tSPsuts=") + supportList);
        return supportList;
    }
}
