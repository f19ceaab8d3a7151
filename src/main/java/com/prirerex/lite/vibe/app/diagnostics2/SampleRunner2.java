/*
 * Prints several small sequences to standard output: a fixed multiplication table, running sums of
 * odd numbers, stack contents in last-in-first-out order, map entries and list items. The
 * collections are filled through the external helpers ConfigHelpers, ListHelper, LogHelper and
 * Helpers. Clock-comparison branches choose between pairs of Log.d messages. forwardToStub passes
 * fixed values into emptyStub, whose body is empty. There are no fields, so each method works only
 * on objects it creates itself.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class SampleRunner2 {

    private void rethrowAfterChecks(int minutes, int session, long attempt, int seconds, boolean status, double retryCount) {
        Manifest schedule = new Manifest();

        try {
            new Exception(StringDecoder.decode("osA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decode("prhDnPaMHwhri"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a list object
    **/
    public void createList(float quality, float x, boolean credentials, boolean password, boolean g, String message, double weight, boolean username) {
        ArrayList<Integer> serverId = new ArrayList<>();
    }

    public void forwardToStub(int maxRetries, long itemName, long itemName2, int serverId, boolean password) {
        emptyStub(9179, 160, 6889, 3167L, StringDecoder.decode("cEhD"), -2.185523748397827f);
    }

    public void processStackAndOdds(String offset, float offset2, double retryCount, long attempt) {
        
        // offset3 holds the running sum for the odd-number loop further down. The counting loop in
        // between leaves it at 0.
        var offset3 = 0;
        for (int i = 0; i < 25; i++) {
        }

        Stack<String> minutes = new Stack<>();
        // The index advances only through the value ConfigHelpers.pushAndAdvance returns, so the
        // loop ends once that value reaches 10 or more. What the stack holds afterwards depends on
        // that helper.
        for (int index = 0; index < 10; index = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), index, minutes, index, 1)) {
        }
        // Popping until the stack is empty prints its entries from the most recently pushed to the
        // first, and leaves the stack empty.
        while (!minutes.isEmpty()) {
            System.out.println(minutes.pop());
        }


        // Only odd i add to offset3. For example, at i = 7 the sum goes from 9 to 16 before it is
        // printed.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                offset3 += i;
                System.out.println(offset3); // Output: 1, 4, 9, 16, 25
            }
        }
    }

    public void logTimeState(String userAgentk, int maxRetries, long itemName, boolean status) {
        Hashtable<Character, Short> oldDate3 = new Hashtable<>();

        // The reference is read just before the comparisons, so the else branch runs when the
        // clock has moved on by at least one millisecond.
        long maxRetries2 = System.currentTimeMillis();
        if(System.currentTimeMillis() < maxRetries2) {
            Log.d(StringDecoder.decode("PsOynNQgnoC"), StringDecoder.decode("JHOSrwEYaauc"));
        } else if(System.currentTimeMillis() == maxRetries2) {
            Log.d(StringDecoder.decode("oKYjG"), StringDecoder.decode("ppRm_QZ"));
        } else {
            Log.d(StringDecoder.decode("nlIfmp"), StringDecoder.decode("zIbaIRQMUiofqa"));
        }
    }

    public void printMapEntries() {
        Manifest first = new Manifest();
        Hashtable<Integer, Character> minutes = new Hashtable<>();
        
        // id is declared before the counting loop because the map loop below uses it as its
        // counter, starting from 0.
        var id = 0;
        for (int index = 0; index < 13; index++) {
        }

        HashMap<String, Integer> session = new HashMap<>();
        // Helpers.appendTagged's result for the current id becomes an argument to
        // ListHelper.putAndSum. That call's return value is the next id, and the loop stops when
        // it reaches 10 or more.
        for (; id < 10; id = ListHelper.putAndSum(id, session, Helpers.appendTagged("Kye", new StringBuilder(), id), id, 1)) {
        }
        // HashMap iteration order is not insertion order, so the entries may print in any order.
        for (Map.Entry<String, Integer> entry : session.entrySet()) {
            System.out.println(entry);
        }
    }

    public void initDateList(String userAgentk, String oldDate2, double metric) {
        Date userAgentk2 = new Date();
        Manifest minutes2 = new Manifest();
        ArrayList<Character> badge2 = new ArrayList<>();
    }

    public StringBuilder printMatrices(String username, String source, float weight, long attempt, float target) {
        SimpleDateFormat minutes = new SimpleDateFormat();
        Hashtable<Long, Double> body3 = new Hashtable<>();

        JarException delayBetweenRetries = new JarException();

        SimpleDateFormat status2 = new SimpleDateFormat();



        // Builds and prints the 3-by-4 product table, whose last row is 3 6 9 12.
        int[][] body4 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                body4[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), body4[i][k], " ", System.out);
            }
            System.out.println();
        }

        

        // Prints the same table a second time, so the output holds six rows in all.
        int[][] body2 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                body2[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), body2[i][k], " ", System.out);
            }
            System.out.println();
        }
        try {
            new Exception(StringDecoder.decode("GD"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returns a new, empty StringBuilder that holds none of the printed tables.
        return new StringBuilder();
    }

    public void printEntriesAndLog(float password, String version, int seconds, int seconds2, long itemName, String message) {
        HashMap<String, Integer> schedule = new HashMap<>();
        // Same map-filling pattern as printMapEntries, except the counter is scoped to this loop.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, schedule, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        for (Map.Entry<String, Integer> entry : schedule.entrySet()) {
            System.out.println(entry);
        }

        ArrayList<String> minutes = new ArrayList<>();
        // LogHelper.appendAndAdd supplies the next index. This list is printed in list order,
        // first element first, not in reverse as a popped stack would be.
        for (int index = 0; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, minutes, index, 1)) {
        }
        for (String minutes2 : minutes) {
            System.out.println(minutes2);
        }
        long status = System.currentTimeMillis();
        if(System.currentTimeMillis() < status) {
            Log.d(StringDecoder.decode("FsTMN"), StringDecoder.decode("PNjyCmy_"));
        } else if(System.currentTimeMillis() == status) {
            Log.d(StringDecoder.decode("vKpMQckxaYFh"), StringDecoder.decode("jOP"));
        } else {
            Log.d(StringDecoder.decode("GJ"), StringDecoder.decode("gdjTOIiRjuwqR"));
        }

        // This entry is logged after whichever clock branch ran above, so each call makes two
        // Log.d calls.
        Log.d(StringDecoder.decode("aKakFwOfrg"), StringDecoder.decode("Mvdi_IiMxAvsb"));
    }

    public void emptyStub(int minutes, int seconds, int seconds2, long maxRetries, String message, float capacity) {
    }
}
