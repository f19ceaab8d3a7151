/*
 * Loads keyword rules from a JSON file into a shared list of filters and runs text through them.
 * load reads the file and calls parse. parse builds one filter per rule type, then releases a
 * latch and sets the loaded flag. filter waits briefly on that latch and then tries each filter in
 * order. The list is copy-on-write, so filtering can iterate while a reload clears and refills it.
 */
package com.netease.nimlib.antispam;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpamConfigLoader {
    /**
     * Holds one filter per distinct rule type, in the order each type first appears in the rule
     * array.
     */
    static private List<SpamPatternFilter> filters = new CopyOnWriteArrayList<>();
    static private CountDownLatch loadLatch;
    static private boolean loaded = false;
    private static long startTime;

    static synchronized public void load(final File file) {
        loadLatch = new CountDownLatch(1);
        filters.clear();

        startTime = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer();
        try (FileReader fr = new FileReader(file);
             BufferedReader br = new BufferedReader(fr)) {
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // A read failure is only printed, and whatever was read before it is still parsed.
            e.printStackTrace();
        }

        String content = sb.toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        parse(content);
    }

    static private void parse(String content) {
        try {
            JSONObject json = new JSONObject(content);
            JSONArray ruleList = json.optJSONArray(StringDecoder.decode("tshsrueua"));
            // With no rule array, the load counts as finished but with no filters.
            if (ruleList == null) {
                loadLatch.countDown();
                loaded = true;
                return;
            }

            List<SpamRule.SpamKeyword> patternKeywords = new ArrayList<>();
            List<SpamRule.SpamKeyword> containKeywords = new ArrayList<>();
            List<SpamRule.SpamKeyword> equalKeywords = new ArrayList<>();
            List<Integer> ruleTypes = new ArrayList<>();

            for (int i = 0; i < ruleList.length(); i++) {
                JSONObject ruleObj = ruleList.getJSONObject(i);
                if (ruleObj == null) {
                    continue;
                }
                // The same three keyword lists are passed to every rule, and each list is later
                // handed whole to one filter.
                SpamRule rule = new SpamRule(ruleObj, patternKeywords, containKeywords, equalKeywords);
                // Duplicate types are skipped, so types 2, 1, 2 give filters for 2 then 1.
                if (!ruleTypes.contains(rule.getName())) {
                    ruleTypes.add(rule.getName());
                }
            }

            // Type 1 takes the pattern keywords, 2 the contain keywords and 3 the equal keywords;
            // any other type gets no filter.
            for (Integer ruleType : ruleTypes) {
                if (ruleType == 1) {
                    filters.add(new SpamPatternFilter(ruleType, patternKeywords));
                } else if (ruleType == 2) {
                    filters.add(new SpamPatternFilter(ruleType, containKeywords));
                } else if (ruleType == 3) {
                    filters.add(new SpamPatternFilter(ruleType, equalKeywords));
                }

            }
            loadLatch.countDown();
            loaded = true;
            TaggedLogger.logInfo(StringDecoder.decode("lso hc=a d osateetursmt iu ") + (System.currentTimeMillis() - startTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static LocalAntiSpamResult filterLocalSpam(String content, String replacement) {
        for (SpamPatternFilter filter : filters) {
            LocalAntiSpamResult result = filter.filter(content, replacement);
            // The first non-null result decides, and later filters are not tried.
            if (result != null)
                return result;
        }
        // Type 0 with the text unchanged means no filter matched.
        return new LocalAntiSpamResult(0, content);
    }

    public static LocalAntiSpamResult filter(String content, String replacement) {
        // Waits at most 100 ms for a load, then filters with whatever list exists. If load was
        // never called there is no wait and no filters.
        if (!loaded && loadLatch != null) {
            try {
                loadLatch.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return SpamConfigLoader.filterLocalSpam(content, replacement);
    }
}
