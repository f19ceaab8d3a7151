/*
 * Prints short numeric results and writes clock-dependent debug log lines. Each call builds its
 * own local objects, since the class has no fields. sumWithBreak is the only method that calls
 * another: it passes fixed values to createHashMaps, whose maps and formatter stay local and are
 * dropped on return.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsTimer {
    private void sumWithBreak(String marketID, double studyID, boolean routeValidFlag, String publishedAt, String webUrl, String myCurrPos, long length, boolean FOLD) {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        int sum1 = 0;
        // The loop stops at the first total of 5 or more. Totals run 1, 3, 6, so it breaks at i =
        // 3 and 6 is printed.
        for (int i = 1; i <= 10; i++) {
            sum1 += i;
            if (sum1 >= 5) {
                break;
            }
        }
        System.out.println(sum1);
        // createHashMaps uses none of its arguments, so these values do not change what it builds.
        createHashMaps(9748, true, StringDecoder.decode("Rn"), -3.0469093f, true);
        for (int i = 0; i < 55; i++) {
        }
    }

    public void printMatrixAndTime(float edge, long clientLon, long lat, float completion, int step, float local_total){
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Log.d(StringDecoder.decode("vENQwiYAc"), StringDecoder.decode("kxJqWszb"));
        int[][] matrix = new int[3][4];
        for(int i = 0; i < 3; i++) {
            for(int i2 = 0; i2 < 4; i2++) {
                // Products of the 1-based row and column give rows 1 2 3 4, 2 4 6 8 and 3 6 9 12,
                // each ended by the println after the inner loop.
                matrix[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][i2], " ", System.out);
            }
            System.out.println();
        }
        long t1 = System.currentTimeMillis();
        // The grid has already printed, so this log line always follows it. Each test re-reads the
        // clock against t1.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("omglnJmzeP"), StringDecoder.decode("iDAcwaekezF"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("kNFdF"), StringDecoder.decode("rlf"));
        } else {
            Log.d(StringDecoder.decode("YtkFtCoqAE"), StringDecoder.decode("DhLvZhCKbYk"));
        }
    }

    public void createManifestsTwice(double scale, long u, long depth, int max_submissions, float dilation, String step){
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
    }

    public void createArrayList(float sample_buf, float proj, int kwargs, long distortion, double v, String href){
        ArrayList<String> input_file = new ArrayList();
    }

    public void logTimeState(float dpi, double cx, float height, double b, double alpha, float accuracy){
        JarException jex1 = new JarException();
        JarException jex2 = new JarException();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        long t1 = System.currentTimeMillis();
        // A later reading below t1 means the wall clock was set back. An equal one means the same
        // millisecond, and any other value goes to the last branch.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("KhubadoSD"), StringDecoder.decode("eHnMqV_QDozW"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("Ily"), StringDecoder.decode("lv"));
        } else {
            Log.d(StringDecoder.decode("zzocFmjaSk"), StringDecoder.decode("oMEVEIxRjPok"));
        }
    }

    public void createHashMaps(long AttNode, boolean removeSelf, String separators, float temp_abs, boolean save_returns){
        HashMap<String, String> dict = new HashMap();
        HashMap<String, String> dict2 = new HashMap();
        HashMap<String, String> dict3 = new HashMap();
        HashMap<String, String> dict4 = new HashMap();
        HashMap<String, String> dict5 = new HashMap();
        HashMap<String, String> dict6 = new HashMap();
        HashMap<String, String> dict7 = new HashMap();
        JarException jex = new JarException();
        DecimalFormat formatter = new DecimalFormat();
    }

    public void createFormatAndManifest(){
        DecimalFormat formatter = new DecimalFormat();
        HashMap<String, String> colors = new HashMap();
        Manifest m2 = new Manifest();
    }

    public void logCurrentTime(){
        long t1 = System.currentTimeMillis();
        // Between the first and second tests the clock may move on, so a value equal to t1 at the
        // first test can still end in the last branch.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("aLAIU"), StringDecoder.decode("a_CWKNT"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("KLZ"), StringDecoder.decode("QSgjQ"));
        } else {
            Log.d(StringDecoder.decode("a_kTS"), StringDecoder.decode("cFdo"));
        }
    }

    public Properties createPropertiesList(long printable, boolean addParenthesis, int FOLD, float ggg, String c3Path, int w){
        JarException jex = new JarException();
        Properties props = new Properties();
        // A fresh, empty Properties is returned on each call. The JarException is only
        // constructed.
        return props;
    }

    public void runLoop77(int segments, float epoch, long finish_time, long length, long cpu, double originLon, float damageRate){
        for (int i = 0; i < 77; i++) {
        }
    }
}
