/*
 * Prints fixed numeric output and writes debug log lines whose branch depends on the wall clock.
 * printMatrixAndLog prints the product grid, logs once, then runs logTimeOrder. runMapDemo fills a
 * map through two helpers, prints its entries, then runs sumOddsAndLogTime and noteJarException in
 * that order. No fields exist, so these chains share nothing but the console and the log.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsPrinter {
    public void printMatrix(long tmp, long catid, float ext, double layer, String dto, String participantsList, int length, int domain, boolean duration){
        int[][] matrix = new int[3][4];
        for(int i = 0; i < 3; i++) {
            // Cell (i, i2) is (i+1)*(i2+1): the first row is 1 2 3 4 and the last is 3 6 9 12.
            for(int i2 = 0; i2 < 4; i2++) {
                matrix[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][i2], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printMatrixAndLog(double major, double tokenUrl, float updatedNext, boolean force, String admins){
        int[][] matrix = new int[3][4];
        for(int i = 0; i < 3; i++) {
            for(int i2 = 0; i2 < 4; i2++) {
                matrix[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][i2], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("HpdXSktTX"), StringDecoder.decode("kQvpIAecy"));
        // This runs after the grid and the log line above, so its message always comes after them.
        logTimeOrder();
    }

    public void noteJarException(String file, float duration, long act, boolean category){
        // The exception is constructed but not thrown, so callers such as runMapDemo continue
        // normally.
        JarException jex = new JarException();
        }

    public void logTimeOrder(){
        Date d1 = new Date();
        JarException jex = new JarException();
        Date d2 = new Date();
        long t1 = System.currentTimeMillis();
        // The second and later readings are taken after t1, so the middle branch needs both to
        // land in the same millisecond.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("GcuSIpom"), StringDecoder.decode("vryoAmCEGezsR"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("OG"), StringDecoder.decode("npWPLoZXgNN"));
        } else {
            Log.d(StringDecoder.decode("mnyEou"), StringDecoder.decode("ThMMjYv"));
        }
    }

    public void logDateFormats(String durationSecs, boolean enabled){
        HashMap<Date, String> map = new HashMap();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        Date d1 = new Date();
        Date d2 = new Date();
        Date d3 = new Date();
        // The tag is Helpers.logDebug's return value, not a decoded string.
        Log.d(Helpers.logDebug("otoA", StringDecoder.decode("frGyBnqkJ"), "UGCAjZmlLop"), StringDecoder.decode("wndA"));
    }

    public void runMapDemo(){
        HashMap<String, Integer> map = new HashMap();
        // putAndSum's return value becomes the next i, and appendTagged builds the key, so the
        // loop stops only once the returned value reaches 10.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap does not keep insertion order, so the entries may print in any order.
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            System.out.println(e);
        }
        sumOddsAndLogTime();
        // noteJarException reads none of these four arguments and returns normally.
        noteJarException(StringDecoder.decode("fpgP"), 7.0536375f, 2413, true);
    }

    public void sumOddsAndLogTime(){
        Manifest m = new Manifest();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        int sum = 0;
        // The running totals of the odd numbers 1 to 9 print: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("zAjnDTr"), StringDecoder.decode("DsuExxaF_adiTys"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("lkjc"), StringDecoder.decode("FtHLa"));
        } else {
            Log.d(StringDecoder.decode("VNOX_XTx"), StringDecoder.decode("IDPb_HGTOEvy"));
        }
    }

    public Thread createThread(boolean confirmed, long fiatAmount, double s, int height, boolean postBeta, boolean licensed, float minLevel, long minBalance, double quorum){
        // The Thread has no Runnable and is not started. Its run() does nothing, and the caller
        // must call start() for it to run at all.
        return new Thread();
    }

    public void sumOddsWithTime(double logit, long s, double latitude, double DURATION, boolean reprocess, long count){
        ArrayList<String> par_values = new ArrayList();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        long t1 = System.currentTimeMillis();
        // The clock is read up to three times. A move backward takes the first branch, the same
        // millisecond takes the second, and anything later takes the third.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("aA"), StringDecoder.decode("DFutwZkR"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("HWAGqC_CwgYY"), StringDecoder.decode("mpuxpwdVXLpC"));
        } else {
            Log.d(StringDecoder.decode("svcd_rQWDGSVAFw"), StringDecoder.decode("Exwa"));
        }
        int sum = 0;
        // The sums print after the log line, so the console output follows the clock check.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void emptyProbe(long min, String regex, long offset, boolean a, float alpha, boolean crops){

    }
}
