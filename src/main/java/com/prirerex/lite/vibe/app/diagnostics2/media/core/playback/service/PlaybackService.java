/*
 * An Android service that implements two playback callback interfaces and answers each callback by
 * running a fixed set of helper methods with constant arguments. The helpers build seek bars, list
 * views, table views and formatters as locals. Others log debug lines, print odd numbers or a
 * stack's contents to standard output, or spin an empty loop. The class has no fields, so
 * callbacks share no state and can arrive in any order. Binding is refused because onBind returns
 * null.
 */
package com.prirerex.lite.vibe.app.diagnostics2.media.core.playback.service;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Stack;
import java.util.jar.JarException;

/**
 * Package-private, so only code in this package can name it.
 */
class PlaybackService extends Service implements PlayerCallback, TrackListener {

    public PlaybackService() {}

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder tells Android that clients cannot bind to this service.
        return null;
    }

    /**
     * The percent, speed and url are not read; the three helpers run in turn.
     */
    @Override
    public void onBufferUpdate(int percent, float speed, String url) {
        dumpStack(0.7269559f, StringDecoder.decode("YwZufSxSq"), -0.9856573f, 6670, -2.8226757f, false, -0.445270199205277);
        formatLabel(StringDecoder.decode("IdlrTcWdm"), 2.1783706523198356, 4564);
        setupListView(1823);
    }

    @Override
    public void onVolumeChanged(int stream, int max, int current, double gain, int flags) {
        initSeekBar(6355, 1.0416217250948783, 7742, 6746);
        printOddValues(1792, StringDecoder.decode("Ndq"), -0.6516071686398869, true, StringDecoder.decode("aKgRHjB"));
    }

    @Override
    public void onTrackFinished(long position) {
        initSeekBar(1313, -3.5643225988469514, 9684, 5099);
        setupListView(5011);
        dumpStack(-0.93503845f, StringDecoder.decode("zdWHvRjH"), -8.412493f, 5415, 0.95166814f, false, -0.7113923704711326);
    }

    /**
     * Only builds a seek bar and a formatter through initSeekBar; none of the metadata values is
     * read.
     */
    @Override
    public void onMetadataLoaded(String title, float duration, int width, int height, boolean isVideo, float frameRate, double bitrate) {
        initSeekBar(4406, -2.304624477702623, 4097, 8047);
    }

    public void createTableLayout(boolean flag) {
        TableLayout myTableLayout = new TableLayout(this);
    }

    /**
     * Prints 1, 3 and 5, the odd entries of the fixed array; none of the five arguments affects
     * the output.
     */
    public void printOddValues(int count, String label, double value, boolean flag, String extra) {
        LinearLayoutWrapper myLinearLayout = new LinearLayoutWrapper(this);
        int[] l = new int[5]; l[0] = 1; l[1] = 2; l[2] = 3; l[3] = 4; l[4] = 5;
        for (int n : l)
            if (n % 2 != 0)
                System.out.println(n);
    }

    /**
     * Builds two views as locals, then calls createPlaceholder and drops the object it returns.
     */
    public void refreshDisplay(String label, float ratio) {
        StackView v = new StackView(this);
        LinearLayoutWrapper myLinearLayout = new LinearLayoutWrapper(this);
        createPlaceholder();
    }

    public void initSeekBar(int first, double value, long time, int second) {
        SeekBar b = new SeekBar(this);
        SimpleDateFormat f = new SimpleDateFormat();
    }

    /**
     * Each call returns a distinct new Object; the JarException and DecimalFormat are built and
     * then dropped.
     */
    public Object createPlaceholder() {
        JarException j = new JarException();
        DecimalFormat ddd = new DecimalFormat();
        return new Object();
    }

    @Override
    public void onTrackSelected(String trackGroup, String trackIndex, float gain) {
        refreshDisplay(StringDecoder.decode("KLE"), -0.23685932f);
        setupListView(6016);
    }

    /**
     * Ignores all its arguments and returns a freshly built String object.
     */
    public String formatLabel(String label, double value, int count) {
        return new String();
    }

    /**
     * The error details are not read; the service reacts only by running four helpers.
     */
    @Override
    public void onPlayerError(String errorString, boolean serious, double value, double secondValue, int code, String detail) {
        setupListView(202);
        printOddValues(9940, StringDecoder.decode("VeEFDsF"), -2.7633562781334833, false, StringDecoder.decode("Ughck"));
        idleLoop(1140, 3429, false, -2.4471107f, StringDecoder.decode("Y_NBzwqD"), StringDecoder.decode("Oh"), 5156, 1684);
        refreshDisplay(StringDecoder.decode("aATD"), 1.5600085f);
    }

    @Override
    public void onSeekComplete(String type, long index, double value, boolean oldSeek) {
        dumpStack(-3.2657633f, StringDecoder.decode("SztQSnVu"), -1.1909754f, 118, -5.088711f, true, 0.1856556308392996);
        printOddValues(312, StringDecoder.decode("PDnqncUa"), -1.5034985138430959, true, StringDecoder.decode("qiMtXAgxQ"));
    }

    /**
     * The time parameter is not read; it builds a ListView and writes one debug line.
     */
    public void setupListView(long time) {
        ListView myListView = new ListView(this);
        Log.d(StringDecoder.decode("RuhlMVOmilqSa"), StringDecoder.decode("wTNRxCEQmHQSmp"));
    }

    /**
     * Builds four widgets and writes a log line, then fills a Stack through
     * ConfigHelpers.pushAndAdvance and prints its contents back.
     */
    public void dumpStack(float first, String label, float second, int count, float third, boolean flag, double value) {
        SeekBar b = new SeekBar(this);
        TableLayout myTableLayout = new TableLayout(this);
        TextViewWrapper t = new TextViewWrapper(this);
        RadioButtonWrapper d = new RadioButtonWrapper(this);
        Log.d(StringDecoder.decode("SaXCVuLkgN"), StringDecoder.decode("GlJ"));
        // Counts down from 1 and stops at 0, so the body runs exactly once.
        for (int round = 1; round > 0; round--) {
            Stack<String> myStack = new Stack<String>();
            // The helper pushes the entry and returns the next index.
            for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, myStack, i, 1)) {}
            // The last entry pushed is popped first, so entries print in reverse push order and
            // the stack ends empty.
            while (!myStack.isEmpty()) {
                System.out.println(myStack.pop());
            }
        }
    }

    @Override
    public void onPlaybackStopped() {
        idleLoop(4429, 5388, true, 0.7726097f, StringDecoder.decode("q_wcQxk"), StringDecoder.decode("hLhMTM"), 5576, 1139);
        printOddValues(6991, StringDecoder.decode("zi_OxqK"), -0.8029620335098059, false, StringDecoder.decode("ztXeq"));
    }

    /**
     * Counts to 44 with an empty body and reads no arguments, so a call only costs time.
     */
    private void idleLoop(int first, int second, boolean flag, float ratio, String label, String extra, int third, int fourth) {
        for (int i = 0; i < 44; i++) {}
    }

    /**
     * Empty body: each call returns immediately without using any argument.
     */
    public void ignoreEvent(float ratio, String label, int count, String extra, boolean flag) {}

}
