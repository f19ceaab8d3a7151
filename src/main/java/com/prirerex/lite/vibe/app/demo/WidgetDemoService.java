/*
 * Defines an Android Service that allows no binding and offers helper methods that construct
 * widgets and wrapper objects with this service as their Context, log decoded debug messages,
 * print a 3 by 4 product grid and run fixed-count loops. The class keeps no fields, and no method
 * calls another, so any of them can run alone. The methods that build views pass this service as
 * the Context, so those objects belong to the service instance that created them.
 */
package com.prirerex.lite.vibe.app.demo;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

class WidgetDemoService extends Service {
    /**
     * The Android framework instantiates a Service through a public no-argument constructor like
     * this one.
     */
    public WidgetDemoService() {}

    public void logInit(String text, String join, boolean isDebug, String tag, String filter, boolean isCreate) {
        ProgressBarWrapper bar = new ProgressBarWrapper(this);
        Date now = new Date();
        Hashtable table = new Hashtable();
        Log.d(StringDecoder.decode("WYEsWOtmeC"), StringDecoder.decode("pjXZp"));
        // Runs 60 empty iterations after the log line.
        for (int i = 0; i < 60; ++i)
            ;
    }

    public void printMatrix() {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                // Cell value is (i + 1) * (j + 1); for example, i = 1 and j = 2 give 2 * 3 = 6,
                // printed in the second row.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients cannot bind to this service; it can only be
        // started.
        return null;
    }

    public void loopCounters(float pi, String animation) {
        int i = 0;
        // The empty loop runs 66 times; the while below then counts i up to 37.
        for (int j = 0; j < 66; ++j)
            ;
        while (i < 37) {
            ++i;
        }
    }

    public void createLayouts(float separatorHeight, int indicatorColor, String dividerColor) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        // StackView is a platform widget built directly on this service's Context, unlike the
        // wrapper types beside it.
        StackView stack = new StackView(this);
        RelativeLayoutWrapper rel = new RelativeLayoutWrapper(this);
        CheckBoxWrapper box = new CheckBoxWrapper(this);
    }

    public void createImageViews(String img, long minute, long key, long hash, int rows, String hvSize, boolean isDebug, boolean supportV4, long valueMax) {
        ImageViewWrapper wrapper1 = new ImageViewWrapper(this);
        LinearLayoutWrapper wrapper2 = new LinearLayoutWrapper(this);
    }

    public void createTextViews(long seconds, boolean isErr, boolean isDebug, int colo) {
        EditTextWrapper wrapper1 = new EditTextWrapper(this);
        TextViewWrapper wrapper2 = new TextViewWrapper(this);
        // Runs 33 empty iterations after the two wrappers are built.
        for (int i = 0; i < 33; ++i)
            ;
    }

    public String compareTimeLog(float userPosition, float end) {
        ListView list = new ListView(this);
        ListView view = new ListView(this);
        ListView mList = new ListView(this);
        ListView ll = new ListView(this);
        ListView listview = new ListView(this);
        ListView secondView = new ListView(this);
        ListView complainListView = new ListView(this);
        LinearLayoutWrapper wrapper = new LinearLayoutWrapper(this);
        // The seven ListViews and the wrapper are built before the clock is read, so the branch
        // depends only on the two readings taken after them.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("JXFLglRz"), StringDecoder.decode("MMTBil"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("TkbepYFwuMtSkBg"), StringDecoder.decode("pnZPIrE"));
        } else
            Log.d(StringDecoder.decode("VYTITrFgc"), StringDecoder.decode("LX_sSHQi"));
        // Always returns a new empty string, whatever the comparison logged.
        return new String();
    }

    public void createFrameLayouts(double screenHeight) {
        TextViewWrapper wrapper1 = new TextViewWrapper(this);
        FrameLayoutWrapper wrapper = new FrameLayoutWrapper(this);
        Date now = new Date();
        HashMap map = new HashMap();
        JarException exception = new JarException();
    }

    public void createFormatters(double money, int valueMax, int valueMin, float minimumSize, String parseFormat, double minimumValue, int maximumSize, double limitValue, double minVal) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        DecimalFormat f = new DecimalFormat();
    }

    private void waitBriefly(double seconds) {
        // Runs 48 empty iterations; the seconds argument does not change the count.
        for (int i = 0; i < 48; ++i)
            ;
    }
}
