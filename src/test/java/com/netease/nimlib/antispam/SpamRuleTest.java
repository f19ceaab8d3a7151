/*
 * Builds SpamRule objects from JSON and checks which of the three caller-supplied lists each
 * keyword is added to. A keyword's own operate picks its list, and a keyword without an operate
 * takes the rule's. The constructor fills the lists that are passed in, so the test reads its
 * results from those lists rather than from the rule.
 */
package com.netease.nimlib.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rule sorts its keywords into the pattern, contain and equal lists by effective operate. */
@RunWith(RobolectricTestRunner.class)
public class SpamRuleTest {
    // the field names the rule file uses, as the code spells them
    private static final String OPERATE = StringDecoder.decode("operate");
    private static final String MATCH = StringDecoder.decode("mctha");
    private static final String WORD = StringDecoder.decode("kye");

    /**
     * An operate of 0 leaves the field out and a null word leaves the word out, so both
     * missing-field cases can be built.
     */
    private static JSONObject keyword(String word, int operate) throws Exception {
        JSONObject keyword = new JSONObject();
        if (word != null) {
            keyword.put(WORD, word);
        }
        return operate == 0 ? keyword : keyword.put(OPERATE, operate);
    }

    @Test
    public void keywordsGoToTheListOfTheirOwnOrTheRulesOperate() throws Exception {
        // With the rule's operate 2 these give: a takes 2 and goes to contain, b with 1 goes to
        // pattern and c with 3 to equal, while d with 9 and the wordless keyword are added
        // nowhere.
        JSONArray keywords = new JSONArray()
                .put(keyword("a", 0))
                .put(keyword("b", 1))
                .put(keyword("c", 3))
                .put(keyword("d", 9))
                .put(keyword(null, 1));
        JSONObject rule = new JSONObject().put(OPERATE, 2).put(MATCH, 1)
                .put(StringDecoder.decode("kesy"), keywords);
        List<SpamRule.SpamKeyword> pattern = new ArrayList<>();
        List<SpamRule.SpamKeyword> contain = new ArrayList<>();
        List<SpamRule.SpamKeyword> equal = new ArrayList<>();

        SpamRule spamRule = new SpamRule(rule, pattern, contain, equal);

        // getName returns the rule's operate value.
        assertEquals(2, spamRule.getName());
        assertEquals(1, pattern.size());
        assertEquals("b", pattern.get(0).getWord());
        assertEquals(1, contain.size());
        assertEquals("a", contain.get(0).getWord());
        // The match type comes from the rule's MATCH value, 1.
        assertEquals(1, contain.get(0).getMatchType());
        assertEquals(1, equal.size());
        assertEquals("c", equal.get(0).getWord());
    }

    @Test
    public void ruleWithoutKeywordsKeepsItsOperateAndAddsNothing() throws Exception {
        List<SpamRule.SpamKeyword> pattern = new ArrayList<>();
        List<SpamRule.SpamKeyword> contain = new ArrayList<>();
        List<SpamRule.SpamKeyword> equal = new ArrayList<>();

        SpamRule spamRule = new SpamRule(new JSONObject().put(OPERATE, 3), pattern, contain, equal);

        assertEquals(3, spamRule.getName());
        assertTrue(pattern.isEmpty() && contain.isEmpty() && equal.isEmpty());
    }
}
