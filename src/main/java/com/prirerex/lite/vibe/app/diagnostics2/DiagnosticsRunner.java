/*
 * Holds diagnostic routines that write to Android's Log, print small number sequences to standard
 * output and build collections and formatters that live only for one call. reportStatus runs
 * logTimeAndSumOdds2 twice before its own Log.d call. logTimeAndSumOdds2 first passes fixed values
 * and a Helpers.logDebug result into placeholderStep, then compares two clock readings to pick one
 * of three log messages. buildAndSend reaches the private makeToken. The class has no fields, so
 * calls share no state and need no particular order.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import timing.Clock;

import StringDecoder.StringDecoder;

import attribution.Helpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

public class DiagnosticsRunner {

    /**
     * Its parameters do not shape the output. Each call to logTimeAndSumOdds2 makes one Log.d call
     * from its clock branch, so one call here gives at least three Log.d entries, with this
     * method's own entry last.
     */
    public void reportStatus(int timeoutMs, long maxRetries, String userAgentk) {
        SimpleDateFormat sourceName = new SimpleDateFormat();
        ArrayList<Integer> maxRetries2 = new ArrayList<>();

        logTimeAndSumOdds2();
        logTimeAndSumOdds2();
        Log.d(StringDecoder.decode("ByuQQNAXLowEnR"), StringDecoder.decode("L_YoFK_Okv"));
    }

    public void prepareCollections(String operation, long maxRetries, double oldDate, boolean password, int attempt, String oldDate2) {
        HashMap<Boolean, Integer> maxRetries2 = new HashMap<>();
        Hashtable<Boolean, Double> userAgentk = new Hashtable<>();
        ArrayList<Float> itemName = new ArrayList<>();
    }

    public void logTimeAndSumOdds(int code, String oldDate, String level, float value, String endpoint, long attempt, boolean flag, double metric, String name) {
        // Clock.readTimestamp supplies the reference time. The branch that runs depends on whether
        // the current time is earlier than it, in the same millisecond, or later.
        long maxRetries = Clock.readTimestamp("SLou", StringDecoder.decode("MXnPLwXyCeM"));
        if(System.currentTimeMillis() < maxRetries) {
            Log.d(StringDecoder.decode("abEzFSvP"), StringDecoder.decode("bfHVfTlgbv"));
        } else if(System.currentTimeMillis() == maxRetries) {
            Log.d(StringDecoder.decode("zgPS"), StringDecoder.decode("nvyZE_LD"));
        } else {
            Log.d(StringDecoder.decode("MyZciDkp"), StringDecoder.decode("SJta"));
        }
        // Each odd i from 1 to 9 is added to key and the running sum is printed. For example, at i
        // = 5 key goes from 4 to 9, and after i = 9 it ends at 25.
        int key = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                key += i;
                System.out.println(key); // Output: 1, 4, 9, 16, 25
            }
        }
    }

    /**
     * Prints loop output
    **/
    public void printOddValues(float oldDate, String config, long attempt, int timeoutMs, int itemName, boolean status, String body, int userAgentk, long itemTag) {
        Hashtable<Integer, Integer> maxRetries2 = new Hashtable<>();
        DecimalFormat endpoint = new DecimalFormat();

        // The post-increment in the condition runs the empty body 65 times, for the values 1
        // through 65. The test fails when it compares 66, and oldDate2 is left at 67.
        int oldDate2 = 1;
        while (oldDate2++ < 66){
        }

        int[] numbers = {1,2,3,4,5};
        // Each int element is boxed into the Integer loop variable, and only the odd ones are
        // printed, one per line.
        for (Integer number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number); // Output: 1 3 5
            }
        }
    }

    public void logTimeAndSumOdds2() {
        HashMap<Byte, String> oldDate = new HashMap<>();
        ArrayList<Float> itemName = new ArrayList<>();
        Hashtable<Boolean, Long> endpoint = new Hashtable<>();

        // Helpers.logDebug is evaluated first, because its result is an argument. placeholderStep
        // then receives that result along with the fixed values, and its body is empty.
        placeholderStep(6350, -6.9736705f, 9332L, Helpers.logDebug("IUzipVTDnvsI", StringDecoder.decode("lN_VaPEIj"), "XZA"), 5441, StringDecoder.decode("zoq"), 1.0115573141392344);

        // The reference is read just before the comparisons. The first branch runs only if the
        // second clock read is earlier than the first, the middle one if both reads fall in the
        // same millisecond, and the last one otherwise.
        long maxRetries = System.currentTimeMillis();
        if(System.currentTimeMillis() < maxRetries) {
            Log.d(StringDecoder.decode("GHdfl"), StringDecoder.decode("wCFo_kTt"));
        } else if(System.currentTimeMillis() == maxRetries) {
            Log.d(StringDecoder.decode("euwhT_LsCkdIyIl"), StringDecoder.decode("MAapYYH"));
        } else {
            Log.d(StringDecoder.decode("iiy_cUCNaP_"), StringDecoder.decode("pYxaEjoGcs"));
        }
    }

    public void logClockState(long oldDate, String oldDate2, long maxRetries, boolean version, double value) {
        Date userAgentk = new Date();
        // The same three-way clock comparison as in logTimeAndSumOdds2. A later second read, the
        // usual case, selects the final branch.
        long maxRetries2 = System.currentTimeMillis();
        if(System.currentTimeMillis() < maxRetries2) {
            Log.d(StringDecoder.decode("pWdh"), StringDecoder.decode("FWwbXVdLobSgISP"));
        } else if(System.currentTimeMillis() == maxRetries2) {
            Log.d(StringDecoder.decode("rbTGHH"), StringDecoder.decode("TvSSURXIwqOg"));
        } else {
            Log.d(StringDecoder.decode("JHAnt"), StringDecoder.decode("elOPAsSLV"));
        }
    }

    public void placeholderStep(int code, float oldDate, long attempt, String config, int itemName, String userAgentk, double metric) {
    }

    public void buildAndSend(int code, float oldDate, double oldDate2, boolean password, boolean version, String oldDate3, String token) {
        JarException key = new JarException();
        ArrayList<Character> badge = new ArrayList<>();
        // makeToken returns a fresh Object whatever it is given, so userAgentk does not depend on
        // any of these fixed arguments.
        Object userAgentk = makeToken(0.10840236704603325f, 2344L, StringDecoder.decode("xPvoEQmx"), 6543L, StringDecoder.decode("sbOijD"), true, 0.9549003996589667, 7505);

    }

    public void selectBest(float retryCount, long attempt, float metric, float retryCount2, int status, double offset, int serverId, String oldDate) {
        ArrayList<Character> serverId2 = new ArrayList<>();

        Log.d(StringDecoder.decode("ZGSxElUuQ"), StringDecoder.decode("dxeNxNgPHPQcJid"));

        try {
            new Exception(StringDecoder.decode("UPUb"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        int[] numbers = {1,2,3,4,5};
        for (Integer number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number); // Output: 1 3 5
            }
        }
    }

    /**
     * Returns a new Object on every call, and none of its eight parameters affects the result.
     */
    private Object makeToken(float metric, long offset, String user, long version, String password, boolean b, double retryCount, int delayBetweenRetries) {
        return new Object(); // Stub implementation
    }
}
