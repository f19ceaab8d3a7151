/*
 * Holds demo routines that log decoded debug messages, compare successive clock readings, fill a
 * Stack, List or HashMap through helper calls and print them, print a 3 by 4 product grid and sum
 * small integer ranges. The class has no fields. Some methods chain: printStackAndMap begins with
 * sumOddAndLog, runSumLoop calls the four-argument logClockState, printListAndLog calls
 * logHashtable first, printMixedDemo calls the empty stubLogger, and logClockAndPrepare runs
 * prepareHelpers before its clock check. The two logClockState overloads differ by parameter list,
 * and only the four-argument one is public.
 */
package com.prirerex.lite.vibe.app.demo;

import lists.ListHelpers;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import stacks.StackHelper;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

import call.AvatarTag;
import app.dispatch2.ConfigHelpers;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MiscDemo {
    public void logAndReturn(double flags, String uri, float formatFlags, double italicsDiff) {
        JarException exception2 = new JarException();
        Log.d(StringDecoder.decode("Rl"), StringDecoder.decode("NTTWApptSY"));
        try {
            // The return inside the try ends the method normally once the exception object is
            // built. The catch runs only if decoding or construction throws.
            new Exception(StringDecoder.decode("ZyyqxT"));
            return;
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void sumOddAndLog(String strSongUri, long width, long height, double minimumStick, double maximumStick, int firstColumn, boolean hasHeaderRow, double transitionDuration) {
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        Manifest manifest1 = new Manifest();
        Log.d(StringDecoder.decode("gTFPkRkMNz"), StringDecoder.decode("qMiXhwptPuBl"));
        int finalSum = 0;
        // Prints the running odd sum 1, 4, 9, 16 and 25 before the clock comparison below.
        for (int sum = 1; sum <= 10; ++sum) {
            if (sum % 2 != 0) {
                finalSum += sum;
                System.out.println(finalSum);
            }
        }
        // Three-way check on successive clock readings: backwards, same millisecond or later.
        // Exactly one of the three messages is logged.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("epj"), StringDecoder.decode("Zr"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("m_yq"), StringDecoder.decode("EpOMtMTBxHPq_zR"));
        } else
            Log.d(StringDecoder.decode("SSpLBgcb"), StringDecoder.decode("bn"));
    }

    public void logClockState(double x, float b, int size, float n) {
        ArrayList unusedSpace = new ArrayList();
        Hashtable hashtable3 = new Hashtable();
        Hashtable localHashtable2 = new Hashtable();
        ArrayList localArrayList1 = new ArrayList();
        DecimalFormat f = new DecimalFormat();
        // Same clock comparison as sumOddAndLog, with its own decoded tags; the collections and
        // formatter above do not affect it.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("CsSABdpiP"), StringDecoder.decode("jDMgzAzdoRtWfUa"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("tUUgQrEwZZ"), StringDecoder.decode("MdQB"));
        } else
            Log.d(StringDecoder.decode("eLhsKa"), StringDecoder.decode("qLOPGwmv"));
    }

    public void createMapListManifest(double timeElapsed, boolean hasProgress, long bgColor, float displayOrder, double ml, double leftX, float topX, long centerValue) {
        HashMap map = new HashMap();
        ArrayList l = new ArrayList();
        Manifest m = new Manifest();
    }

    public void printStackAndMap(String type, boolean immediately, double bUseLocalizedText) {
        // Runs the full sumOddAndLog output and clock log first, then prints the stack and the
        // map.
        sumOddAndLog(StringDecoder.decode("nlYpiVQvQn"), 4619L, 3300L, -0.7240917934026767, -0.22234889962594095, 1385, true, -0.46811818302677954);
        Stack called = new Stack();
        for (int length = 0; length < 10; length = StackHelper.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        HashMap result = new HashMap();
        // ListHelper.putAndSum receives the current count, the map and a key built by
        // Helpers.appendTagged from that count. Its return is the next count, and the loop ends
        // once that reaches 10 or more.
        for (int length = 0; length < 10; length = ListHelper.putAndSum(length, result, Helpers.appendTagged("Kye", new StringBuilder(), length), length, 1))
            ;
        // HashMap iteration order is not guaranteed, so entries may not print in the order they
        // were put; each line is the entry's key=value text.
        Iterator result2 = result.entrySet().iterator();
        while (result2.hasNext()) {
            System.out.println(result2.next());
        }
    }

    public void logHashtable() {
        Hashtable table = new Hashtable();
        Log.d(StringDecoder.decode("AegsMvMj"), StringDecoder.decode("VUVmOPalkR"));
    }

    public void runSumLoop(long aWidth, double aTemperature, double maxTemperature, long aTime, float currentCleanedZeroReadings, double precipitation, double pressure) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        Log.d(StringDecoder.decode("jq"), StringDecoder.decode("Krt_VZZdD"));
        // Calls the public four-argument overload, which logs one clock-comparison message before
        // the grid is printed.
        logClockState(-0.9658760992201936, 6.5669637F, 1672, -4.4036493F);
        int[][] arrays = new int[3][4];
        int finalSum = 0;
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int integer = 0; integer < 4; ++integer) {
                arrays[aarr][integer] = (aarr + 1) * (integer + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][integer], " ", System.out);
            }
            System.out.println();
        }
        // Sums 1, 2 and 3, stopping when the total first reaches 5 or more, so 6 is printed after
        // the grid.
        for (int sum = 1; sum <= 10; ++sum) {
            finalSum += sum;
            if (finalSum >= 5) break;
        }
        System.out.println(finalSum);
    }

    public void printListAndLog() {
        // logHashtable writes its log line before this method's own log line and the list output.
        logHashtable();
        Log.d(StringDecoder.decode("WpoZr"), StringDecoder.decode("iivIm"));
        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printMapEntries(int depth, int itemsTransitionEvents, float columns, String columnkey, boolean withChildren, int amount, long transitionKey, float physKey, int layoutType) {
        HashMap map = new HashMap();
        // Same key-building and putAndSum loop as printStackAndMap; the nine parameters do not
        // affect the output.
        for (int length = 0; length < 10; length = ListHelper.putAndSum(length, map, Helpers.appendTagged("Kye", new StringBuilder(), length), length, 1))
            ;
        Iterator result = map.entrySet().iterator();
        while (result.hasNext()) {
            System.out.println(result.next());
        }
    }

    public void emptyFlags(boolean visibleOnly, float e, boolean columnMulti) {

    }

    private void logClockState(float value, int width, int height, float scale, long offset, float limit, boolean alt1, boolean alt2) {
        Manifest load = new Manifest();

        // Each branch decodes its own tag and message into locals before logging, and only the
        // taken branch decodes.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            String tag = StringDecoder.decode("Xq_VLi");
            String msg = StringDecoder.decode("khk");
            Log.d(tag, msg);
        } else if (System.currentTimeMillis() == now) {
            String sameTag = StringDecoder.decode("iUXkzjlrKaYf");
            String sameMsg = StringDecoder.decode("daKKnjfmYoUa");
            Log.d(sameTag, sameMsg);
        } else {
            String laterTag = StringDecoder.decode("avWjVNNEAHatSc");
            String laterMsg = StringDecoder.decode("JfK_MCHqMlEC");
            Log.d(laterTag, laterMsg);
        }

        try {
            new Exception(StringDecoder.decode("DgNITW"));
            // Returns normally after the exception is built; the catch rethrows only a failure
            // from decoding or construction.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void guardNothing(float factor, float value) {
        JarException jarException = new JarException();
        jarException = new JarException();
        Map<Object, Object> metrics = new HashMap<Object, Object>();
        try {
            new Exception(StringDecoder.decode("qSoQZb"));
            // Like logClockState, it returns from inside the try, so a RuntimeException escapes
            // only if decode or the exception constructor throws.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public SimpleDateFormat buildFormatter(int offset, int retryCount, double threshold) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        JarException exception = new JarException();
        Date timestamp = new Date();
        Map<Object, Object> index = new Hashtable<Object, Object>();
        Stack buffer = new Stack();

        // ConfigHelpers.appendAndPush fills the stack here, and its return value becomes the next
        // i; the pop loop below then empties the stack, last pushed first.
        for(int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, buffer, i, 1)) {
        }

        while(!buffer.isEmpty()) {
            System.out.println((String)buffer.pop());
        }

        // The caller receives a new default-pattern formatter regardless of the three arguments.
        SimpleDateFormat formatter = new SimpleDateFormat();
        return formatter;
    }

    public void logDebugMessage(long speed, int level, long total, int offset, int limit, String label) {
        Map<Object, Object> speedMap = new HashMap<Object, Object>();
        Date startTime = new Date();
        JarException exception = new JarException();
        // The log tag is the string Helpers.logDebug returns for these arguments, and the message
        // is decoded separately.
        String message = Helpers.logDebug("EcOwozoeWvtGb", StringDecoder.decode("ryjK"), "TwEAV");
        Log.d(message, StringDecoder.decode("JRoKkD"));
    }

    public void printMixedDemo(boolean value, double scale, String tag) {
        Date date = new Date();
        DecimalFormat format = new DecimalFormat();
        // stubLogger has an empty body, so this call only evaluates its decoded first argument.
        this.stubLogger(StringDecoder.decode("JIc_ffpw"), -3.416606368481882, 9342, 5.2856210986958265);
        List text = new ArrayList();

        // AvatarTag.appendAndAdd fills the list, and its result drives i until it reaches 10; the
        // list then prints in index order.
        for(int i = 0; i < 10; i = AvatarTag.appendAndAdd("Srntgi", new StringBuilder(), i, text, i, 1)) {
        }

        Iterator iterator = text.iterator();

        while(iterator.hasNext()) {
            String val = (String)iterator.next();
            System.out.println(val);
        }

    }

    public void printGridSimple(String label, long duration, float weight, int count, boolean force, float fraction, long timeout, long delay) {
        int[][] table = new int[3][4];
        // Prints the same three product rows as the other grids: 1 2 3 4, 2 4 6 8 and 3 6 9 12,
        // all passed through printWithIndex.
        for(int i = 0; i < table.length; ++i) {
            for(int j = 0; j < table[i].length; ++j) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
            }

            System.out.println();
        }

    }

    public void prepareHelpers(int delay, boolean debug, String label) {
        Map<Object, Object> helpers = new HashMap<Object, Object>();
        Manifest meta = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
    }

    public void stubValues(double value, int count, float scale, long limit, int retryCount, long timeout) {
    }

    public void stubLogger(String name, double value, int count, double ratio) {
    }

    public void logClockAndPrepare(boolean alt, long total, long timeout) {
        // prepareHelpers only builds local objects, so the observable effect of this method is the
        // single log line chosen by the clock comparison.
        this.prepareHelpers(8387, false, StringDecoder.decode("KPOJXu"));
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            String earlierTag = StringDecoder.decode("inuFcxEEoL");
            String earlierMessage = StringDecoder.decode("DZsGpfRSiy");
            Log.d(earlierTag, earlierMessage);
        } else if (System.currentTimeMillis() == start) {
            String sameTag = StringDecoder.decode("UzcIpwKnTCPMb");
            String sameMessage = StringDecoder.decode("ikJhh");
            Log.d(sameTag, sameMessage);
        } else {
            String laterTag = StringDecoder.decode("yRtOF_");
            String laterMessage = StringDecoder.decode("K_OHOG");
            Log.d(laterTag, laterMessage);
        }

    }
}
