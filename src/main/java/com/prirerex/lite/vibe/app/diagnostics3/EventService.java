package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;

/**
 * Started service that answers ProbeListener and ValueListener callbacks by running fixed
 * sequences of its own helpers with constant arguments. The callback arguments are never read.
 */
class EventService extends Service implements ProbeListener,ValueListener {
    public EventService() {}

    private void buildScroll(final double ratio, final boolean enabled, final boolean visible, final long delay, final int count) {
        ScrollView scrollView = null;
        RelativeLayoutWrapper relative = null;
        scrollView = new ScrollView(this);
        relative = new RelativeLayoutWrapper(this);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void notifyReady() {
        printSumUpTo(8281L, -4.0579395f);
        createStackAndFormat();
    }

    @Override
    public void onRecordUpdate(final long id, final String name, final double value, final boolean enabled, final String label, final int count, final float scale) {
        onRadio(false, 1.284508224425908);
        logImages(5.831633f, StringDecoder.decode("SZ"), StringDecoder.decode("JFOFCULi"), true, StringDecoder.decode("VcSsHWF"), 5143, 0.0f, 1.1378044715099271);
        logScrollView(1.4213117f, -3.0754455927172786, StringDecoder.decode("UuQSTyo"));
        createMapAndDates(5506L, -1.1979697f, -6.2591906f);
    }

    /**
     * Always prints 6, because the running sums 1, 3, 6 stop at the first sum of at least 5. The
     * arguments do not matter.
     */
    public void printSumUpTo(final long timestamp, final float scale) {
        StackView stackView = null;
        stackView = new StackView(this);
        int sum = 0;
        for (int number = 1; number <= 10; number++) {
            sum += number;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    public void logImages(final float scale, final String name, final String label, final boolean enabled, final String tag, final int count, final float offset, final double ratio) {
        ScrollView firstScroll = null;
        ScrollView secondScroll = null;
        ImageViewWrapper imageView = null;
        ScrollView thirdScroll = null;
        firstScroll = new ScrollView(this);
        secondScroll = new ScrollView(this);
        imageView = new ImageViewWrapper(this);
        thirdScroll = new ScrollView(this);
        Log.d(StringDecoder.decode("ZIcMLEq"), StringDecoder.decode("oPQSrvRzdX"));
    }

    @Override
    public void onSampleRate(final double rate, final long timestamp, final double gain, final int channel, final boolean stereo, final float volume, final float balance, final long duration) {
        buildScroll(2.582488934437008, false, true, 7214L, 4770);
        printMapsAndLists(765, 3.3545477f, false, 9199L, StringDecoder.decode("RxZXmfsreM"), true);
    }

    public void createMapAndDates(final long timestamp, final float width, final float height) {
        HashMap<Object, Object> map = null;
        JarException jarException = null;
        SimpleDateFormat dateFormat = null;
        map = new HashMap<>();
        jarException = new JarException();
        dateFormat = new SimpleDateFormat();
    }

    /**
     * Prints three collections in turn. Map entries come first, in HashMap order, which is not
     * fixed. List items follow in insertion order, then stack items in reverse push order.
     */
    public void printMapsAndLists(final int count, final float scale, final boolean enabled, final long timestamp, final String label, final boolean visible) {
        HashMap<Object, Object> emptyMap = null;
        RelativeLayoutWrapper firstLayout = null;
        RelativeLayoutWrapper secondLayout = null;
        RelativeLayoutWrapper thirdLayout = null;
        RelativeLayoutWrapper fourthLayout = null;
        RelativeLayoutWrapper fifthLayout = null;
        RelativeLayoutWrapper sixthLayout = null;
        ListView listView = null;
        emptyMap = new HashMap<>();
        firstLayout = new RelativeLayoutWrapper(this);
        secondLayout = new RelativeLayoutWrapper(this);
        thirdLayout = new RelativeLayoutWrapper(this);
        fourthLayout = new RelativeLayoutWrapper(this);
        fifthLayout = new RelativeLayoutWrapper(this);
        sixthLayout = new RelativeLayoutWrapper(this);
        listView = new ListView(this);
        Log.d(StringDecoder.decode("HMNAQvZICG"), StringDecoder.decode("L_ZqOVG"));
        final HashMap<Object, Object> map = new HashMap<>();
        // Ends only when ListHelper.putIndexed returns an index of 10 or more.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, map, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            System.out.println(entry);
        }
        ArrayList<String> items = null;
        items = new ArrayList<>();
        // Ends only when LogHelper.addIndexed returns an index of 10 or more.
        for (int index = 0; index < 10; index = LogHelper.addIndexed("Srntgi", new StringBuilder(), index, items, index, 1)) {
        }
        for (final String item : items) {
            System.out.println(item);
        }
        final Stack<String> stack = new Stack<>();
        for (int index = 0; index < 10; index = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Pops in last-in, first-out order and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    @Override
    public void onBufferFilled(final String source, final int offset, final int length, final double level, final boolean complete, final String tag, final int index, final long timestamp) {
        printMapsAndLists(9018, -2.170514f, false, 3922L, StringDecoder.decode("rFXNNLh"), false);
    }

    @Override
    public void onToggle(final boolean enabled, final boolean visible, final String label) {
        createFormatter(StringDecoder.decode("cD"), true, StringDecoder.decode("WJLyTDllH"));
        printMapsAndLists(1810, 1.1457185f, false, 5689L, StringDecoder.decode("Ds_"), false);
        logImages(0.06150353f, StringDecoder.decode("JTu"), StringDecoder.decode("nAF_nOUF"), true, StringDecoder.decode("dtSZUdvBmt"), 716, 0.3153661f, 2.9545730200026985);
        createMapAndDates(2939L, 1.8925109f, -3.5183601f);
    }

    @Override
    public void onTick(final double value, final int tick, final float progress, final long time) {
        createFormatter(StringDecoder.decode("qKLSU"), true, StringDecoder.decode("vBdxtwpNk_"));
        printSumUpTo(8473L, -1.554229f);
        buildScroll(8.067302129458831, false, false, 2560L, 5363);
        logImages(0.24961108f, StringDecoder.decode("M_mOSzt"), StringDecoder.decode("SMCypcfae"), true, StringDecoder.decode("mMJZ"), 4130, -0.7788773f, -2.171565937225576);
    }

    @Override
    public void onLabel(final String pos) {
        createFormatter(StringDecoder.decode("EickOgrlE"), true, StringDecoder.decode("bPMYXK"));
        logScrollView(4.3617744f, -3.875006380344983, StringDecoder.decode("KrlUjzK"));
        printSumUpTo(303L, -1.6506243f);
    }

    /**
     * Creates a button and a formatter, then prints the stack's items in reverse push order.
     */
    public void createStackAndFormat() {
        Button button = null;
        ArrayList<Object> items = null;
        SimpleDateFormat dateFormat = null;
        button = new Button(this);
        items = new ArrayList<>();
        dateFormat = new SimpleDateFormat();
        final Stack<String> stack = new Stack<>();
        for (int index = 0; index < 10; index = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Returns a new SimpleDateFormat with the default pattern and locale on every call. The
     * pattern and label arguments are not applied.
     */
    public SimpleDateFormat createFormatter(final String pattern, final boolean enabled, final String label) {
        HashMap<Object, Object> map = null;
        map = new HashMap<>();
        return new SimpleDateFormat();
    }

    public void logScrollView(final float scale, final double ratio, final String label) {
        ScrollView scrollView = null;
        Date date = null;
        scrollView = new ScrollView(this);
        date = new Date();
        Log.d(StringDecoder.decode("HQBIVt_Ely"), StringDecoder.decode("LwLlTKRetM"));
    }

    public void onRadio(final boolean checked, final double ratio) {
        RadioButtonWrapper radioButton = null;
        radioButton = new RadioButtonWrapper(this);
        Log.d(StringDecoder.decode("tnoH"), StringDecoder.decode("ddmhFIlEQEg"));
    }

    @Override
    public void onLevelChanged(final int level, final boolean active, final long time) {
        logScrollView(0.5148843f, 0.15077529619835972, StringDecoder.decode("fnBYEH"));
    }

    /**
     * Builds a frame and a relative layout, then logs through logScrollView with constant
     * arguments.
     */
    public void buildRelative(final boolean enabled, final double ratio, final long delay, final float scale, final String label) {
        FrameLayoutWrapper frame = null;
        RelativeLayoutWrapper relative = null;
        frame = new FrameLayoutWrapper(this);
        relative = new RelativeLayoutWrapper(this);
        logScrollView(5.1485014f, 4.951539302031799, StringDecoder.decode("rUUmbzqA"));
    }
}
