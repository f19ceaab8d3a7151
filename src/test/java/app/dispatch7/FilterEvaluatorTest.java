package app.dispatch7;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.LogSink;
import app.analytics.Logger;
import app.service.ServiceLocator;

import com.prirerex.lib.scommon.FilterCond;
import com.prirerex.lib.scommon.Gender;
import com.prirerex.lib.scommon.OSType;
import com.prirerex.lib.scommon.Op;
import com.prirerex.lib.scommon.PubPara;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules that decide whether a pushed message is kept or dropped (notify_filter_in / _out):
 * the comparison ops, the AND/OR/NOT tree with its empty-list answers, and the leaf fields read
 * from the device's public parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterEvaluatorTest {

    private FilterEvaluator evaluator;

    @Before
    public void setUp() {
        // The log the evaluator writes to, registered as the application registers it.
        ServiceLocator.register(Logger.class, new LogSink());
        evaluator = new FilterEvaluator();
        // version code 120, package "p.k"; the rest stays at its default.
        evaluator.setPubPara(new PubPara("", 120L, "", OSType.OS_TYPE_NONE, "", "", "", "p.k", "",
                Gender.GENDER_NONE, "", "", "", "", "", "", ByteString.EMPTY));
    }

    private static FilterCond leaf(Op op, String field, String str, long num, List<Long> nums) {
        return new FilterCond(op, field, str, num, Collections.<String>emptyList(), nums,
                Collections.<FilterCond>emptyList(), "", ByteString.EMPTY);
    }

    private static FilterCond node(Op op, FilterCond... subs) {
        return new FilterCond(op, "", "", 0L, Collections.<String>emptyList(),
                Collections.<Long>emptyList(), Arrays.asList(subs), "", ByteString.EMPTY);
    }

    @Test
    public void compareByOpFollowsEachOperator() {
        List<Long> list = Arrays.asList(1L, 5L);
        assertTrue(FilterEvaluator.Companion.compareByOp(5L, 5L, list, Op.OP_EQUAL));
        assertFalse(FilterEvaluator.Companion.compareByOp(5L, 5L, list, Op.OP_NE));
        assertTrue(FilterEvaluator.Companion.compareByOp(4L, 5L, list, Op.OP_LT));
        assertFalse(FilterEvaluator.Companion.compareByOp(5L, 5L, list, Op.OP_LT));
        assertTrue(FilterEvaluator.Companion.compareByOp(6L, 5L, list, Op.OP_GT));
        assertTrue(FilterEvaluator.Companion.compareByOp(5L, 5L, list, Op.OP_LTE));
        assertFalse(FilterEvaluator.Companion.compareByOp(4L, 5L, list, Op.OP_GTE));
        // IN / NOT_IN look only at the list, never at b.
        assertTrue(FilterEvaluator.Companion.compareByOp(1L, 9L, list, Op.OP_IN));
        assertFalse(FilterEvaluator.Companion.compareByOp(9L, 9L, list, Op.OP_IN));
        assertTrue(FilterEvaluator.Companion.compareByOp(9L, 9L, list, Op.OP_NOT_IN));
        assertTrue(FilterEvaluator.Companion.compareByOp(9L, 9L, Collections.<Long>emptyList(), Op.OP_NOT_IN));
        // An op that is no comparison answers false.
        assertFalse(FilterEvaluator.Companion.compareByOp(5L, 5L, list, Op.OP_NONE));
    }

    @Test
    public void leafReadsThePublicParameterItNames() {
        List<Long> none = Collections.emptyList();
        assertTrue(evaluator.evaluateCond(leaf(Op.OP_GTE, "vecr", "", 120L, none), true));
        assertFalse(evaluator.evaluateCond(leaf(Op.OP_GT, "vecr", "", 120L, none), true));
        assertTrue(evaluator.evaluateCond(leaf(Op.OP_IN, "vecr", "", 0L, Arrays.asList(7L, 120L)), true));
        assertTrue(evaluator.evaluateCond(leaf(Op.OP_EQUAL, "pgk", "p.k", 0L, none), true));
        assertFalse(evaluator.evaluateCond(leaf(Op.OP_EQUAL, "pgk", "other", 0L, none), true));
        // A field the evaluator does not know passes; a missing condition does not.
        assertTrue(evaluator.evaluateCond(leaf(Op.OP_EQUAL, "no_such_field", "x", 0L, none), true));
        assertFalse(evaluator.evaluateCond(null, true));
    }

    @Test
    public void andOrNotCombineSubConditions() {
        List<Long> none = Collections.emptyList();
        FilterCond yes = leaf(Op.OP_EQUAL, "pgk", "p.k", 0L, none);
        FilterCond no = leaf(Op.OP_LT, "vecr", "", 100L, none);
        assertFalse(evaluator.evaluateCond(node(Op.OP_AND, yes, no), true));
        assertTrue(evaluator.evaluateCond(node(Op.OP_OR, no, yes), true));
        assertTrue(evaluator.evaluateCond(node(Op.OP_NOT, no), true));
        assertFalse(evaluator.evaluateCond(node(Op.OP_NOT, node(Op.OP_OR, no, yes)), true));
        // Empty lists: AND is true, OR and NOT are false.
        assertTrue(evaluator.evaluateCond(node(Op.OP_AND), true));
        assertFalse(evaluator.evaluateCond(node(Op.OP_OR), true));
        assertFalse(evaluator.evaluateCond(node(Op.OP_NOT), true));
    }
}
