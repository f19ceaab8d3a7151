/*
 * Returns objects made fresh on each call and prints fixed numeric output to standard output. With
 * no fields, no call depends on another. The returning methods hand back a new Object or an empty
 * Properties, never one shared between calls. The printing methods run fixed loops: running sums
 * of odd numbers, a 3 by 4 product grid, and a list filled by a helper that also advances the loop
 * counter.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsFactory {
    /**
     * Each call yields a distinct Object, so two results never compare equal by identity or by the
     * default equals.
     */
    public Object createObject(long rounds, boolean text, float motionEvent, boolean head){
        DecimalFormat formatter = new DecimalFormat();
        Date another = new Date();
        Object result = new Object();
        return result;
    }

    /**
     * The returned Properties is new and empty on every call. The manifest and maps built above
     * are not put into it.
     */
    public Properties createPropertiesMap(int layer, boolean forLoadingStatus){
        Manifest m6 = new Manifest();
        HashMap<Integer, Object> locals = new HashMap();
        HashMap<Integer, Object> defaults = new HashMap();
        HashMap<Integer, String> ro = new HashMap();
        HashMap<Integer, Properties> form = new HashMap();
        Properties props = new Properties();
        return props;
    }

    public void sumOdds(boolean removed, double el, float doubled, float sensorValue, boolean implantation){
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        int sum = 0;
        // Odd i from 1 to 9 are summed, and the total prints each time: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void printListItems(boolean _print, int i, int cur_level, long meta_dict, float alpha, long alarm_time, long number, float thickness, boolean has_prev) {
        ArrayList<String> out2 = new ArrayList();
        // i2 takes the value appendAndAdd returns, so the loop ends only once that value reaches
        // 10.
        for (int i2 = 0; i2 < 10; i2 = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i2, out2, i2, 1)) {
        }
        for (String s : out2) {
            System.out.println(s);
        }
    }

    public void runHashtableLoop(boolean apt_class, float cur_depth){
        Date d = new Date();
        JarException jex = new JarException();
        DecimalFormat formatter = new DecimalFormat();
        Hashtable<String, String> values = new Hashtable();
        // Creating an Exception does not throw it. The catch runs only if decode or the
        // constructor throws, and it then rethrows the cause wrapped in an unchecked
        // RuntimeException.
        try {
            Exception failure = new Exception(StringDecoder.decode("iGW_cWChYlVWMx"));
        }catch(Exception e){
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 73; i++) {
        }
    }

    public Object logSumAndCreateObject(){
        DecimalFormat formatter = new DecimalFormat();
        HashMap<String, String> values = new HashMap();
        Log.d(StringDecoder.decode("r_lPaQXVXmHn"), StringDecoder.decode("BleuAei"));
        int sum = 0;
        // These are the same running odd sums as sumOdds, printed before the new Object is
        // returned.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Object result = new Object();
        return result;
    }

    public void printGrid(double edges, int removed, double long_cap, String username, double rho){
        Hashtable<String, String> props = new Hashtable();
        int[][] matrix = new int[3][4];
        // Cell (i, i2) holds (i+1)*(i2+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. The println
        // after each inner loop ends one row.
        for(int i = 0; i < 3; i++) {
            for(int i2 = 0; i2 < 4; i2++) {
                matrix[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][i2], " ", System.out);
            }
            System.out.println();
        }
    }

    public void noteJarExceptionAgain(float upper, double isStage){
        // The JarException is only constructed, never thrown, so the method returns normally.
        JarException ex = new JarException();
        }

    public void createManifestSet(int layer, double beta, long optionalArgs, boolean maxor, double right_bound, String video_name, double DURATION){
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        JarException jex = new JarException();
    }

    public void createList(double confirmed, String justTailId, boolean inbound, float potX, long tweet){
        ArrayList<String> entry = new ArrayList();
    }
}
