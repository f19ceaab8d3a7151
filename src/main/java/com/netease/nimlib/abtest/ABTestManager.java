/*
 * Holds A/B test configurations in a map keyed by experiment key and tag. loadExperiments fills
 * the map from a local database, and saveExperiments replaces the stored rows. saveExperiments
 * does not touch the map, so getExperiment and getVariant see new data only after a later
 * loadExperiments; until the first load they return null. Both database methods open the helper
 * with the SDK context before any query, and they log failures instead of throwing them.
 */
package com.netease.nimlib.abtest;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.db.ABTestDBHelper;
import com.netease.nimlib.abtest.model.AbTestConfig;
import com.netease.nimlib.abtest.model.AbTestParam;
import com.netease.nimlib.config.ConnectivityUtils;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;
import com.netease.nimlib.util.CollectionUtils;

import keys.KeyBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.ReflectionUtils;

public class ABTestManager {

    /**
     * loadExperiments only puts entries into this map and never clears it, so a reload overwrites
     * entries with matching keys and leaves the others in place.
     */
    private Map<String, AbTestConfig> experiments = new HashMap<String, AbTestConfig>();

    /**
     * loadExperiments, getExperiment and getVariant all build their keys through this method,
     * joining key and tag with "_" as separator, so stored keys and lookup keys match.
     */
    private String buildKey(String key, String tag){
        return KeyBuilder.appendPair("_", ReflectionUtils.newBuilder(key), tag);
    }

    public void loadExperiments(){
        Logger.info(StringDecoder.decode("AcDsoTleda a eaaCtthB"));
        try {
            ABTestDBHelper.getInstance().open(SdkContext.getContext());
            // Rows arrive newest first. If two rows share a key and tag, the loop below puts the
            // older row last, so it wins. For example, rows A (newer) and B (older) with the same
            // pair leave B in the map.
            List<AbTestConfig> abTestConfigs = ABTestDBHelper.getInstance().getAllExperimentOrderByTime(SearchOrderEnum.DESC);
            // A null list leaves the map unchanged.
            if (abTestConfigs == null){
                Logger.info(StringDecoder.decode("AcDeintaTmlhap a rBoEulxTtt eenaltaCsds= bee"));
                return;
            }

            for (AbTestConfig abTestConfig : abTestConfigs){
                experiments.put(buildKey(abTestConfig.getKey(), abTestConfig.getTag()), abTestConfig);
            }
            // Each config is turned into JSON only when detailed logging is enabled, so this work
            // is skipped otherwise.
            if (ConnectivityUtils.isLogDetailEnabled()) {
                JSONArray array = new JSONArray();
                for (AbTestConfig abTestConfig : abTestConfigs) {
                    array.put(AbTestConfig.toJson(abTestConfig));
                }
                Logger.info(StringDecoder.decode("AcDT  atCaeBdltsha =oea") + array);
            }
        }catch(Exception e) {
            Logger.info(StringDecoder.decode("AcDosorearaaTaBtCrlh =t e e d") + e);
        }
    }

    public void saveExperiments(List<AbTestConfig> abTestConfigs){
        Logger.info(StringDecoder.decode("AcDsaTseea a evaCtthB"));
        try{
            ABTestDBHelper.getInstance().open(SdkContext.getContext());
            //每次最新全量抹掉
            ABTestDBHelper.getInstance().clearExperiment();
            // The clear runs first so the table ends up holding exactly the given list. If
            // saveExperiment throws after the clear, the table stays empty until a later save.
            ABTestDBHelper.getInstance().saveExperiment(abTestConfigs);
            if (ConnectivityUtils.isLogDetailEnabled()) {
                JSONArray array = new JSONArray();
                for (AbTestConfig abTestConfig : abTestConfigs) {
                    array.put(AbTestConfig.toJson(abTestConfig));
                }
                Logger.info(StringDecoder.decode("AcDT  atCaeBestshv =aea") + array);
            }
        } catch (Throwable throwable) {
            Logger.info(StringDecoder.decode("AcDosarevraaTaBtCrsh =t e e e") + throwable);
        }
    }

    public AbTestConfig getExperiment(String key, String tag){
        // A null or empty key or tag returns null without a map lookup.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tag)){
            return null;
        }
        return experiments.get(buildKey(key, tag));
    }

    /**
     * Returns the first item of the matching config whose key equals paramKey. For example, items
     * with keys "a" and "b" and paramKey "b" give the second item. Any empty argument, a missing
     * config, an empty item list or no match gives null, and so does any exception, which is
     * logged.
     */
    public AbTestParam getVariant(String experimentKey,
                                  String tag,
                                  String paramKey){
        try {
            if (TextUtils.isEmpty(experimentKey) || TextUtils.isEmpty(tag) || TextUtils.isEmpty(paramKey)) {
                return null;
            }

            AbTestConfig config = experiments.get(buildKey(experimentKey, tag));
            if (config == null) {
                return null;
            }
            List<AbTestParam> params = config.getItems();
            if (CollectionUtils.isEmpty(params)){
                return null;
            }
            for(AbTestParam param : params){
                // Calling equals on paramKey, which is known to be non-empty, means an item with a
                // null key simply fails to match.
                if (paramKey.equals(param.getKey())){
                    return param;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.info(StringDecoder.decode("AcseeBeoe aFn apohxrbmsETrei rtterrCt T=") + e);
            return null;
        }
    }

}
