/*
 * Parses one rule object from the config and sorts its keywords into three caller-owned lists by
 * operate value. The rule's match type, operate and extra act as defaults. A SpamKeyword keeps its
 * own value when it is non-zero or non-empty and takes the rule's value otherwise. Parse errors
 * are printed, and the rule is left partly filled.
 */
package com.netease.nimlib.antispam;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpamRule {
    private String label;
    /**
     * Returned by getName; SpamConfigLoader uses it to decide which filters to build.
     */
    private int operate;
    private int matchType;
    private String extra;

    public SpamRule(JSONObject ruleObj,
                    List<SpamKeyword> patternKeywordList,
                    List<SpamKeyword> containKeywordList,
                    List<SpamKeyword> equalKeywordList) {
        try {
            label = ruleObj.optString(StringDecoder.decode("naem"));
            operate = ruleObj.optInt(StringDecoder.decode("operate"));
            matchType = ruleObj.optInt(StringDecoder.decode("mctha"));
            extra = ruleObj.optString(StringDecoder.decode("cniogf"));

            // getJSONArray throws when the key is missing or is not an array; the catch then runs
            // and this rule adds no keywords.
            JSONArray keywordList = ruleObj.getJSONArray(StringDecoder.decode("kesy"));
            if (keywordList == null) {
                return;
            }
            for (int i = 0; i < keywordList.length(); i++) {
                // A non-object entry throws here and ends this rule's loop, but keywords already
                // added stay in the lists.
                JSONObject keywordObj = keywordList.getJSONObject(i);
                if (keywordObj == null) {
                    continue;
                }
                SpamKeyword keyword = new SpamKeyword(keywordObj, matchType, operate, extra);
                // Routing uses the keyword's resolved operate, so a keyword can land in a
                // different list from its rule; any value outside 1 to 3 drops it.
                switch (keyword.getOperate()) {
                    case 1:
                        patternKeywordList.add(keyword);
                        break;
                    case 2:
                        containKeywordList.add(keyword);
                        break;
                    case 3:
                        equalKeywordList.add(keyword);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getName() {
        return operate;
    }

    static public class SpamKeyword {
        /**
         * If the word is absent, getString throws before any field is set, so matchType and
         * operate stay 0 and SpamRule's switch drops the keyword.
         */
        public SpamKeyword(JSONObject keywordObj, int ruleMatchType, int ruleOperate, String ruleExtra) {
            try {
                word = keywordObj.getString(StringDecoder.decode("kye"));
                matchType = keywordObj.optInt(StringDecoder.decode("mctha"));
                operate = keywordObj.optInt(StringDecoder.decode("operate"));
                extra = keywordObj.optString(StringDecoder.decode("cniogf"));

                // For example, a keyword with match type 0 under a rule with match type 1 resolves
                // to 1, while a keyword's own 2 stays 2.
                matchType = matchType != 0 ? matchType : ruleMatchType;
                operate = operate != 0 ? operate : ruleOperate;
                extra = !TextUtils.isEmpty(extra) ? extra : ruleExtra;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getWord() {
            return word;
        }

        public int getMatchType() {
            return matchType;
        }

        public int getOperate() {
            return operate;
        }

        private String word;
        private int matchType = 0;
        private int operate = 0;
        private String extra = StringDecoder.decode("");
    }
}
