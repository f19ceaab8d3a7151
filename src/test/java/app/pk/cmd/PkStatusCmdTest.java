package app.pk.cmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;

/** The PK match reply the match panel branches on: which of its state checks hold for each result and match type. */
public class PkStatusCmdTest {

    private final Gson gson = new Gson();

    private PkStatusCmd cmd(String json) {
        return gson.fromJson(json, PkStatusCmd.class);
    }

    /** result 1 with match type 1 is an available result; result 1 alone is only ok; an absent result counts as 1. */
    @Test
    public void availableNeedsResultOkAndMatchTypeOne() {
        PkStatusCmd both = cmd("{\"result\":1,\"c_info\":{\"c_match_type\":1}}");
        assertTrue(both.isResultAvailable());
        assertTrue(both.isResultOk());
        assertTrue(both.isPkValid());
        PkStatusCmd otherMatch = cmd("{\"result\":1,\"c_info\":{\"c_match_type\":2}}");
        assertFalse(otherMatch.isResultAvailable());
        assertTrue(otherMatch.isResultOk());
        assertFalse(otherMatch.isPkValid());
        assertTrue(cmd("{\"c_info\":{\"c_match_type\":1}}").isResultAvailable());
    }

    /** A missing session or match type is never a valid PK; result 3 is ended and never ok. */
    @Test
    public void missingInfoIsInvalidAndResultThreeEnds() {
        PkStatusCmd noInfo = cmd("{\"result\":1}");
        assertFalse(noInfo.isPkValid());
        assertFalse(noInfo.isResultAvailable());
        assertFalse(cmd("{\"c_info\":{}}").isPkValid());
        PkStatusCmd ended = cmd("{\"result\":3,\"c_info\":{\"c_match_type\":1}}");
        assertTrue(ended.isPkEnded());
        assertFalse(ended.isResultOk());
        assertFalse(ended.isResultAvailable());
        assertTrue(ended.isPkValid());
    }
}
