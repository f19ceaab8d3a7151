/*
 * Collects stateless methods that fill a ten-entry list and print it, compare wall-clock readings
 * twice and log the outcome through android.util.Log, print running sums of odd numbers, or only
 * allocate date and number formatters that are dropped on return. invokeStub passes fixed
 * constants to unusedHook, whose empty body means that call has no effect.
 */
package com.prirerex.lite.vibe.app.demo;

import fill.ListFiller;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class FormatterDemo {
    public void printListAndCompareClocks(long oldTime, long newTime, int startHour, boolean oldValue, boolean newValueOne,
                                          double oldValueTwo, double v1, double v2) {
        JarException JarException = new JarException();
        ArrayList<String> items = new ArrayList<>();
        // index moves only by the value ListFiller.addEntry returns, so the empty-bodied loop ends
        // once that value reaches 10; the list then prints in index order.
        for (int index = 0; index < 10; index = ListFiller.addEntry("Srntgi", new StringBuilder(), index, items, index, 1)) {
        }
        Iterator<String> iterator = items.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // Two independent clock comparisons follow, each logging one of three fixed lines, so a
        // call makes two debug log calls. The less-than case needs the wall clock to have been set
        // back between readings.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("zVYxy_Dw_UUiSxk"),
                    StringDecoder.decode("AlSA"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("QApbyMxjMj_Y"),
                    StringDecoder.decode("xeK"));
        } else {
            Log.d(StringDecoder.decode("WR"),
                    StringDecoder.decode("vbSxjaZ"));
        }
        long dateTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < dateTime) {
            Log.d(StringDecoder.decode("JcbA"),
                    StringDecoder.decode("GtkqMUsvDni"));
        } else if (System.currentTimeMillis() == dateTime) {
            Log.d(StringDecoder.decode("JJW_oJXOrASNJ"),
                    StringDecoder.decode("KjztSLQFU"));
        } else {
            Log.d(StringDecoder.decode("BfPIZ"),
                    StringDecoder.decode("pjQWEHRoZ"));
        }
    }

    /**
     * Builds a JarException and a default SimpleDateFormat, both dropped on return.
     */
    public void createFormatters() {
        JarException JarException = new JarException();
        SimpleDateFormat format = new SimpleDateFormat();
    }

    public void invokeStub(long user, float threshold, double radius, int delay, String token, int timeout) {
        JarException JarException = new JarException();
        DecimalFormat formats = new DecimalFormat();
        Hashtable<String, String> cache = new Hashtable<>();
        Manifest version = new Manifest();
        HashMap<String, Integer> objects = new HashMap<>();
        // The arguments are literal constants unrelated to this method's parameters.
        unusedHook(3.3928998f, 896L,
                6350, 0.19369721f,
                8757, true, 0.18310666f,
                true, false);
    }

    public void warmUpDecimal(String padding, float padding1, String padding2, double padding3, boolean padding4) {
        DecimalFormat formats = new DecimalFormat();
    }

    public void createDate(long timeout1, double duration, float interval, String name, long code, boolean offset) {
        JarException JarException = new JarException();
        Date createdAt = new Date();
    }

    public void sumOddNumbers(boolean query, float token, float age, String email, long timeout, float timeoutMs, boolean code) {
        SimpleDateFormat format = new SimpleDateFormat();
        JarException JarException = new JarException();
        Hashtable<String, String> cache = new Hashtable<>();
        int sum = 0;
        // Running sums of 1, 3, 5, 7 and 9 print as 1, 4, 9, 16 and 25.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
    }

    public void warmUpDate(String version, String liveId, String framework, double duration, double interval, boolean visible, boolean readable) {
        // Allocates a Date for the current time and returns; the seven parameters are not read.
        Date today = new Date();
    }

    public void initManifest(long playerId, long index, double playerVolume, int playerIndex, String playerConfig, float timeout, long weight) {
        SimpleDateFormat format = new SimpleDateFormat();
        Manifest version = new Manifest();
    }

    /**
     * Empty body; the eight parameters are accepted and ignored.
     */
    public void stubOne(double a, double b, long c, long v1, int v2, String v3, long v4, double v5) {
    }

    /**
     * Empty body, so the call from invokeStub changes nothing.
     */
    public void unusedHook(float a, long b, int c, float d, int e, boolean f, float g, boolean h, boolean i) {
    }
}
