/*
 * Holds diagnostic routines that fill small arrays and collections, write values to standard
 * output, and emit debug log lines through android.util.Log using tags and messages produced by
 * StringDecoder.decode. The class has no fields, so every method works only on its own locals.
 * runDiagnostics is the one method that chains others: it builds a few objects and then calls
 * printOddElements before logTimeState.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ArrayDiagnostics {

    /**
     * Walks the fixed array {1, 2, 3, 4, 5} by index and prints every element whose remainder
     * modulo 2 is nonzero, so the output is 1, 3 and 5, placed between two debug log calls.
     * Testing != 0 rather than == 1 would also keep negative odd values, whose remainder in Java
     * is -1.
     */
    private void printOddElements(int param0, float param1, float param2, boolean param3) {
        Log.d(StringDecoder.decode("YrGzYsq"), StringDecoder.decode("YxVxPeoKp_kvV"));
        int[] arr = {1, 2, 3, 4, 5};
        int i = 0;
        // The bound 5 is written out rather than taken from arr.length. If the array's size
        // changes, this bound must change with it, or elements are skipped or an
        // ArrayIndexOutOfBoundsException is thrown.
        while (i < 5) {
            int x = arr[i];
            if (x % 2 != 0) {
                System.out.println(x);
            }
            i++;
        }
        try {
            new Exception(StringDecoder.decode("VWIMcwmUwiNFr"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("pDEWxR"), StringDecoder.decode("ebPWoZFAeuY"));
    }

    public void logCollections(float param0, boolean param1, long param2, double param3, boolean param4, float param5, double param6) {
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        Date date = new Date();
        Log.d(StringDecoder.decode("tZ"), StringDecoder.decode("eCnIYPueRf"));
    }

    /**
     * Runs the same pass twice, each time on a fresh 3x4 array. Each cell is set to (i+1)*(j+1)
     * and handed to StringUtils.printWithIndex together with the separator " " and System.out. For
     * example, i=2, j=3 gives 12, the largest cell.
     */
    public void printTwoMatrices(long param0, float param1, float param2, float param3) {
        int[][] iArr = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                iArr[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, iArr[i][j], " ", System.out);
                j++;
            }
            // Ends the row after its four cells, so each pass produces three rows.
            System.out.println();
            i++;
        }
        int[][] iArr2 = new int[3][4];
        int i2 = 0;
        while (i2 < 3) {
            int j2 = 0;
            while (j2 < 4) {
                iArr2[i2][j2] = (i2 + 1) * (j2 + 1);
                StringBuilder builder2 = new StringBuilder();
                StringUtils.printWithIndex(builder2, iArr2[i2][j2], " ", System.out);
                j2++;
            }
            System.out.println();
            i2++;
        }
    }

    public void logManifests(boolean param0, boolean param1, float param2) {
        Manifest m1 = new 

Manifest();
        Manifest m2 = new 

Manifest();
        Manifest m3 = new 

Manifest();
        Manifest m4 = new 

Manifest();
        Manifest m5 = new 

Manifest();
        Manifest m6 = new 

Manifest();
        Manifest m7 = new 

Manifest();
        Log.d(StringDecoder.decode("pwHLLeZnqR"), StringDecoder.decode("UVsPjF"));
    }

    public void createLists(String param0, long param1, boolean param2, boolean param3, double param4, long param5, double param6, int param7, float param8) {
        ArrayList list = new ArrayList();
        ArrayList list2 = new ArrayList();
        new JarException();
    }

    public void createDate(boolean param0, float param1, float param2, double param3, boolean param4, double param5, double param6) {
        Date date = new Date();
        int i = 0;
        while (i < 79) {
            i++;
        }
    }

    /**
     * Reads the clock once, then compares a second reading against it and logs one of three tag
     * and message pairs. The three cases are: the clock went backwards, the clock stayed within
     * the same millisecond, or the clock advanced.
     */
    public void logTimeState(long param0) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        Manifest m = new 

Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
        long currentTimeMillis = System.currentTimeMillis();
        // System.currentTimeMillis follows wall-clock time and is not monotonic. This branch is
        // therefore reached only if the system time is set back between the two reads. The equal
        // branch is common because both reads usually fall inside one millisecond.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("GHzOLnBzRhu"), StringDecoder.decode("yCWcFoOerbULdn"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("NExBeaZKrbA"), StringDecoder.decode("lbmxA"));
        } else {
            Log.d(StringDecoder.decode("KN"), StringDecoder.decode("qBn"));
        }
    }

    /**
     * The call order is fixed: the odd-element output and its log lines come before logTimeState's
     * clock comparison log line.
     */
    public void runDiagnostics(int param0, float param1, long param2) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        Manifest m = new 

Manifest();
        printOddElements(1027, 1.9080365f, -0.58109987f, false);
        logTimeState(-71);
    }

    public void acceptLabel(String param0) {
    }

    public void noopWithArgs(int param0, String param1, double param2, int param3) {
    }
}
