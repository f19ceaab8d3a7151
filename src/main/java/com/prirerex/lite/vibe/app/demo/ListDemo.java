/*
 * Collects demo routines that fill a list, stack or HashMap through helper calls and print the
 * contents, print a 3 by 4 multiplication grid, sum small ranges of integers and write Android
 * debug logs with decoded tags. The class has no fields, so all state lives in locals. A few
 * methods chain: runAllSteps calls sumUntilLimit and then printOddNumbersList; runWithFloat builds
 * a tag with two Helpers.logDebug calls and hands it to runGuardedSteps, which ends in
 * printListAndSum; forwardLog passes fixed values to logNothing. Stacks print in pop order, last
 * pushed first, while lists print by iterator in index order.
 */
package com.prirerex.lite.vibe.app.demo;

import lists.ListHelpers;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import stacks.StackHelper;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

import call.AvatarTag;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;

public class ListDemo {
    private SimpleDateFormat createFormatsAndManifest(boolean forRecurring, String switchViewName, double serviceId) {
        DecimalFormat f = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        try {
            // Only constructs the exception without throwing it, so the catch runs only if
            // decoding or construction itself throws.
            new Exception(StringDecoder.decode("cWITvQaRAx"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        // The result is a new default-pattern formatter, not the one created at the top of the
        // method.
        return new SimpleDateFormat();
    }

    public void printMatrixAndStack(String path, String none, String obj, double code, double requestID, double y, double unregisterReceiver, float x) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable table = new Hashtable();
        Log.d(StringDecoder.decode("tY"), StringDecoder.decode("KMHUAjaZKvtBRcT"));
        int[][] arrays = new int[3][4];
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int integer = 0; integer < 4; ++integer) {
                arrays[aarr][integer] = (aarr + 1) * (integer + 1);
                // Cell values are (row + 1) * (column + 1); for example, row 2 and column 3 give 3
                // * 4 = 12, the largest value in the grid.
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][integer], " ", System.out);
            }
            System.out.println();
        }
        Stack called = new Stack();
        // The loop has no body. StackHelper.appendAndPush receives the stack and the current
        // count, and its int result becomes the next count. The number of pushes therefore rests
        // on that helper, and the loop stops once the returned value reaches 10 or more.
        for (int length = 0; length < 10; length = StackHelper.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        // Popping until empty prints entries in reverse order of pushing and leaves the stack
        // empty.
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
    }

    public void printList(float oldPos, float delta, long startIndex) {
        ArrayList list = new ArrayList();
        // Same counting pattern as the stack loops, but through ListHelpers.appendAndAdd on an
        // ArrayList; the helper's return value drives the loop until it reaches 10.
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        // The iterator walks from index 0, so items print in the order they sit in the list.
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printListItems() {
        Hashtable table = new Hashtable();
        ArrayList list = new ArrayList();
        // Identical to the list pass in printList; the output does not depend on any argument.
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public String printAllItems(String Id, float topHeaderIndex, String string, float _indicators, long removeDedupeKey, double ts, float createdAt) {
        HashMap map = new HashMap();
        Stack called = new Stack();
        // Runs the stack pass first and the list pass second, so the stack output, in reverse push
        // order, appears before the list output.
        for (int length = 0; length < 10; length = StackHelper.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
        try {
            new Exception(StringDecoder.decode("Ss"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        // The method always hands back a new empty string, whatever its inputs.
        return new String();
    }

    public Object printListAndReturn(double remainTime, String timeInt) {
        DecimalFormat f = new DecimalFormat();
        Date now = new Date();
        try {
            new Exception(StringDecoder.decode("Z_CvvpxtAId"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList list = new ArrayList();
        // The list is filled and printed only after the guarded exception construction above
        // succeeds.
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
        // Returns a new plain Object on every call.
        return new Object();
    }

    public void logTimeAndList(long resultCode, long cookieDate, boolean nightly, boolean isDebug, long update, long size) {
        DecimalFormat f = new DecimalFormat();
        ArrayList list = new ArrayList();
        Hashtable table = new Hashtable();
        // Uses the same three-way comparison of successive clock readings as elsewhere: backwards,
        // same millisecond or later. Only one log line is written per call.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("mPZ"), StringDecoder.decode("dvXFplRgdS"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("mgNElCrk"), StringDecoder.decode("TMbLi"));
        } else
            Log.d(StringDecoder.decode("nOpVxljqAVvP"), StringDecoder.decode("SUBWKZYVZC"));
        ArrayList called = new ArrayList();
        // The list here is named called but is an ArrayList, so it prints in index order rather
        // than reverse order.
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        Iterator result = called.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printMatrixOnly(int remainingOauth1, double lessVotesByZero, int width, int displayNumber, String strtoCode) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat format = new DecimalFormat();
        int[][] arrays = new int[3][4];
        for (int form = 0; form < 3; ++form) {
            for (int obj = 0; obj < 4; ++obj) {
                // The grid depends only on the loop bounds, so every call prints the same three
                // rows regardless of the five parameters.
                arrays[form][obj] = (form + 1) * (obj + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[form][obj], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printStackAndMatrix() {
        Stack called = new Stack();
        // The stack pass runs before the grid, and the log line is written after both have
        // printed.
        for (int length = 0; length < 10; length = StackHelper.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        int[][] arrays = new int[3][4];
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int obj = 0; obj < 4; ++obj) {
                arrays[aarr][obj] = (aarr + 1) * (obj + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][obj], " ", System.out);
            }
            System.out.println();
        }
        Log.d(Helpers.logDebug("QqJKCj", StringDecoder.decode("VJaLNggZ"), "LzbTLeSUYrTDP"), StringDecoder.decode("VeLPUAhMXCOTMRg"));
    }

    public void emptyNumbers(float additionalInsets, long destX, int destY, int _P, float defical) {

    }

    public void forwardLog(long timeout, long eta, float weight, long offset, double limit, boolean flag) {
        // All of this method's own arguments are ignored. The decode calls are evaluated before
        // logNothing runs, and logNothing has an empty body.
        this.logNothing(StringDecoder.decode("GZIpsrI"), StringDecoder.decode("cfladhf"), 7685L, 454L, StringDecoder.decode("KiCTTCnjSB"), 0.7195389F, 8173, 1.2553855714828588);
    }

    public void logNothing(String name, String status, long duration, long ttl, String label, float score, int debugFlag, double delta) {
    }

    public void runAllSteps(boolean abort) {
        Date start = new Date();
        Date checkpoint = new Date();
        List completedSteps = new ArrayList();
        Date snapshot = new Date();
        // Prints 6 from sumUntilLimit, then 1, 3 and 5 from printOddNumbersList; the output does
        // not depend on abort.
        this.sumUntilLimit(941L, 0.0, 4.1753464F, 3461L, 1724);
        this.printOddNumbersList(false, -7.6102543F, StringDecoder.decode("Zdul"), 6149, StringDecoder.decode("gqvcU_qdGT"), 322L, -6.759188F);
    }

    public void runWithFloat(float value) {
        List steps = new ArrayList();
        String tag = "";
        // The first logDebug result becomes the middle argument of the second call, and that
        // second result is the label passed to runGuardedSteps.
        tag = Helpers.logDebug("pczGHyPf", StringDecoder.decode("gZPG_"), "tuvwgh");
        tag = Helpers.logDebug("cOP", tag, "og");
        this.runGuardedSteps(tag, 2054L, true, false, 5364, 784L, false, StringDecoder.decode("OSOVkU"), false);
    }

    public void runGuardedSteps(String label, long timeout, boolean forceRun, boolean dryRun, int maxSteps, long start, boolean skipOptional, String mode, boolean strictMode) {
        try {
            new Exception(StringDecoder.decode("jqeSfRgtao"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            new Exception(StringDecoder.decode("biKA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // After both guarded constructions succeed, control passes to printListAndSum, whose
        // output ignores the values passed here.
        this.printListAndSum(-1.377696926413, 5, StringDecoder.decode("bHZEMAF"), false);
    }

    public void sumUntilLimit(long timestamp, double threshold, float ratio, long unit, int step) {
        SimpleDateFormat legacyFormat = new SimpleDateFormat();
        List list = new ArrayList();
        legacyFormat = new SimpleDateFormat();
        int i;
        int sum;

        // i and sum are first assigned inside the try. The compiler accepts their use after it
        // because the catch always throws, so they are definitely assigned when the loop starts.
        try {
            new Exception(StringDecoder.decode("fGfdTBmpa"));
            i = 1;
            sum = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Adds 1, 2 and 3, and breaks once the total first reaches 5 or more: 1, then 3, then 6,
        // so 6 is printed.
        for(; i <= 10; ++i) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        System.out.println(sum);
    }

    private void printOddNumbersList(boolean flag, float weight, String message, int threshold, String label, long limit, float score) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Map<Object, Object> alpha = new Hashtable<Object, Object>();
        Map<Object, Object> beta = new Hashtable<Object, Object>();
        Map<Object, Object> gamma = new Hashtable<Object, Object>();
        Map<Object, Object> delta = new Hashtable<Object, Object>();
        Map<Object, Object> epsilon = new Hashtable<Object, Object>();
        Map<Object, Object> zeta = new Hashtable<Object, Object>();
        Map<Object, Object> eta = new Hashtable<Object, Object>();
        int[] numbers = {1, 2, 3, 4, 5};
        // Prints 1, 3 and 5; the seven maps and the formatter created above take no part.
        for (int num : numbers) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

    }

    public void printGridAndWait(long timestamp, float ratio, int retryCount, long timeout, long limit, float threshold, String mode) {
        JarException firstException = new JarException();
        JarException secondException = new JarException();
        Map<Object, Object> config = new HashMap<Object, Object>();
        int[][] table = new int[3][4];
        // The bounds come from table.length and table[i].length, so changing the array's
        // dimensions changes the grid without editing the loops.
        for (int i = 0; i < table.length; ++i) {
            for (int j = 0; j < table[i].length; ++j) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }

        Log.d(StringDecoder.decode("yd"), StringDecoder.decode("IphpqB"));
        int pause = 0;

        // Counts pause from 0 up to 79, and the loop has no other effect.
        while(pause < 79) {
            ++pause;
        }

    }

    private void printTwoGrids(boolean isEnabled, int retryCount, long timestamp, boolean enableDebug, String label) {
        int[][] table1 = new int[3][4];
        int i = 0;

        while(i < table1.length) {
            int j = 0;

            while(true) {
                // At the end of a row this prints the newline and advances i, then breaks back to
                // the outer loop, where j restarts at 0. Advancing i here is the only thing that
                // lets the outer loop end.
                if (j >= table1[i].length) {
                    System.out.println();
                    ++i;
                    break;
                }

                table1[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table1[i][j], " ", System.out);
                ++j;
            }
        }

        int[][] table2 = new int[3][4];
        // i must be reset before the second grid, because the first grid's loops leave it at 3.
        i = 0;

        while(i < table2.length) {
            int j = 0;

            while(true) {
                if (j >= table2[i].length) {
                    System.out.println();
                    ++i;
                    break;
                }

                table2[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table2[i][j], " ", System.out);
                ++j;
            }
        }

    }

    public void printListAndSum(double threshold, int count, String label, boolean alt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        List text = new ArrayList();

        // This fill uses AvatarTag.appendAndAdd instead of ListHelpers; the helper's return value
        // again becomes the next i until it reaches 10.
        for(int i = 0; i < 10; i = AvatarTag.appendAndAdd("Srntgi", new StringBuilder(), i, text, i, 1)) {
        }

        Iterator iterator = text.iterator();

        while(iterator.hasNext()) {
            String val = (String)iterator.next();
            System.out.println(val);
        }

        int sum = 0;

        // After the list, prints the running sum of odd numbers up to 9: 1, 4, 9, 16, 25.
        for(int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }
}
