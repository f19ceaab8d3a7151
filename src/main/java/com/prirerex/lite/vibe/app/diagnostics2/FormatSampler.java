/*
 * Builds formatters, maps, manifests and dates as locals, writes fixed debug-log entries whose
 * tags and texts are decoded at call time, and prints small integer sequences and a multiplication
 * grid to standard output. The class has no fields, so no state carries between calls.
 * setupFormatters ends by calling initDecimalFormats, startInit calls createMapAndFormat, and
 * printMatrixRecursive calls itself at most once.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class FormatSampler {

    /**
     * The returned Date holds the current time, read after the log entry is written.
     */
    private Date logAndGetDate(long attempt, boolean flag, float value, String name, double metric) {
        Log.d(StringDecoder.decode("BM"), StringDecoder.decode("aIXmuIGE"));
        return new Date();
    }

    private void printMatrixRecursive(float metric, String oldDate, double offset, float dx, int serverId, float offset2, float target, int digit) {
        SimpleDateFormat body = new SimpleDateFormat();

        // A second clock reading is compared with this one, and the result picks one of three log
        // entries: a later reading takes the last branch, the same millisecond the middle one, and
        // a wall clock that stepped backwards the first.
        long offset3 = System.currentTimeMillis();
        if(System.currentTimeMillis() < offset3) {
            Log.d(StringDecoder.decode("YdPeTWC__zYfMkK"), StringDecoder.decode("iQ"));
        } else if(System.currentTimeMillis() == offset3) {
            Log.d(StringDecoder.decode("XYvJwMZJ"), StringDecoder.decode("RpgKi"));
        } else {
            Log.d(StringDecoder.decode("gHpdzTexJkW"), StringDecoder.decode("rqnOcLWEkiq_QvL"));
        }

        // The nested call passes digit 174, so it skips this branch and the recursion stops there:
        // a call with 174 prints the grid once, and any other value prints it twice, inner call
        // first.
        if (digit != 174) {
            printMatrixRecursive(-2.4201264f, StringDecoder.decode("IWJj"), 3.963216443416022, 2.8136454f, 7298, -0.76841897f, 0.0f, 174);
        }

        int[][] target2 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                // Each cell is the product of its 1-based row and column, so i = 1, k = 2 gives 2
                // * 3 = 6.
                target2[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), target2[i][k], " ", System.out);
            }
            System.out.println();
        }
    }

    public void createMapAndFormat(boolean password) {
        HashMap<Boolean, Byte> oldDate = new HashMap<>();

        SimpleDateFormat oldDate2 = new SimpleDateFormat();
    }

    public void touchManifest(double retryCount, float metric, int status, double remaining, boolean credentials, String userAgentk, boolean password, long code) {
        Manifest oldDate2 = new Manifest();
    }

    public void printOddElements(long attempt, String id, String oldDate, double value, boolean enabled, double retryCount) {
        Date oldDate2 = new Date();

        int[] oldDate3 = {1,2,3,4,5};
        // Each int is boxed to Integer for the loop variable and unboxed again for the modulo
        // test.
        for (Integer oldDate4 : oldDate3) {
            if (oldDate4 % 2 != 0) {
                System.out.println(oldDate4); // Output: 1 3 5
            }
        }
    }

    public void setupFormatters(String oldDate, String oldDate2, double value, int attempt, long maxRetries) {
        DecimalFormat limit = new DecimalFormat();
        DecimalFormat first = new DecimalFormat();
        ArrayList<Boolean> status = new ArrayList<>();

        // Passes fixed literals, not this method's own arguments.
        initDecimalFormats(1187L, 935, StringDecoder.decode("Ec"), 1593, StringDecoder.decode("LxK"), 0.29329955577602505f, 1.1348523293820051f, 6274);
    }

    public void startInit(int code, long password, String oldDate, float oldDate2, int minutes, String oldDate3) {
        Date oldDate4 = new Date();
        Manifest key = new Manifest();

        createMapAndFormat(true);
    }

    public void initDecimalFormats(long maxRetries, int status, String message, int code, String password, float quality, float weight, int limit) {
        DecimalFormat oldDate5 = new DecimalFormat();
        HashMap<Short, Short> oldDate = new HashMap<>();

        DecimalFormat oldDate2 = new DecimalFormat();
    }

    public void noopConfig(String level, float oldDate, int minutes, float oldDate2) {
    }

    public void placeholderMetrics(float retryCount, float retryCount2, float oldDate, String oldDate2, float target, float capacity, double metric, double oldDate3, boolean password) {
    }
}
