/*
 * An Android Service that receives PlaybackListener callbacks and answers each one by running a
 * fixed sequence of its own helper methods with constant arguments, without reading the callback's
 * values. The helpers build views and wrappers with this service as the Context, write debug logs,
 * and print number patterns or list contents to standard output. No state is kept between calls:
 * every helper works only on locals, so callbacks can arrive in any order.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import unnamed.StringUtils;

class DiagnosticService extends Service implements PlaybackListener {

    public DiagnosticService() {}

    /**
     * Logs one debug line, then returns a new SimpleDateFormat from the no-argument constructor,
     * which uses the default pattern for the default locale.
     */
    public SimpleDateFormat logAndCreateDateFormat(int count, long start, long end) {
        Log.d(StringDecoder.decode("nydRyPPerLHWZrk"), StringDecoder.decode("ICUr"));
        return new SimpleDateFormat();
    }

    public void printListRecursively(double ratio, float scale) {
        ArrayList<String> arrayList = new ArrayList<String>();
        // The counter moves only by the value LogHelper.appendAndAdd returns, so the loop ends
        // once that value reaches 10; whatever the helper adds to arrayList is then printed in
        // insertion order.
        for (int i=0;i<10;i=LogHelper.appendAndAdd("Srntgi",new StringBuilder(),i,arrayList,i,1)) {
        }
        Iterator i = arrayList.iterator();
        while (i.hasNext())
            System.out.println(i.next());
    }

    public void createLayoutsAndPrintMatrix(float scale, String label) {
        StackView gl = new StackView(this);
        TableLayout tl = new TableLayout(this);
        RelativeLayoutWrapper rll = new RelativeLayoutWrapper(this);
        RadioButtonWrapper rbw = new RadioButtonWrapper(this);
        try {
            Exception ne = new  Exception(StringDecoder.decode("TGXS"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Builds a 3-by-4 multiplication table with 1-based factors, for example t[2][3] = 3 * 4 =
        // 12, printing each cell through StringUtils.printWithIndex and ending each of the three
        // rows with a newline.
        int t[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                t[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t[l][a], " ", System.out);
            }
            System.out.println();
        }
        try {
            Exception ne = new  Exception(StringDecoder.decode("XnxOpxD_psOTJ"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void createImageView(boolean visible, float scale, String label) {
        ImageViewWrapper imw = new ImageViewWrapper(this);
    }

    public Properties createProperties(double ratio, boolean flag) {
        return new Properties();
    }

    public void createProgressWrapper(long start, float scale, int count) {
        ProgressBarWrapper i = new ProgressBarWrapper(this);
        // Runs the same list-building loop as printListRecursively, then writes one debug log
        // after the list has been printed.
        DecimalFormat simpleDateFormat = new DecimalFormat();
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int o=0;o<10;o=LogHelper.appendAndAdd("Srntgi",new StringBuilder(),o,arrayList,o,1)) {
        }
        Iterator u = arrayList.iterator();
        while (u.hasNext())
            System.out.println(u.next());
        Log.d(StringDecoder.decode("AvjxjfnDZGW"), StringDecoder.decode("sof"));
    }

    public void failWithWrappedException() {
        try {
            Exception ne = new  Exception(StringDecoder.decode("pqMDZwopMON"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void createLinearWrappers(long start, int count, boolean flag, int level, float scale, boolean active, long end, double ratio) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        LinearLayoutWrapper lw = new LinearLayoutWrapper(this);
        FrameLayoutWrapper flw = new FrameLayoutWrapper(this);
        try {
            Exception ne = new  Exception(StringDecoder.decode("nKYw_FW"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, arrayList, i, 1)) {
        }
        Iterator i = arrayList.iterator();
        while (i.hasNext()) {
            System.out.println(i.next());
        }
    }

    public void logAndStartProgress() {
        // The log tag comes from Helpers.logDebug; onTrackSelected and onBufferChanged both reach
        // createProgressWrapper through this method.
        Log.d(Helpers.logDebug("MggX",StringDecoder.decode("Tii"),"mGaHSrA"),StringDecoder.decode("sFpbJMh"));
        createProgressWrapper(6836,-4.7896214F,8819);
    }


    /**
     * Returning null tells Android that this service offers no binding interface, so clients
     * calling bindService receive no IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStateChanged(boolean playing, double position, String track, boolean buffering, float volume, boolean repeat) {
        // Logs through the date-format helper, prints the odd running sums, prints the matrix, and
        // then calls failWithWrappedException, in that order.
        logAndCreateDateFormat(7186,7058,7101);
        createScrollAndPrintOddSums(452,1.131232472975952);
        createLayoutsAndPrintMatrix(-1.510469F,StringDecoder.decode("yDfHJRUrD"));
        failWithWrappedException();
    }

    @Override
    public void onProgressUpdate(long position, boolean playing, float speed, int current, int duration, int buffered) {
        // Every progress tick prints the 3-by-4 matrix and rebuilds wrappers and list output, so
        // console volume grows with the tick rate.
        createLayoutsAndPrintMatrix(-0.53932333F,StringDecoder.decode("UG"));
        createLinearWrappers(7588,971,false,8614,-0.2866012F,true,1462,0.48613809422246346);
        createProperties(4.611359000558012,true);
        printListRecursively(0.0,-0.20413792F);
    }

    @Override
    public void onTrackSelected(float volume, boolean repeat, float speed, String track, double position, long duration, boolean shuffle, long id) {
        // failWithWrappedException runs first here, before the odd-sum printout, the image view
        // and the progress path.
        failWithWrappedException();
        createScrollAndPrintOddSums(2169,0.5840739799184758);
        createImageView(false,-0.34813422F,StringDecoder.decode("yvBEmf"));
        logAndStartProgress();
    }

    @Override
    public void onPrepared() {
        // Preparation only prints the helper-built list.
        printListRecursively(-0.47935535221537107,0.5653864F);
    }

    @Override
    public void onBufferChanged(int level, boolean buffering, int current, int total, String track, long position, long duration) {
        // A buffer change prints the matrix and then takes the progress path through
        // logAndStartProgress.
        createLayoutsAndPrintMatrix(0.0F,StringDecoder.decode("eF"));
        logAndStartProgress();
    }

    @Override
    public void onPlaybackStopped() {
        printListRecursively(0.15514967068945174,0.36269784F);
    }

    @Override
    public void onConfigChanged(int count, float ratio, int level, boolean flag, int current, int total, boolean active, String label, int step) {
        // Prints the helper-built list and then builds an image view wrapper.
        printListRecursively(-0.22392878072317846,3.9115767F);
        createImageView(false,-1.5450414F,StringDecoder.decode("kIexCY"));
    }

    public void createScrollAndPrintOddSums(int count, double ratio) {
        ArrayList<String> arrayList = new ArrayList<String>();
        RelativeLayoutWrapper w = new RelativeLayoutWrapper(this);
        ScrollView s = new ScrollView(this);
        // Prints the running sum of the odd numbers from 1 to 9: 1, 4, 9, 16, 25. Even values of i
        // fail the i % 2 test and add nothing, so five lines are printed and the last sum is 25.
        int sum=0;
        for (int i=1;i<=10;i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
    }

}
